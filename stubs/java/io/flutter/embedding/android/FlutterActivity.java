// Stand-in for the Flutter embedding's FlutterActivity (io.flutter:flutter_embedding, which no
// registry serves): there is no Flutter engine here, so the screen stays empty.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
    public String getInitialRoute() {
        return null;
    }
}
