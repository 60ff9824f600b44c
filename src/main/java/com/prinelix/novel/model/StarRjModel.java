/*
 * Gson fills these fields from a JSON object by their annotated keys, and the getters return them
 * unchanged, except for two numeric getters that treat zero as unset and return a fixed default in
 * its place.
 */
package com.prinelix.novel.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the star RJ referral and wallet settings, read from JSON keys named by the SerializedName
 * annotations; all string fields stay null when their key is absent.
 */
public class StarRjModel {

    @SerializedName("star_rj_image")
    private String starRjImage;

    @SerializedName("star_rj_bano_text")
    private String starRjBanoText;

    @SerializedName("star_rj_title")
    private String title;

    @SerializedName("redeem_wallet_text")
    private String redeemWalletText;

    @SerializedName("wallet_redemption_rule1")
    private String walletRedemptionRule1;

    @SerializedName("wallet_redemption_rule2")
    private String walletRedemptionRule2;

    @SerializedName("batua_text")
    private String batuaText;

    /**
     * An absent key leaves this at 0, which getMinAmountRedeem reads as unset.
     */
    @SerializedName("min_amount_redeem")
    private int minAmountRedeem;

    @SerializedName("rules_image_scale")
    private float scale;

    /**
     * This is a primitive, so an absent key reads as false; the referral flag and the wallet flag
     * below stay off unless the JSON sets them to true.
     */
    @SerializedName("is_star_rj_referral_enabled")
    private boolean isEnabled;

    @SerializedName("is_wallet_enabled")
    private boolean isWalletEnabled;

    @SerializedName("star_rj_rules_image")
    private String starRjRulesImage;

    @SerializedName("star_rj_rules_image_1")
    private String starRjRulesImage1;


    public String getBatuaText() {
        return batuaText;
    }

    public boolean isWalletEnabled() {
        return isWalletEnabled;
    }

    public int getMinAmountRedeem() {
        // Zero becomes 100, so a missing key gives 100 and a sent 250 stays 250; an explicit 0
        // from the JSON can never reach callers.
        return minAmountRedeem == 0 ? 100 : minAmountRedeem;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public float getScale() {
        // Zero is treated as unset here too: an absent or 0.0 value yields 1.2, and any other
        // value passes through as parsed.
        return scale == 0 ? 1.2f : scale;
    }

    public String getRedeemWalletText() {
        return redeemWalletText;
    }

    public String getStarRjRulesImage() {
        return starRjRulesImage;
    }

    public String getStarRjRulesImage1() {
        return starRjRulesImage1;
    }

    public String getStarRjImage() {
        return starRjImage;
    }

    public String getStarRjBanoText() {
        return starRjBanoText;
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
}
