// Stand-in for the Flutter embedding's DeferredComponentManager (io.flutter:flutter_embedding,
// which no registry serves): only the type, which the tree's FlutterInjector holds.
package io.flutter.embedding.engine.deferredcomponents;

public interface DeferredComponentManager {
}
