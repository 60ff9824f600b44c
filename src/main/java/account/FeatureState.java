/*
 * Two-valued on/off state with ENABLED and DISABLED constants.
 */
package account;

public enum FeatureState {

    ENABLED(),
    DISABLED()

}
