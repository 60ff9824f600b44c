/*
 * Carries display settings for a referral and wallet screen: titles, image URLs, rule texts, two
 * on/off flags, a minimum redeem amount and an image scale. Gson leaves absent primitive fields at
 * 0. Two getters therefore substitute defaults when the JSON omits the number or sends zero.
 */
package com.prinelix.novel.app.models;

import com.google.gson.annotations.SerializedName;

public class StarRjModel {

    @SerializedName(value = "star_rj_title")
    private String title;

    @SerializedName(value = "star_rj_rules_image")
    private String starRjRulesImage;

    @SerializedName(value = "star_rj_rules_image_1")
    private String starRjRulesImage1;

    /**
     * The key is_star_rj_referral_enabled backs the plainly named isEnabled flag; when the key is
     * absent it is false.
     */
    @SerializedName(value = "is_star_rj_referral_enabled")
    private boolean isEnabled;

    @SerializedName(value = "is_wallet_enabled")
    private boolean isWalletEnabled;

    @SerializedName(value = "star_rj_image")
    private String starRjImage;

    @SerializedName(value = "wallet_redemption_rule1")
    private String walletRedemptionRule1;

    @SerializedName(value = "wallet_redemption_rule2")
    private String walletRedemptionRule2;

    @SerializedName(value = "min_amount_redeem")
    private int minAmountRedeem;

    @SerializedName(value = "redeem_wallet_text")
    private String redeemWalletText;

    @SerializedName(value = "star_rj_bano_text")
    private String starRjBanoText;

    @SerializedName(value = "batua_text")
    private String batuaText;

    @SerializedName(value = "rules_image_scale")
    private float scale;

    public String getBatuaText() {
        return batuaText;
    }

    public int getMinAmountRedeem() {
        // A stored 0 reads as 100, so the server cannot set a minimum of zero. A value of 250
        // passes through as 250, and negative values pass through unchanged.
        return minAmountRedeem==0?100:minAmountRedeem;
    }

    public String getRedeemWalletText() {
        return redeemWalletText;
    }

    public float getScale() {
        // A scale of 0 becomes 1.2f. Any nonzero value, including a negative one such as -1.0f, is
        // returned as is.
        return scale==0?1.2f:scale;
    }

    public String getStarRjBanoText() {
        return starRjBanoText;
    }

    public String getStarRjImage() {
        return starRjImage;
    }

    public String getStarRjRulesImage() {
        return starRjRulesImage;
    }

    public String getStarRjRulesImage1() {
        return starRjRulesImage1;
    }

    public String getTitle() {
        return title;
    }

    public String getWalletRedemptionRule1() {
        return walletRedemptionRule1;
    }

    public String getWalletRedemptionRule2() {
        return walletRedemptionRule2;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isWalletEnabled() {
        return isWalletEnabled;
    }
}
