/*
 * Empty marker interface with no methods to implement.
 */
package syvitor.util.http;

public interface IHttpListener
{

}
