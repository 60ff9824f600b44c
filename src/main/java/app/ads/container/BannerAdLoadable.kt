package app.ads.container

/** What the ad factory builds: a banner container or a full-screen ad loader. */
interface BannerAdLoadable
