/*
 * Immutable result of adding a device, pairing a success flag with a TokenState; the constructor
 * sets both once, and they are read back through getters and toString.
 */
package device.registration;

import core.TokenState;

public final class DeviceAddResponse{
    private final boolean success;
    private final TokenState tokenState;

    public DeviceAddResponse(boolean success, TokenState tokenState) {
        this.success = success;
        this.tokenState = tokenState;
    }

    public final TokenState getTokenState() {
        return tokenState;
    }

    public final boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "DeviceAddResponse(isSuccess=" + success + ", tokenState=" + tokenState + ")";
    }
}
