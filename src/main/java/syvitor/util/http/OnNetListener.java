/*
 * Callback pair for a network request, receiving the response bean either on success or on error.
 */
package syvitor.util.http;

public interface OnNetListener {

    public void onSuccess(BaseBean bean);
    public void onError(BaseBean bean);

}
