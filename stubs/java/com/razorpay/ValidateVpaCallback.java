// Stand-in for Razorpay Custom UI's VPA check callback (com.razorpay:customui is served by no
// registry). The callers answer it in two forms, a yes/no and the JSON reply, so both are default
// methods; the stand-in Razorpay calls both for a well-formed VPA, onFailure for any other.
package com.razorpay;

import org.json.JSONObject;

public interface ValidateVpaCallback {
    default void onResponse(boolean isValid) {
    }

    default void onResponse(JSONObject response) {
    }

    void onFailure();
}
