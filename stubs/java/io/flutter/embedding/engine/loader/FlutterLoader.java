// Stand-in for the Flutter embedding's FlutterLoader (io.flutter:flutter_embedding, which no
// registry serves): there is no Flutter engine here, so it loads nothing.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class FlutterLoader {
    public FlutterLoader(FlutterJNI flutterJNI, ExecutorService executorService) {
    }
}
