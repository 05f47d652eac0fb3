/*
 * A no-argument callback that ObserverBase calls on each content change.
 */
package syvitor.util.brightness;

public interface ObserverListener {

   void OnChange();

}
