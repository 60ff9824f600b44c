/*
 * Checks that sync is enabled, builds a sync request from stored device info and the last sync
 * time, and sends it. A success stamps the current time as the new last sync time and returns the
 * campaign data; any failure throws. All storage and network methods come from the delegated local
 * and remote repositories.
 */
package pelrotro.sync

import coremodel.ApiFailure
import coremodel.ApiSuccess
import coremodel.SdkInstance
import core.utils.TimeUtils
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import coreconfig.SdkConfigDefaults
import inbox.remote.RemoteRepository
import pushampmodel.CampaignData
import pushampmodel.SyncRequest
import localrepo.LocalRepository
import org.json.JSONException

/**
 * Responsible for managing communication between local repository and remote repository
 */
internal class CampaignSyncRepository(
    private val localRepository: LocalRepository,
    private val remoteRepository: RemoteRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository by localRepository, RemoteRepository by remoteRepository {
    /**
     * Re-evaluated on every read, combining two sync flags from the repositories with the app-wide
     * and module switches in remote config; all four must be true.
     */
    private val isSyncAllowed
        get() = isRemoteSyncEnabled && sdkInstance.remoteConfig.isAppEnabled &&
                sdkInstance.remoteConfig.moduleStatus.isPelroTroEnabled && isLocalSyncEnabled

    @Throws(
        InvalidEncryptionKeyException::class,
        NetworkRequestDisabledException::class,
        NetworkRequestFailedException::class,
        JSONException::class
    )
    fun syncCampaigns(shouldClearCampaigns: Boolean): CampaignData {
        if (!isSyncAllowed) {
            throw NetworkRequestDisabledException("Account/SDK/Feature disabled.")
        }
        // configMeta is always the SDK default config, not the instance's own configuration.
        val campaignSyncRequest =
            SyncRequest(
                deviceAttributes = getCampaignSyncInfo(),
                lastSyncTime = getLastSyncTime(),
                shouldClearCampaigns = shouldClearCampaigns,
                configMeta = SdkConfigDefaults.defaultConfig()
            )
        return when (val result = sendSyncRequest(campaignSyncRequest)) {
            is ApiSuccess<*> -> {
                // Updated only on success, so after a failure the next request repeats the old
                // lastSyncTime.
                setLastSyncTime(TimeUtils.getCurrentTimeMillis())
                // Throws ClassCastException if the success payload is not CampaignData.
                result.data as CampaignData
            }
            is ApiFailure -> {
                throw NetworkRequestFailedException("API Sync Failed")
            }
        }
    }
}
