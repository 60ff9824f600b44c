/*
 * Prepares IronSource for a rewarded video: it sets the user id and Vungle_coppa metadata, then
 * sends one map of server parameters. The map holds device and user fields, the client asset pair,
 * screen and page names, the spender flag, a fixed app version and platform, and adds trans_id and
 * user_ad_hash only when they are not null. Any earlier map is replaced by the one built here.
 */
package app.ads

import com.ironsource.mediationsdk.IronSource
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib

import java.util.HashMap

import app.util.orFalse

object IronSourceParams {

    fun setRewardedVideoParams(
        clientAsset: String,
        clientAssetAction: String,
        isContextualRv: Boolean,
        pageName: String?,
        isSpender: Boolean,
        transId: String?,
        userAdHash: String?
    ) {
        IronSource.setUserId(CommonLib.getUserId());
        IronSource.setMetaData("Vungle_coppa", "false")
        val serverParams: MutableMap<String, String> = HashMap()
        serverParams["ip"] = CommonLib.getIpAddress()
        serverParams["device_id"] = CommonLib.getDeviceId()
        serverParams["client_asset"] = clientAsset
        serverParams["client_asset_action"] = clientAssetAction
        serverParams["is_contextual_rv"] = isContextualRv.toString()
        // screen_name is "reader" when the app flag is set and an empty string otherwise.
        if (RadioLyApplication.isReaderScreen) {
            serverParams["screen_name"] = "reader"
        } else {
            serverParams["screen_name"] = ""
        }
        // With pageName null, page_name is "home"; with "library", it is "library", and the later
        // check writes the same value again.
        serverParams["page_name"] = pageName ?: "home"
        serverParams["is_spender"] = isSpender.orFalse().toString()
        if (pageName != null) {
            serverParams["page_name"] = pageName
        }
        serverParams["app_version"] = "734"
        serverParams["platform"] = "android"
        if (transId != null) {
            serverParams["trans_id"] = transId
        }
        if (userAdHash != null) {
            serverParams["user_ad_hash"] = userAdHash
        }
        IronSource.setRewardedVideoServerParameters(serverParams)
    }
}
