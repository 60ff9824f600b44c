/*
 * Builds AppsFlyer invite links for content in the app and passes each finished link to a callback
 * supplied by the caller. Every method follows the same steps. It asks ShareInviteHelper for a
 * generator, then sets a channel and a campaign. It adds Open Graph preview fields and entity
 * parameters, then sets a base deep link and a deep_link_value whose query is percent-encoded by
 * hand. Link creation is asynchronous: on success the callback runs first and the invite is then
 * logged with the generator's own parameters. On failure the error goes only to Crashlytics.
 */
package app.share

import android.content.Context
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.QuoteShareModel
import config.AppConfig

/**
 * Holds no fields, so calls share no state here. Each generator lives in a local variable of its
 * own call.
 */
object ShareLinkHelper {

    /**
     * Runs once, the first time any member of this object is touched, so the shared AppsFlyerLib
     * instance is set up before any method asks for a generator.
     */
    init {
        // A run that names its API host (AppConfig.apiHostOverride) has AppsFlyer's links there too.
        AppConfig.apiHostOverride?.let { AppsFlyerLib.getInstance().setHost("$it/", "appsflyer.com") }
        // AppsFlyer makes links once it is initialised; with no dev key here it tracks nothing and
        // makes them itself, on its host.
        AppsFlyerLib.getInstance().init("", null, RadioLyApplication.instance)
    }

    @JvmStatic
    fun shareStoryOnWhatsapp(model: StoryModel?, onLinkCreate: (String) -> Unit) {
        // The application object is used for the generator, for generateLink and for logInvite, so
        // this method needs no Activity.
        val application = RadioLyApplication.instance
        val inviteGenerator =
            ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("whatsapp")
        // Uses "referral-campaign" while referrals are enabled and "default" otherwise. The same
        // choice appears in most methods below.
        inviteGenerator.setCampaign(if (CommonLib.isReferralEnabled()) "referral-campaign" else "default")
        inviteGenerator.addParameter("af_force_deeplink", "true")

        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "इंडिया का स्टार RJ बनो!"
        )
        inviteGenerator.addParameter(
            "af_og_image",
            "https://cdn.branch.io/branch-assets/1541129755170-og_image.png"
        )
        inviteGenerator.addParameter("entity_type", "story")

        // A null model or storyId is passed here as a null value. The string concatenation below
        // turns it into the text null.
        inviteGenerator.addParameter("entity_id", model?.storyId)
        // Hand-encoded query. With storyId 42 it gives entity_type%3Dstory%26entity_id%3D42, which
        // decodes to entity_type=story&entity_id=42.
        val dlvKey =
            "entity_type%3Dstory%26entity_id%3D" + model?.storyId
        val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"
        // The base deep link stays unencoded and carries no query. The entity details reach the
        // app only through the parameters and deep_link_value.
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)
        // Shares one shape with every listener below: success hands the link over, and failure
        // only reports it.
        val linkListener = object : LinkGenerator.ResponseListener {

            override fun onResponse(shareLink: String) {
                // The caller gets the link before the invite is logged, so a slow or failing log
                // step does not hold it up.
                onLinkCreate(shareLink)
                // Logs the literal text "currentChannel" as the channel, not the channel set on
                // the generator. It also passes the parameters gathered on the generator above.
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)

            }

            // onLinkCreate is never called on this path, so the caller gets no link and no signal
            // of failure.
            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        }
        // Starts the asynchronous request, and this method returns right away. The link arrives
        // later through linkListener.
        inviteGenerator.generateLink(application, linkListener)
    }

    /**
     * Shares a chapter with the "more" channel and a campaign chosen by the caller. Both the link
     * generation and the invite log use the given Context rather than the application.
     */
    fun shareChapter(
        activity: Context,
        storyId: String?,
        chapterId: String?,
        sequenceNo: String?,
        coverImageUrl: String?,
        campaignName: String?,
        moduleName: String?,
        moduleId: String?,
        modulePosition: String?,
        algoName: String?,
        onLinkCreate: (String) -> Unit
    ) {

        val application = RadioLyApplication.instance
        val inviteGenerator =
            ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("more")


        // campaignName is set as the AppsFlyer campaign and copied into cf_campaign as well, so
        // both carry the same value, null included.
        inviteGenerator.setCampaign(campaignName)
        inviteGenerator.addParameter("cf_campaign", campaignName)
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "I'm loving this story. You should read it too.\nAnd it's completely FREE!"
        )
        // The preview image is the caller's cover URL, not the fixed image used by the whatsapp
        // methods.
        inviteGenerator.addParameter("af_og_image", coverImageUrl)
        inviteGenerator.addParameter("module_name", moduleName)
        inviteGenerator.addParameter("module_id", moduleId)
        inviteGenerator.addParameter("module_position", modulePosition)
        inviteGenerator.addParameter("algo_name", algoName)
        inviteGenerator.addParameter("entity_type", "chapter")
        // entity_type and af_entity_type both carry "chapter" here. The same pair appears in
        // shareBook, while shareQuote gives them different values.
        inviteGenerator.addParameter("af_entity_type", "chapter")
        inviteGenerator.addParameter("entity_id", storyId)
        inviteGenerator.addParameter("chapter_id", chapterId)
        inviteGenerator.addParameter("sequence_no", sequenceNo)
        // Tags the link with the sharing user's id from CommonLib.
        inviteGenerator.addParameter("af_referrer_uid", CommonLib.getUserId())

        val dlv =
            "pocketnovel%3A%2F%2Fopen%3Fentity_type%3Dchapter%26entity_id%3D" + storyId +
                    "%26chapter_id%3D" + chapterId +
                    "%26sequence_no%3D" + sequenceNo +
                    "%26module_name%3D" + moduleName
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)

        // Uses the caller's Context, so the listener keeps that Context alive until the request
        // finishes.
        inviteGenerator.generateLink(activity, object : LinkGenerator.ResponseListener {

            override fun onResponse(shareLink: String) {
                onLinkCreate(shareLink)
                ShareInviteHelper.logInvite(activity, "currentChannel", inviteGenerator.userParams)

            }

            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }

    /**
     * Shares a topic over the whatsapp channel. topicId and chartImageUrl are non-null, but
     * topicName may be null.
     */
    fun shareTopic(
        topicId: String,
        topicName: String?,
        chartImageUrl: String,
        onLinkCreate: (String) -> Unit
    ) {

        val application = RadioLyApplication.instance
        val inviteGenerator =
            ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("whatsapp")
        inviteGenerator.setCampaign(if (CommonLib.isReferralEnabled()) "referral-campaign" else "default")
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "Check out Top Novels."
        )
        inviteGenerator.addParameter(
            "af_og_image",
            "https://cdn.branch.io/branch-assets/1541129755170-og_image.png"
        )

        inviteGenerator.addParameter("entity_type", "topic")
        inviteGenerator.addParameter("entity_id", topicId)
        // The topic name travels under the key referee, which other methods use for user ids.
        inviteGenerator.addParameter("referee", topicName)
        inviteGenerator.addParameter("chart_image_url", chartImageUrl)
        // topicName and chartImageUrl are appended unchanged. Only the separators between them are
        // percent-encoded.
        val dlvKey =
            "entity_type%3Dtopic%26entity_id%3D" + topicId +
                    "%26referee%3D" + topicName +
                    "%26chart_image_url%3D" + chartImageUrl
        val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)

        // Generation, callback and logging follow the same order as in shareStoryOnWhatsapp.
        inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {

            override fun onResponse(shareLink: String) {
                onLinkCreate(shareLink)
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)


            }

            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }

    /**
     * Shares the app itself with no entity parameters, so the link opens the app at its plain deep
     * link.
     */
    fun shareAppLink(moduleName: String?, onLinkCreate: (String) -> Unit) {
        val application = RadioLyApplication.instance
        val inviteGenerator = ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("whatsapp")
        // When referrals are off, the campaign falls back to moduleName, which may be null.
        inviteGenerator.setCampaign(if (CommonLib.isReferralEnabled()) "referral-campaign" else moduleName)
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "इंडिया का स्टार RJ बनो!"
        )
        inviteGenerator.addParameter(
            "af_og_image",
            "https://cdn.branch.io/branch-assets/1541129755170-og_image.png"
        )

        // Here deep_link_value is the same unencoded base deep link, since there is no query to
        // carry.
        val dlv = "pocketnovel://open"
        inviteGenerator.setBaseDeeplink(dlv)
        inviteGenerator.addParameter("deep_link_value", dlv)
        inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {
            override fun onResponse(shareLink: String) {

                onLinkCreate(shareLink)
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)


            }
            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }

    /**
     * Shares a book. It is the only method that wraps setup and the start of generation in a try
     * block.
     */
    fun shareBook(
        bookId  : String?,
        coverImageUrl: String?,
        moduleName: String?,
        campaignName: String?,
        onLinkCreate: (String) -> Unit
    ) {
        // Any exception thrown while building the generator or starting generateLink is caught
        // below. Errors reported later through the listener go to onResponseError instead.
        try {
            val application = RadioLyApplication.instance
            val inviteGenerator = ShareInviteHelper.generateInviteUrl(application.applicationContext)
            inviteGenerator.setChannel("more")

            inviteGenerator.setCampaign(campaignName)
            inviteGenerator.addParameter("cf_campaign", campaignName)
            inviteGenerator.addParameter("af_force_deeplink", "true")
            inviteGenerator.addParameter("is_retargeting", "true")
            // Unlike shareChapter, the referrer uid is added before the preview fields. The order
            // of addParameter calls does not change which keys are sent.
            inviteGenerator.addParameter("af_referrer_uid", CommonLib.getUserId())
            inviteGenerator.addParameter("af_og_title", "Pocket Novel")
            inviteGenerator.addParameter(
                "af_og_description",
                "I'm loving this story. You should read it too.\nAnd it's completely FREE!"
            )
            inviteGenerator.addParameter("af_og_image", coverImageUrl)
            inviteGenerator.addParameter("module_name", moduleName)

            inviteGenerator.addParameter("entity_type", "book")
            inviteGenerator.addParameter("af_entity_type", "book")
            inviteGenerator.addParameter("entity_id", bookId)

            // Example: bookId 9 and moduleName home decode to
            // entity_type=book&entity_id=9&module_name=home.
            val dlvKey =
                "entity_type%3Dbook%26entity_id%3D" + bookId +
                        "%26module_name%3D" + moduleName
            val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"

            inviteGenerator.setBaseDeeplink("pocketnovel://open")
            inviteGenerator.addParameter("deep_link_value", dlv)
            // The listener runs after this try block has returned, so exceptions thrown inside it
            // are not caught here.
            inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {
                override fun onResponse(shareLink: String) {
                    onLinkCreate(shareLink)
                    ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)
                }

                override fun onResponseError(error: String) {
                    FirebaseCrashlytics.getInstance().recordException(Throwable(error))
                }
            })
        }catch (ex : Exception){
            // The exception is recorded and onLinkCreate is not called, so the caller gets no
            // link.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    /**
     * Shares a user profile. For the current user it can answer at once from a cached link,
     * without any network request.
     */
    fun shareUserInvite(
        userId: String?,
        onLinkCreate: (String) -> Unit
    ) {
        // For the current user, reuse a previously cached short link if there is one
        if(CommonLib.isCurrentUser(userId)){
            // Reuses a cached link that is non-null and not blank, then returns early. No invite
            // is logged on this path.
            CommonLib.getProfileShareLink()?.let {
                if (it.isNotBlank()) {
                    onLinkCreate(it)
                    return
                }
            }
        }

        val application = RadioLyApplication.instance
        // This point is reached for any other user, or when the current user has no usable cached
        // link.
        val inviteGenerator =
            ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("whatsapp")
        inviteGenerator.setCampaign(if (CommonLib.isReferralEnabled()) "referral-campaign" else "default")
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "इंडिया का स्टार RJ बनो!"
        )
        inviteGenerator.addParameter(
            "af_og_image",
            "https://cdn.branch.io/branch-assets/1541129755170-og_image.png"
        )

        inviteGenerator.addParameter("entity_type", "user")
        // The same userId fills both entity_id and referee, so the opened profile and the credited
        // referrer are the same user.
        inviteGenerator.addParameter("entity_id", userId)
        inviteGenerator.addParameter("referee", userId)

        // Example: userId u1 decodes to entity_type=user&entity_id=u1&referee=u1.
        val dlvKey =
            "entity_type%3Duser%26entity_id%3D" + userId +
                    "%26referee%3D" + userId
        val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)
        inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {

            override fun onResponse(shareLink: String) {
                onLinkCreate(shareLink)
                // Caches the link only for the current user, only when it is non-empty, and only
                // when it is under 60 characters. A 59-character link is stored, while a
                // 60-character link is not, and the next call generates a new one.
                if(CommonLib.isCurrentUser(userId) && !TextUtils.isEmpty(shareLink) && shareLink.length < 60){
                    // The link is cached after onLinkCreate has already received it, so the first
                    // caller never waits on the cache.
                    CommonLib.setProfileShareLink(shareLink)
                 }
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)


            }

            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }

    /**
     * Shares a quote. The channel comes from quoteShareModel, and the campaign is fixed to
     * "invite_quote".
     */
    fun shareQuote(
        bookId: String?,
        coverImageUrl: String?,
        moduleName: String?,
        quoteId: String?,
        quoteShareModel: QuoteShareModel,
        onLinkCreate: (String) -> Unit
    ) {
        val application = RadioLyApplication.instance
        val inviteGenerator = ShareInviteHelper.generateInviteUrl(application.applicationContext)
        // ShareMedium sets the channel directly, unlike the fixed "whatsapp" or "more" used
        // elsewhere.
        inviteGenerator.setChannel(quoteShareModel.ShareMedium)

        inviteGenerator.setCampaign("invite_quote")
        inviteGenerator.addParameter("cf_campaign", "invite_quote")
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_referrer_uid", CommonLib.getUserId())
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        // Builds the preview text from the chapter number, chapter title and author name in
        // quoteShareModel.
        inviteGenerator.addParameter(
            "af_og_description",
            "This quote is from a novel I’m reading. Highly recommend it, Join me! #pocketnovel #quotes \n Chp. ${quoteShareModel.NaturalSequenceNumber} - ${quoteShareModel.ChapterTitle} | Author- ${quoteShareModel.AuthorInfoName}"
        )
        inviteGenerator.addParameter("af_og_image", coverImageUrl)
        inviteGenerator.addParameter("module_name", moduleName)

        inviteGenerator.addParameter("entity_type", "book")
        // entity_type is "book" but af_entity_type is "quote", so the two keys differ only in this
        // method.
        inviteGenerator.addParameter("af_entity_type", "quote")
        inviteGenerator.addParameter("entity_id", bookId)
        // quote_id is sent as a parameter only. The deep link below carries just the book and
        // module.
        inviteGenerator.addParameter("quote_id", quoteId)

        // Builds the same query as shareBook. With bookId 9 and moduleName home it decodes to
        // entity_type=book&entity_id=9&module_name=home.
        val dlvKey =
            "entity_type%3Dbook%26entity_id%3D" + bookId +
                    "%26module_name%3D" + moduleName
        val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)

        // Generate the link
        inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {
            override fun onResponse(shareLink: String) {
                onLinkCreate(shareLink)
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)
            }

            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }

    /**
     * Shares a show identified by storyModel.showId, and credits the current user as referee.
     */
    fun shareShow(
        storyModel: StoryModel?,
        onLinkCreate: (String) -> Unit
    ) {
        val application = RadioLyApplication.instance
        val inviteGenerator =
            ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("whatsapp")
        inviteGenerator.setCampaign(if (CommonLib.isReferralEnabled()) "referral-campaign" else "default")
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "इंडिया का स्टार RJ बनो!"
        )
        inviteGenerator.addParameter(
            "af_og_image",
            "https://cdn.branch.io/branch-assets/1541129755170-og_image.png"
        )

        inviteGenerator.addParameter("entity_type", "show")
        // A null storyModel or showId gives a null parameter here and the text null in the deep
        // link.
        inviteGenerator.addParameter("entity_id", storyModel?.showId)
        // CommonLib.getUserId() is read here and again below, so both places take the value
        // current at each read.
        inviteGenerator.addParameter("referee", CommonLib.getUserId())

        // Example: showId s5 and user id u1 decode to entity_type=show&entity_id=s5&referee=u1.
        val dlvKey =
            "entity_type%3Dshow%26entity_id%3D" + storyModel?.showId +
                    "%26referee%3D" + CommonLib.getUserId()
        val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)
        inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {

            override fun onResponse(shareLink: String) {
                onLinkCreate(shareLink)
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)
            }

            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }

    /**
     * Shares a link to a place in the app. widgetPath is used as the entity id, and userId as the
     * referee.
     */
    fun shareNavigation(
        userId: String?,
        widgetPath: String?,
        libraryFilterTag: String?,
        onLinkCreate: (String) -> Unit
    ){
        val application = RadioLyApplication.instance
        val inviteGenerator =
            ShareInviteHelper.generateInviteUrl(application.applicationContext)
        inviteGenerator.setChannel("whatsapp")
        inviteGenerator.setCampaign(if (CommonLib.isReferralEnabled()) "referral-campaign" else "default")
        inviteGenerator.addParameter("af_force_deeplink", "true")
        inviteGenerator.addParameter("is_retargeting", "true")
        inviteGenerator.addParameter("af_og_title", "Pocket Novel")
        inviteGenerator.addParameter(
            "af_og_description",
            "इंडिया का स्टार RJ बनो!"
        )
        inviteGenerator.addParameter(
            "af_og_image",
            "https://cdn.branch.io/branch-assets/1541129755170-og_image.png"
        )

        inviteGenerator.addParameter("entity_type", "navigation")
        inviteGenerator.addParameter("entity_id", widgetPath)
        inviteGenerator.addParameter("referee", userId)
        // library_filter_tag is sent only as a link parameter and is not part of deep_link_value.
        inviteGenerator.addParameter("library_filter_tag", libraryFilterTag)

        // Example: widgetPath library and userId u1 decode to
        // entity_type=navigation&entity_id=library&referee=u1.
        val dlvKey =
            "entity_type%3Dnavigation%26entity_id%3D" + widgetPath +
                    "%26referee%3D" + userId
        val dlv = "pocketnovel%3A%2F%2Fopen%3F$dlvKey"
        inviteGenerator.setBaseDeeplink("pocketnovel://open")
        inviteGenerator.addParameter("deep_link_value", dlv)
        // Uses the same asynchronous flow as the other methods: the callback on success, then the
        // invite log, and on failure only a Crashlytics record.
        inviteGenerator.generateLink(application, object : LinkGenerator.ResponseListener {

            override fun onResponse(shareLink: String) {
                onLinkCreate(shareLink)
                ShareInviteHelper.logInvite(application, "currentChannel", inviteGenerator.userParams)
            }

            override fun onResponseError(error: String) {
                FirebaseCrashlytics.getInstance().recordException(Throwable(error))
            }
        })
    }
}
