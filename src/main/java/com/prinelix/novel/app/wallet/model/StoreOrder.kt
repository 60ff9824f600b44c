package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * This modal holds single order information for each module requested in the request
 * It helps the system to know in what sequence the modules should be displayed in
 */
data class StoreOrder(
    @SerializedName("module_id")
    val moduleId: String, val id: String? = null
) {
    /**
     * Module ids are matched as plain strings, so each value must stay unique and unchanged. The
     * dotted "coins." values name coin plan groups rather than separate top-level modules.
     */
    companion object {
        /** id to be shown when this is the balance of the user*/
        const val MODULE_BALANCE = "balance"

        /** id to be shown when this is a login balance of the app*/
        const val MODULE_LOGIN_BALANCE = "login_balance"

        /** id to be shown when this is wallet money of the user*/
        const val MODULE_WALLET_MONEY = "wallet_money"

        /** id to be shown when active promocode is applied */
        const val MODULE_PROMO_CODE = "promo_code"
        
        /** id to be shown when we check for specific type of coin plans*/
        const val MODULE_COINS_OFFER_PLANS = "coins.offer_plans"

        /** id to be shown when we check for specific type of coin plans*/
        const val MODULE_COINS_SUBSCRIPTION_PLANS = "coins.subscription_plans"

        /** id to be shown when we check for specific type of coin plans*/
        const val MODULE_COINS_ONE_TIME_PURCHASE = "coins.one_time_purchase_plans"

        /** id to be shown when we check for specific type of coin plans*/
        const val MODULE_COINS_BASIC_PLANS = "coins.basic_plans"

        /** id to be shown when we check for specific type of coin plans*/
        const val MODULE_COINS_REWARD_PLANS = "coins.reward_plans"

        /** id to be shown when we have to show an invite as a module*/
        const val MODULE_INVITE = "invite"

        /** id to be shown when there's any promotional image we want to show*/
        const val MODULE_PROMOTIONAL_IMAGE = "promotional_image"

        /** id to be shown when there's any promotional image carousel we want to show*/
        const val MODULE_PROMOTIONAL_IMAGE_CAROUSEL = "promotional_image_carousel"

        /** id to be shown when we have to show a webview as it is as a module*/
        const val MODULE_WEB_VIEW = "webview"

        /** id to be shown when there's any promotional video we want to show*/
        const val MODULE_PROMOTIONAL_VIDEO = "promotional_video"

        /** id to be shown when we have to show a HELP as a module*/
        const val MODULE_HELP = "help"

        /** id to be shown when we have to show a PRIVACY as a module*/
        const val MODULE_PRIVACY = "privacy"

        /** id to update the background of the store page*/
        const val MODULE_STORE_BACKGROUND = "my_store_background"

        /** id to be shown when we have to show a nudge as a module*/
        const val MODULE_NUDGE = "my_store_nudge"

        /**
         * Fallback order used when no ordering is supplied; list position is display position, so
         * reordering entries here changes what the store page shows first. Every module constant
         * above appears exactly once, and each entry leaves id null.
         */
        fun getDefaultOrdering(): List<StoreOrder> {
            // Balance, login balance, wallet money and promo code lead the list, followed by the
            // coin plan groups interleaved with invite and promotional modules. Page background,
            // webview, privacy and help come near the end, and the nudge is last.
            return listOf(
                StoreOrder(MODULE_BALANCE),
                StoreOrder(MODULE_LOGIN_BALANCE),
                StoreOrder(MODULE_WALLET_MONEY),
                StoreOrder(MODULE_PROMO_CODE),

                StoreOrder(MODULE_COINS_OFFER_PLANS),
                StoreOrder(MODULE_COINS_BASIC_PLANS),
                StoreOrder(MODULE_COINS_ONE_TIME_PURCHASE),
                StoreOrder(MODULE_INVITE),

                StoreOrder(MODULE_COINS_REWARD_PLANS), StoreOrder(MODULE_PROMOTIONAL_IMAGE_CAROUSEL),


                StoreOrder(MODULE_COINS_SUBSCRIPTION_PLANS),
                StoreOrder(MODULE_PROMOTIONAL_VIDEO), StoreOrder(MODULE_PROMOTIONAL_IMAGE),

                StoreOrder(MODULE_STORE_BACKGROUND),
                StoreOrder(MODULE_WEB_VIEW), StoreOrder(MODULE_PRIVACY), StoreOrder(MODULE_HELP),

                StoreOrder(MODULE_NUDGE),

                )
        }

    }
}
