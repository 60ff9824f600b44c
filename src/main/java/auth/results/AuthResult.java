/*
 * Contract for an auth outcome: a success flag, a message, a token setter and a payload read that
 * may throw JSONException.
 */
package auth.results;

import com.moengage.core.internal.model.SdkStatus;

import org.json.JSONException;

public interface AuthResult  {
    boolean isSuccess();

     String getMessage() ;

     void  setToken(String token) ;

    SdkStatus  getPayload() throws JSONException;
}
