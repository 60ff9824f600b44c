// Stand-in for the Flutter embedding's FlutterJNI (io.flutter:flutter_embedding, which no registry
// serves): there is no Flutter engine here, so it binds to nothing.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static class Factory {
        public FlutterJNI provideFlutterJNI() {
            return new FlutterJNI();
        }
    }
}
