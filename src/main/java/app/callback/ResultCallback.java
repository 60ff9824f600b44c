/*
 * Callback that receives a result together with a string naming its type.
 */
package app.callback;

import result.CallbackResult;

public interface ResultCallback {
    void onResult(String type, CallbackResult result);
}
