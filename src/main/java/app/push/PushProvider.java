/*
 * Names the two push services, FCM and PUSH_KIT.
 */
package app.push;

public enum PushProvider {

    FCM,
    PUSH_KIT;
}
