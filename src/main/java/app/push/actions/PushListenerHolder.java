/*
 * Holds one listener created along with each holder; the getter returns that same listener.
 */
package app.push.actions;

import com.moengage.pushbase.push.PushMessageListener;

public final class PushListenerHolder {
    private PushMessageListener pushListener = new PushMessageListener();

    public final PushMessageListener getPushListener() {
        return pushListener;
    }
}
