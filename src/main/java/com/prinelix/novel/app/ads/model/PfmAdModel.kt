/*
 * Empty marker interface; RewardedVideoAdModel implements it as an ad model.
 */
package com.prinelix.novel.app.ads.model

interface PfmAdModel
