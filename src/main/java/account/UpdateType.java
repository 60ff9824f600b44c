/*
 * Tells a fresh install apart from an update, as two constants.
 */
package account;

public enum UpdateType {

    INSTALL,
    UPDATE,

}
