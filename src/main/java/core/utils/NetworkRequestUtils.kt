/*
 * Builds the parts of outgoing SDK network calls: it picks a host for the configured data center,
 * starts an https URI, and creates a NetworkRequest with the app key header and interceptors
 * chosen by enabled features. It also gathers device metadata and an optional stored encryption
 * key into a DeviceRequest, and RSA-encrypts request bodies. The device and key data come from the
 * local repository obtained through RepositoryProvider. createApiRequest requires a non-blank app
 * ID before it builds anything.
 */
package core.utils

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.exceptions.SdkNotInitializedException
import core.advertising.AdvertisingIdProvider
import core.auth.AuthorizationHandler
import core.config.DataCenter
import core.config.SdkConfigDefaults
import core.model.Integration
import core.model.NetworkDataEncryptionKey
import core.model.SdkInstance
import core.network.NetworkRequest
import core.network.RequestType
import core.network.interceptor.AuthorizationInterceptor
import core.network.interceptor.AuthorizationRetryInterceptor
import core.network.interceptor.DefaultHeadersInterceptor
import core.network.interceptor.DeviceInfoInterceptor
import core.network.interceptor.EncryptionHeaderInterceptor
import core.network.interceptor.EncryptionInterceptor
import core.network.interceptor.Interceptor
import core.platform.AppInfoProvider
import app.config.DatabaseManagerConfig
import crypto.CryptoManager
import crypto.EncryptionAlgorithm
import device.registration.DeviceRequest
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import sdk.instance.RepositoryProvider

/**
 * The when is used as an expression over the enum, so it must be exhaustive, and a new DataCenter
 * constant will not compile until it has a host here.
 */
internal fun dataCenterToHost(dataCenter: DataCenter) = when (dataCenter) {
    DataCenter.DATA_CENTER_1 -> "sdk-01.moengage.com"
    DataCenter.DATA_CENTER_2 -> "sdk-02.moengage.com"
    DataCenter.DATA_CENTER_3 -> "sdk-03.moengage.com"
    DataCenter.DATA_CENTER_4 -> "sdk-04.moengage.com"
    DataCenter.DATA_CENTER_5 -> "sdk-05.moengage.com"
    DataCenter.DATA_CENTER_100 -> "sdk-100.moengage.com"
}

/**
 * Only the scheme and authority are set here, and callers append the path. encodedAuthority takes
 * the host text as it is, without escaping.
 */
internal fun getBaseUriBuilder(sdkInstance: SdkInstance): Uri.Builder {
    return Uri.Builder()
        .scheme("https")
        .encodedAuthority(dataCenterToHost(sdkInstance.initConfig.dataCenter))
}

internal fun createApiRequest(
    uri: Uri,
    requestType: RequestType,
    sdkInstance: SdkInstance,
    authorizationHandler: AuthorizationHandler,
    networkDataEncryptionKey: NetworkDataEncryptionKey,
    isSyncEnabled: Boolean = SdkConfigDefaults.defaultSyncEnabled()
): NetworkRequest {
    // A blank app ID fails right away with SdkNotInitializedException, and no request object is
    // created.
    if (sdkInstance.initConfig.appId.isBlank()) {
        throw SdkNotInitializedException("App ID has not been set")
    }

    // Interceptors are added in this order: the feature-driven list, then
    // DefaultHeadersInterceptor, then EncryptionInterceptor. For example, with authorization on
    // and encryption off, the order is AuthorizationInterceptor, AuthorizationRetryInterceptor,
    // DeviceInfoInterceptor, DefaultHeadersInterceptor.
    return NetworkRequest(uri, requestType)
        .addHeader("MOE-APPKEY", sdkInstance.initConfig.appId)
        .addInterceptors(buildRequestInterceptors(sdkInstance, authorizationHandler))
        .addInterceptor(DefaultHeadersInterceptor())
        .addInterceptors(buildPreRequestInterceptors(sdkInstance.initConfig))
        .setEncryptionKey(networkDataEncryptionKey)
        .setSyncEnabled(isSyncEnabled)
}


internal fun buildRequestMeta(context: Context, sdkInstance: SdkInstance): DeviceRequest {
    val localRepository = RepositoryProvider.getLocalRepository(context, sdkInstance)
    // When encryption is enabled, the stored key must be JSON with both "key" and "version"
    // fields. If the stored value is missing or either field is absent,
    // InvalidEncryptionKeyException is thrown. Malformed JSON throws from the JSONObject
    // constructor, and nothing here catches it.
    val networkDataEncryptionKey = if (sdkInstance.initConfig.features.encryption.isEnabled()) {
        val encryption = localRepository.encryptionKey()
            ?: throw InvalidEncryptionKeyException("Encryption key can't be null")
        val encryptionJson = JSONObject(encryption)
        if (!encryptionJson.has("key") || !encryptionJson.has("version")) {
            throw InvalidEncryptionKeyException()
        }
        NetworkDataEncryptionKey(
            true,
            encryptionJson.getString("key"),
            encryptionJson.getString("version")
        )
    } else {
        null
    }

    // The two branches differ only in the key argument, so the first branch uses DeviceRequest's
    // default for networkDataEncryptionKey.
    return if (networkDataEncryptionKey == null) {
        DeviceRequest(
            appId = sdkInstance.initConfig.appId,
            deviceInfo = getDeviceAttributes(context, sdkInstance),
            uniqueId = localRepository.uniqueId()
        )
    } else {
        DeviceRequest(
            appId = sdkInstance.initConfig.appId,
            deviceInfo = getDeviceAttributes(context, sdkInstance),
            uniqueId = localRepository.uniqueId(),
            networkDataEncryptionKey = networkDataEncryptionKey
        )
    }
}

internal fun getDeviceAttributes(context: Context, sdkInstance: SdkInstance): JsonBuilder {
    val builder = JsonBuilder()
    val localRepository = RepositoryProvider.getLocalRepository(context, sdkInstance)

    // A single timestamp feeds both device_ts and the offset, so the two values agree. getOffset
    // includes daylight saving time at that moment; for example, a zone at UTC+5:30 gives
    // "19800000".
    val timeMillis = getCurrentTimeMillis()
    builder
        .putString("os", "ANDROID")
        .putString("app_id", sdkInstance.initConfig.appId)
        .putString("sdk_ver", CoreUtils.sdkVersion().toString())
        .putString("unique_id", localRepository.uniqueId())
        .putString("device_ts", timeMillis.toString())
        .putString(
            "device_tz_offset",
            TimeZone.getDefault().getOffset(timeMillis).toString()
        )
        .putString("app_ver", AppInfoProvider.getAppInfo(context).versionCode.toString())

    // The version name and advertising ID are sent only when the app version config is not
    // disabled. The advertising ID also requires the GAID config to be enabled.
    if (!localRepository.appVersionConfig().isDisabled()) {
        builder.putString(
            "app_version_name", AppInfoProvider.getAppInfo(context).versionName
        )
        if (localRepository.gaidConfig().isEnabled()) {
            // The stored ID is preferred, and the provider is asked only when the stored ID is
            // blank. If both are blank, moe_gaid is left out.
            val advertisingId = localRepository.advertisingId().ifBlank {
                AdvertisingIdProvider.getAdvertisingIdInfo(context)?.advertisingId().orEmpty()
            }
            if (advertisingId.isNotBlank()) {
                builder.putString("moe_gaid", advertisingId)
            }
        }
    }

    // The push service is added whether or not the version and GAID block ran.
    builder.putString("moe_push_ser", localRepository.pushService())

    return builder
}

internal fun encryptRequestBody(
    encryptionKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuejZIFAZj58pWiERt2wmXqdJEJ9Vs3x0ipfO8rncfnUF5OtP1pk0biHuSHi2PWtFd25gmvVlGA8tydOn/eUGsB0Sw8vtTe7/TD+jbz0afS9cqRKAwatVEV7dEdxpYREeyXLb83sXAvfTqnv+C8OyEieWKopbL+3oALMg/4t5QebB90jOaPavFbWyBPpSwDjdI2eMZP82ZQr6Micx3aTKvTCp89Tz5ZqfyUqH6E9ybaneATFMM4gno174+fz1IjJ8G0k/p55/OM+lNFDspfH2qBdnmdZU4IPqd0IcicG5Z1fDeRvhLi6XAto2WSiRoC8wYrvOCkdZLa+DOQErQVph5wIDAQAB",
    requestBody: JSONObject
): String {

    val requestBodyString = requestBody.toString()
    // The default key is Base64 text decoded into raw bytes for RSA. Invalid Base64 makes
    // Base64.decode throw IllegalArgumentException.
    val publicKey =
        Base64.decode(encryptionKey, Base64.DEFAULT)

    // The !! turns a null result from CryptoManager.encrypt into a NullPointerException for the
    // caller.
    return CryptoManager.encrypt(EncryptionAlgorithm.RSA, publicKey, requestBodyString)!!
}


/**
 * Produces one object per integration, in list order, each holding only "name". An empty list
 * gives an empty array.
 */
internal fun toIntegrationsJson(integrations: List<Integration>): JSONArray {
    val array = JSONArray()
    for (integration in integrations) {
        array.put(integrationToJson(integration))
    }
    return array
}

/**
 * Adds encryption interceptor if network data encryption is enabled
 */
private fun buildPreRequestInterceptors(sdkConfig: DatabaseManagerConfig): List<Interceptor> {
    val interceptors = mutableListOf<Interceptor>()
    // The list is either empty or holds only EncryptionInterceptor, and createApiRequest places it
    // last.
    if (sdkConfig.features.encryption.isEnabled()) {
        interceptors.add(EncryptionInterceptor())
    }
    return interceptors
}

private fun buildRequestInterceptors(
    sdkInstance: SdkInstance,
    authorizationHandler: AuthorizationHandler
): List<Interceptor> {
    val interceptors = mutableListOf<Interceptor>()

    // Authorization adds two interceptors, the main one here and a retry one at the end, with the
    // encryption header interceptor between them when encryption is enabled.
    if (sdkInstance.initConfig.features.authorization.isEnabled()) {
        interceptors.add(AuthorizationInterceptor(authorizationHandler))
    }

    if (sdkInstance.initConfig.features.encryption.isEnabled()) {
        interceptors.add(EncryptionHeaderInterceptor())
    }

    if (sdkInstance.initConfig.features.authorization.isEnabled()) {
        interceptors.add(AuthorizationRetryInterceptor(authorizationHandler))
    }

    // DeviceInfoInterceptor is always added, and it is always last in this list.
    interceptors.add(DeviceInfoInterceptor())
    return interceptors
}

private fun integrationToJson(integration: Integration): JSONObject {
    val integrationJson = JSONObject()
    integrationJson.put("name", integration.name)
    return integrationJson
}
