// Stand-in for the Flutter embedding's MethodChannel (io.flutter:flutter_embedding, which no
// registry serves): only the reply interface that the tree's plugin code answers through.
package io.flutter.plugin.common;

public class MethodChannel {
    /**
     * Lacks notImplemented(), which Flutter's Result declares.
     */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
