/*
 * Connects the Tapjoy SDK for an offer-wall placement and requests that placement's content once
 * the connection succeeds. It builds connect flags holding the user id and gets the placement with
 * the caller's listener. Before connecting, it sets the advertising-ID opt-out and the
 * below-consent-age flag from the user's age, with 18 or under counting as below age. The caller's
 * TJPlacementListener receives the placement callbacks and also any connect failure.
 */
package com.prinelix.novel.app.mobile.ui

import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.mystore.OpenTapjoyOfferWall
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPrivacyPolicy
import com.tapjoy.TJStatus
import com.tapjoy.Tapjoy
import java.util.Hashtable

object TapjoyInitializer {

    fun connectTapjoy(
        openTapjoyOfferWall: OpenTapjoyOfferWall,
        listener: TJPlacementListener,
        tapjoyPublisherKey: String
    ) {
        val flags = Hashtable<String, Any>().apply {
            put("TJC_OPTION_USER_ID", CommonLib.getUserId())
        }
        // The placement is created before connecting, so the success and failure callbacks below
        // can both refer to it.
        val placement = Tapjoy.getPlacement(openTapjoyOfferWall.placementName, listener)

        Tapjoy.optOutAdvertisingID(
            RadioLyApplication.appContext(),
            CommonLib.getAge()<=18,
        )
        val privacy: TJPrivacyPolicy = Tapjoy.getPrivacyPolicy()
        privacy.setBelowConsentAge(if(CommonLib.getAge()<=18) TJStatus.TRUE else TJStatus.FALSE)

        // Applied to the SDK's shared TJPrivacyPolicy instance, which the connect call uses.
        privacy.setUSPrivacy("1---")
        Tapjoy.connect(
            RadioLyApplication.appContext(), tapjoyPublisherKey, flags,
            object : TJConnectListener() {
                override fun onConnectSuccess() {
                    // Content is requested only if the SDK still reports a connection when this
                    // callback runs.
                    if (Tapjoy.isConnected()) {
                        placement.requestContent()
                    }
                }

                // Failures are passed on to the placement listener; warnings only reach the base class.
                // No content is requested in either case.
                override fun onConnectFailure(code: Int, message: String?) {
                    super.onConnectFailure(code, message)
                    listener.onRequestFailure(placement, TJError(code, message))
                }

                override fun onConnectWarning(code: Int, message: String?) {
                    super.onConnectWarning(code, message)
                }
            })
    }
}
