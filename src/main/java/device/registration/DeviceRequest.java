/*
 * Request data for registering a device: id, region builder, device name, the fixed platform
 * string, the app version code, an encryption key and a forceRefresh flag. Every constructor reads
 * the version code afresh from CoreUtils, and the copy constructors reuse the source's key rather
 * than creating one.
 */
package device.registration;

import core.NetworkDataEncryptionKey;

import core.utils.CoreUtils;
import core.utils.JsonBuilder;

public class DeviceRequest {

    public final String deviceId;
    public final JsonBuilder region;
    public final String deviceName;
    public final String platform = "ANDROID";
    public final int appVersionCode;
    public final NetworkDataEncryptionKey session;
    public final Boolean forceRefresh;


    /**
     * Creates a new NetworkDataEncryptionKey for this request and leaves forceRefresh false.
     */
    public DeviceRequest(String deviceId, JsonBuilder region, String deviceName) {
        this.deviceId = deviceId;
        this.region = region;
        this.deviceName = deviceName;
        this.appVersionCode = CoreUtils.getAppVersionCode();
        this.session = NetworkDataEncryptionKey.create();
        this.forceRefresh = false;
    }

    public DeviceRequest(String deviceId, JsonBuilder region, String deviceName, NetworkDataEncryptionKey session) {
        this.deviceId = deviceId;
        this.region = region;
        this.deviceName = deviceName;
        this.appVersionCode = CoreUtils.getAppVersionCode();
        this.session = session;
        this.forceRefresh = false;
    }

    public DeviceRequest(String deviceId, JsonBuilder region, String deviceName, NetworkDataEncryptionKey session, Boolean forceRefresh) {
        this.deviceId = deviceId;
        this.region = region;
        this.deviceName = deviceName;
        this.appVersionCode = CoreUtils.getAppVersionCode();
        this.session = session;
        this.forceRefresh = forceRefresh;
    }


    /**
     * Copies id, region, name and key but not forceRefresh, which goes back to false even when the
     * source had it true.
     */
    public DeviceRequest(DeviceRequest request) {
        this(request.deviceId, request.region, request.deviceName, request.session);
    }

    /**
     * Keeps the source's key while replacing forceRefresh with the given value.
     */
    public DeviceRequest(DeviceRequest request, Boolean forceRefresh) {
        this(request.deviceId, request.region, request.deviceName, request.session, forceRefresh);
    }
}
