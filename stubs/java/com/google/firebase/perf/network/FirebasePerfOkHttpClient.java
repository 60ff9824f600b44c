// Stand-in for Firebase Performance's OkHttp wrapper (firebase-perf is served by no registry): it
// runs the call as OkHttp does and reports nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        // Firebase also records the call's network metrics here.
        return call.execute();
    }
}
