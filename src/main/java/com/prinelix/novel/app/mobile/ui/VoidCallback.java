/*
 * A callback with no arguments and no result, called through invoke.
 */
package com.prinelix.novel.app.mobile.ui;

public interface VoidCallback {
    void invoke();
}
