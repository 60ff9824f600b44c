/*
 * A bottom sheet of reader display settings: reading direction, day or night theme, text size and
 * screen brightness, together with like, comment and share actions and navigation toggles. Its
 * layout holds two sets of controls, and onCreateView picks which set is shown from the launch
 * config's commentEligible flag; setupViews then colours and wires both sets. Settings are written
 * into one shared Config, saved through ConfigStore and announced with EventBus events such as
 * ReloadDataEvent. Brightness is written straight to the host window and remembered through
 * CommonLib, where a negative saved value marks automatic brightness. Most actions also log an
 * analytics event through fireBaseEventUseCase, and many of them end by dismissing the sheet.
 */
package com.prinelix.novel.app.gallelio.ui.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.prinelix.novel.R
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.Config
import com.prinelix.novel.app.gallelio.model.event.ReloadDataEvent
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivityCallback
import com.prinelix.novel.app.gallelio.ui.activity.FolioUtils
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.network.model.FolioException
import app.novel.home.OpenImplicitPlaylistFragment
import app.util.parseInteger
import app.databinding.DisplaySettingsBottomsheetBinding
import content.type.ContentType
import javax.inject.Inject
import app.events.CallLikeUnlikeEvent
import app.events.CallOpenCommentSheetEvent
import app.events.CallOpenShareSheetEvent
import app.events.HideActionStripEvent
import app.events.SetInfoDarkThemeImageEvent
import app.events.SetInfoLightThemeImageEvent
import app.events.UpdateBottomCommentsCountEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.viewmodel.LibraryViewModel
import vo.ConfigStore
import app.share.hide as makeGone
import app.share.show as visible
/**
 * The fragment reads its arguments in onViewCreated, so instances should come from newInstance;
 * the analytics tracker is injected in onCreate, before any view exists or any handler can fire.
 */
class ReaderSettingsSheet : BottomSheetDialogFragment() {

    /**
     * Loaded from ConfigStore in onViewCreated; every handler changes this one instance and then
     * saves it, so nothing may touch it before onViewCreated has run.
     */
    private lateinit var config: Config
    /**
     * Local copy of the theme flag, seeded from config at the start of setupViews and flipped only
     * by toggleNightMode; every colour branch in this class reads this field rather than config.
     */
    private var nightMode = false

    /**
     * Assigned only when the host activity is a FolioActivity; the direction handlers call it, and
     * reading it while unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var activityCallback: FolioActivityCallback

    /**
     * Created on first use, which happens only when a brightness setting cannot be read and an
     * exception is recorded.
     */
    private val crashlytics by lazy { createCrashlyticsInstance() }

    /**
     * Filled by the app component in onCreate; every analytics event in this class goes through
     * it, so it must be set before setupViews attaches listeners.
     */
    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Set in onCreateView; the many bindingWrapper?. calls simply do nothing while it is null.
     */
    private var bindingWrapper: DisplaySettingsBottomsheetBinding? = null
    /**
     * Non-null view of bindingWrapper; reading it before onCreateView has run, or while the
     * wrapper is null, throws NullPointerException.
     */
    private val binding: DisplaySettingsBottomsheetBinding
        get() = bindingWrapper!!
    /**
     * Created in onViewCreated on the main thread; onTopicsClicked posts through it so that the
     * event is sent only after the current click handling has returned.
     */
    private lateinit var uiHandler: Handler

    /**
     * Read from the arguments; it is written into analytics maps as "$bookId", so a null id
     * appears there as the text null.
     */
    private var bookId: String? = null
    private var contentType: String? = null
    /**
     * Defaults to false when the arguments lack the key; passed on with bookId in
     * OpenImplicitPlaylistFragment.
     */
    private var addedToLibrary = false

    /**
     * Activity-scoped model shared with the host; this sheet only asks it whether the reader is on
     * its last page.
     */
    private val viewModel: LibraryViewModel by activityViewModels()

    private fun createCrashlyticsInstance(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    /**
     * Puts every control into its initial state from config, nightMode and launch flags, then
     * attaches the listeners. It runs at the end of onViewCreated, after config, bookId and
     * activityCallback are set, and it logs more_options_viewed once per view creation when
     * commentEligible is true.
     */
    @SuppressLint("DefaultLocale")
    private fun setupViews() {
        // nightMode must be seeded here, before the theme branch and the brightness setup below
        // read it.
        nightMode = config.isNightMode()
        // Tapping the root view closes the sheet the same way as the close path, notifying
        // FolioUtils as well.
        binding.root.setOnClickListener { onCloseClicked(it) }

        // The topics row is shown only when implicitPlaylistEligible is exactly true; a null
        // launch config hides it. This overrides the visibility chosen for the same container in
        // onCreateView.
        val topicsEnabled = AnalyticsConfig.launchConfig?.implicitPlaylistEligible == true
        binding.implicitPlaylistContainer.apply {
            visibility = if (topicsEnabled) View.VISIBLE else View.GONE
            setOnClickListener { onTopicsClicked(it) }
        }
        // The older flexible panel always starts hidden here; toggleTopContainer reveals it.
        binding.flexibleTopContainer.makeGone()
        // Both navigation entries end in toggleNavigation on the host and then dismiss; only the
        // episodeNew path logs an analytics event first.
        binding.episodes.setOnClickListener { onHideNavigationClicked(it) }
        binding.episodeNew.setOnClickListener { onNavigationBarClicked(it) }

        binding.display.setOnClickListener {
            toggleTopContainer(it)
        }

        binding.displayBtnNew.setOnClickListener {
            toggleDirectionContainer(it)
        }
        //direction selection
        if (config.direction == Config.Direction.VERTICAL) {
            // The radio states mirror the saved direction, and any direction other than VERTICAL
            // is shown as horizontal. They are set before the checked-change listener is attached
            // further down, so this initial state does not trigger onScrollTypeChanged, which
            // would save, log and dismiss.
            bindingWrapper?.verticalBtn?.isChecked = true
            bindingWrapper?.horizontalBtn?.isChecked = false
            // Vertical selection uses the light background pair; applyDarkBackgrounds is the
            // swapped pair used for horizontal.
            applyLightBackgrounds()
        } else {
            bindingWrapper?.verticalBtn?.isChecked = false
            bindingWrapper?.horizontalBtn?.isChecked = true
            applyDarkBackgrounds()
        }

        binding.verticalButton.setOnClickListener { onVerticalScrollClicked(it) }
        // Fires for the new-layout radio buttons; onScrollTypeChanged applies and saves the chosen
        // direction and closes the sheet.
        bindingWrapper?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            onScrollTypeChanged(group, checkedId)
        }
        binding.horizontalButton.setOnClickListener { onHorizontalScrollClicked(it) }

        //theme selection
        if (nightMode) {
            // Night branch: sunny icon with the label Light, check mark on dark1, and a fixed hex
            // palette over the header, action strip, panels, labels and plus/minus buttons of the
            // new layout. toggleNightMode later updates only the icon, label and check marks, so
            // these colours are set only here, when the view is created.
            bindingWrapper?.themeSwitch?.isChecked = true
            binding.themeIv.setImageDrawable(resources.getDrawable(R.drawable.sunny))
            binding.themeTv.text = "Light"
            binding.dark1.foreground = resources.getDrawable(R.drawable.select_theme_check)
            binding.light1.foreground = null
            bindingWrapper?.headerContainerNew?.setBackgroundColor(Color.parseColor("#14161F"))
            bindingWrapper?.backBtn?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.displayBtnNew?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.episodeNew?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.chapterNameTxt?.setTextColor(Color.parseColor("#ffffff"))

            bindingWrapper?.stripLayout?.setBackgroundColor(Color.parseColor("#14161F"))
            bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.shareIcon?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.shareBtn?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.likeText?.setTextColor(Color.parseColor("#ffffff"))
            bindingWrapper?.commentText?.setTextColor(Color.parseColor("#ffffff"))
            bindingWrapper?.shareText?.setTextColor(Color.parseColor("#ffffff"))

            // The new flexible panel gets the rounded-corner drawable matching the theme; the day
            // branch uses its white counterpart.
            bindingWrapper?.flexibleTopContainerNew?.setBackgroundResource(R.drawable.background_gray_bottom_two_rounded_corner)
            bindingWrapper?.fixedBottomContainerNew?.setBackgroundColor(Color.parseColor("#14161F"))
            bindingWrapper?.readingStyleTvNew?.setTextColor(Color.parseColor("#ffffff"))

            bindingWrapper?.verticalBtn?.setTextColor(Color.parseColor("#ffffff"))
            bindingWrapper?.horizontalBtn?.setTextColor(Color.parseColor("#ffffff"))
            bindingWrapper?.brightnessTvNew?.setTextColor(Color.parseColor("#ffffff"))

            // The Automatic label colour set here is the idle colour; applyAutoBrightnessLight
            // overrides it when automatic brightness is active.
            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#B7B9C3"))
            bindingWrapper?.themeTextTvNew?.setTextColor(Color.parseColor("#ffffff"))

            bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.minusContainerNew?.setCardBackgroundColor(Color.parseColor("#14161F"))
            bindingWrapper?.plusContainerNew?.setCardBackgroundColor(Color.parseColor("#14161F"))
            bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.textSizeValueTvNew?.setTextColor(Color.parseColor("#ffffff"))
            bindingWrapper?.textsizeTvNew?.setTextColor(Color.parseColor("#ffffff"))
            bindingWrapper?.sunnyLowIvNew?.setColorFilter(Color.parseColor("#ffffff"))
            bindingWrapper?.sunnyHighIvNew?.setColorFilter(Color.parseColor("#ffffff"))
        } else {
            // Day branch: moon icon with the label Dark, check mark on light1, and the matching
            // day palette on the same views as the night branch.
            bindingWrapper?.themeSwitch?.isChecked = false
            binding.themeIv.setImageDrawable(resources.getDrawable(R.drawable.moon))
            binding.themeTv.text = "Dark"
            bindingWrapper?.headerContainerNew?.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingWrapper?.backBtn?.setColorFilter(Color.parseColor("#090609"))
            bindingWrapper?.displayBtnNew?.setColorFilter(Color.parseColor("#090609"))
            bindingWrapper?.episodeNew?.setColorFilter(Color.parseColor("#090609"))
            bindingWrapper?.chapterNameTxt?.setTextColor(Color.parseColor("#090609"))

            bindingWrapper?.stripLayout?.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#090609"))
            bindingWrapper?.shareIcon?.setColorFilter(Color.parseColor("#090609"))
            bindingWrapper?.shareBtn?.setColorFilter(Color.parseColor("#090609"))
            bindingWrapper?.likeText?.setTextColor(Color.parseColor("#090609"))
            bindingWrapper?.commentText?.setTextColor(Color.parseColor("#090609"))
            bindingWrapper?.shareText?.setTextColor(Color.parseColor("#090609"))

            bindingWrapper?.flexibleTopContainerNew?.setBackgroundResource(R.drawable.background_white_bottom_two_rounded_corner)
            bindingWrapper?.fixedBottomContainerNew?.setBackgroundColor(Color.parseColor("#ffffff"))
            bindingWrapper?.readingStyleTvNew?.setTextColor(Color.parseColor("#A60D1536"))

            bindingWrapper?.verticalBtn?.setTextColor(Color.parseColor("#090609"))
            bindingWrapper?.horizontalBtn?.setTextColor(Color.parseColor("#090609"))
            bindingWrapper?.brightnessTvNew?.setTextColor(Color.parseColor("#A60D1536"))

            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#0D1536"))
            bindingWrapper?.themeTextTvNew?.setTextColor(Color.parseColor("#A60D1536"))

            bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
            bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
            bindingWrapper?.minusContainerNew?.setCardBackgroundColor(Color.parseColor("#ffffff"))
            bindingWrapper?.plusContainerNew?.setCardBackgroundColor(Color.parseColor("#ffffff"))
            bindingWrapper?.textSizeValueTvNew?.setTextColor(Color.parseColor("#090609"))
            bindingWrapper?.textsizeTvNew?.setTextColor(Color.parseColor("#A60D1536"))
            bindingWrapper?.sunnyLowIvNew?.setColorFilter(Color.parseColor("#cc0d1536"))
            bindingWrapper?.sunnyHighIvNew?.setColorFilter(Color.parseColor("#cc0d1536"))

            binding.dark1.foreground = null
            binding.light1.foreground = resources.getDrawable(R.drawable.select_theme_check)

        }

        // like icon
        if (AppSettings.isSubscribed == true) {
            // AppSettings.isSubscribed serves as the liked state here: true gives the filled heart
            // with a fixed tint, anything else gives the outline heart tinted for the theme. This
            // runs after the theme block, so it replaces the likeBtn tint set there.
            bindingWrapper?.likeBtn?.setImageDrawable(resources.getDrawable(R.drawable.heart_crimson, null))
            bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#e51a4d"))
        } else {
            bindingWrapper?.likeBtn?.setImageDrawable(resources.getDrawable(R.drawable.heart_outline_grey, null))
            if (nightMode) {
                bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#FFFFFF"))
            } else {
                bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#090609"))
            }
        }

        // dark1 leads to onLightModeClicked, which turns night mode on, and light1 leads to
        // onDarkModeClicked, which turns it off; this matches the check marks set above, where
        // dark1 carries the mark in night mode.
        binding.themes.setOnClickListener { onLightThemeClicked(it) }
        binding.dark1.setOnClickListener { onLightModeClicked(it) }
        binding.light1.setOnClickListener { onDarkModeClicked(it) }

        //    text size selection
        if (AnalyticsConfig.launchConfig?.commentEligible == true) {

            // The new layout knows three sizes, 2, 3 and 4, labelled Small, Medium and Large. Any
            // size at or below 2 is raised to 2 in config, and in day mode the button at the end
            // of the range gets the grey tint. Example: a stored 0 becomes 2, shows Small and
            // greys the minus button; a size above 4 matches no branch and leaves the label as it
            // was.
            if (config.getFontSize() <= 2) {
                config.setFontSize(2)
                if (!nightMode) {
                    bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#9ea1ae"))
                    bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#0D1536"))

                }
                bindingWrapper?.textSizeValueTvNew?.text = "Small"
            } else if (config.getFontSize() == 3) {
                if (!nightMode) {
                    bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                    bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                }
                bindingWrapper?.textSizeValueTvNew?.text = "Medium"
            } else if (config.getFontSize() == 4) {
                if (!nightMode) {
                    bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#9ea1ae"))
                    bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                }
                bindingWrapper?.textSizeValueTvNew?.text = "Large"
            }
        } else {
            // The old layout shows the zero-based size plus one, so size 2 reads "3 points".
            binding.textSizeValueTv.text = "${config.getFontSize() + 1} points"
        }

        //        set text size
        binding.minusContainer.setOnClickListener { onTextSizeDecreased(it) }
        binding.plusContainer.setOnClickListener { onTextSizeIncreased(it) }
        binding.minusContainerNew.setOnClickListener { onMarginDecreased(it) }
        binding.plusContainerNew.setOnClickListener { onMarginIncreased(it) }
        // Runs after nightMode is known, because the manual-brightness marker is tinted by theme.
        applyBrightnessUiFromSetup()

        binding.brightnessTickIv.setOnClickListener { onBrightnessLowClicked(it) }
        binding.brightnessTickIvNew.setOnClickListener { onAutoBrightnessToggled(it) }

        // Old-layout slider: only user drags count. Progress divided by 10 becomes the window
        // brightness, so 7 gives 0.7f and 0 gives 0.0f, and each drag saves a manual value,
        // leaving automatic mode.
        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        ImageViewCompat.setImageTintList(
                            binding.brightnessTickIv,
                            ColorStateList.valueOf(Color.parseColor("#ffffff"))
                        )
                        if (progress > 0) {
                            // The seekbar argument is the bar whose listener fired, so it is
                            // non-null here.
                            setBrightness(seekbar!!.progress / 10.0f, false)
                        } else {
                            setBrightness(0.0f, false)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
        )
        // New-layout slider: the same mapping as the old one, but it also resets the Automatic
        // marker to its outlined, theme-tinted idle look and logs the new level as a percentage.
        binding.seekBarNew.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        bindingWrapper?.brightnessTickIvNew?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.checkcircle_outlined
                            )
                        )
                        if (nightMode) {
                            ImageViewCompat.setImageTintList(
                                binding.brightnessTickIvNew,
                                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
                            )
                            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#B7B9C3"))

                        } else {
                            ImageViewCompat.setImageTintList(
                                binding.brightnessTickIvNew,
                                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.LightDark40))
                            )
                            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#A3A4A8"))
                        }
                        // Progress as a percent of the bar's maximum; with a maximum of 10,
                        // progress 4 gives 40. The fallback divisor is 100 when no bar is passed.
                        val brightValueProgress = (progress * 100) / (seekbar?.max ?: 100)
                        if (progress > 0) {
                            setBrightness(seekbar!!.progress / 10.0f, false)
                        } else {
                            setBrightness(0.0f, false)
                        }
                        // Analytics payload shared by most events here: user and device ids with
                        // empty-string fallbacks, entity type chapter, chapter_id from
                        // AppSettings.userEmail, and book_id from bookId.
                        val brightValue = mutableMapOf<String, String>()
                        brightValue["user_id"] = CommonLib.getUserId() ?: ""
                        brightValue["device_id"] = CommonLib.getDeviceId() ?: ""
                        brightValue["entity_type"] = "chapter"
                        brightValue["chapter_id"] = "${AppSettings.userEmail}"
                        brightValue["book_id"] = "$bookId"
                        val brightValueJson = JSONObject()
                        brightValueJson.put("value", brightValueProgress)
                        // props carries the Gson serialization of the JSONObject built above,
                        // stored as a string in the map.
                        val brightProps = Gson().toJson(brightValueJson)
                        brightValue["props"] = brightProps

                        // The map is built as String to String and cast to MutableMap<String,
                        // Any>?; generic types are erased at runtime, so the cast does not check
                        // the values.
                        fireBaseEventUseCase.logEvent(
                            "brightness_value",
                            brightValue as MutableMap<String, Any>?
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            }
        )

        //    night mode toggle
        bindingWrapper?.themeSwitch?.setOnClickListener { onNightModeToggled(it) }

        // These three action rows share the same pattern: optional analytics, an EventBus event,
        // then dismiss.
        bindingWrapper?.shareView?.setOnClickListener { onShareClicked(it) }
        bindingWrapper?.commentView?.setOnClickListener { onCommentsClicked(it) }
        bindingWrapper?.likeView?.setOnClickListener { onLikeClicked(it) }

        val utmSource = AppSettings.utmSource

        val deviceModel = AppSettings.deviceModel

        val userCountry = AppSettings.userCountry
        // The labels are built from AppSettings.userCountry, deviceModel and utmSource as they
        // stand, so a null value shows as the text null; onLikeClicked later rewrites likeText
        // from userCountry.
        bindingWrapper?.likeText?.text = "$userCountry Likes"
        bindingWrapper?.shareText?.text = "$deviceModel Share"
        bindingWrapper?.commentText?.text = "$utmSource Comments"

        // Logged once each time the view is created; reading_type is the direction's string form
        // plus " scroll", for example "VERTICAL scroll".
        if (AnalyticsConfig.launchConfig?.commentEligible == true) {
            // This local map shadows the config field, which is why the direction below is read
            // through this.config.
            val config = mutableMapOf<String, String>()
            config["user_id"] = CommonLib.getUserId() ?: ""
            config["chapter_id"] = "${AppSettings.userEmail}"
            config["book_id"] = "$bookId"
            config["reading_type"] = "${this.config.direction} scroll"
            fireBaseEventUseCase.logEvent(
                "more_options_viewed",
                config as MutableMap<String, Any>?
            )

        }
    }

    /**
     * Horizontal-selected look: the vertical button gets light_dark_background and the horizontal
     * one gray_background; applyLightBackgrounds assigns the same two drawables the other way
     * round.
     */
    private fun applyDarkBackgrounds() {
        binding.verticalButton.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.light_dark_background))
        binding.horizontalButton.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.gray_background))
    }

    /**
     * A negative saved brightness means automatic mode, since setBrightness stores -1.0f for it.
     * Both the old and the new controls are updated because both exist in the binding, whichever
     * set is shown.
     */
    private fun applyBrightnessUiFromSetup() {
        if (CommonLib.getReaderSavedBrightness() < 0) {
            applyAutoBrightnessDark()
            applyAutoBrightnessLight()

        } else {
            applyManualBrightnessDark()
            applyManualBrightnessLight()
        }
    }

    /**
     * dismiss triggers onDismiss, which informs the FolioActivity host; FolioUtils is notified
     * separately here.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
        FolioUtils.onSheetClosed(
            activity
        )
    }

    /**
     * The event is posted through the handler, so it goes out after this click returns and after
     * dismiss has been requested; postUpdateEvent reads bookId and addedToLibrary when it runs.
     */
    private fun onTopicsClicked(view: View) {
        uiHandler.post(::postUpdateEvent)
        dismiss()
    }

    private fun postUpdateEvent() {
        val event = OpenImplicitPlaylistFragment(bookId, addedToLibrary)
        EventBus.getDefault().post(event)
    }

    /**
     * Assumes a FolioActivity host for the cast; it also hides the old settings container before
     * closing.
     */
    private fun onHideNavigationClicked(view: View) {
        (activity as FolioActivity).toggleNavigation()
        bindingWrapper?.baseSettingsContainer?.visibility = View.GONE
        dismiss()
    }

    /**
     * Logs click_on_navigation_bar with only user and chapter ids, then toggles the host
     * navigation and closes.
     */
    private fun onNavigationBarClicked(view: View) {
        val eventData = mutableMapOf<String, String>()
        eventData["user_id"] = CommonLib.getUserId() ?: ""
        eventData["chapter_id"] = "${AppSettings.userEmail}"
        fireBaseEventUseCase.logEvent(
            "click_on_navigation_bar",
            eventData as MutableMap<String, Any>
        )

        (activity as FolioActivity).toggleNavigation()
        dismiss()
    }

    /**
     * The old panel and its direction buttons are shown or hidden together, judged only by the
     * panel's current visibility.
     */
    private fun toggleTopContainer(view: View) {
        if (binding.flexibleTopContainer.visibility == View.GONE) {
            binding.flexibleTopContainer.visible()
            binding.directionBtnContainer.visible()
        } else {
            binding.flexibleTopContainer.makeGone()
            binding.directionBtnContainer.makeGone()
        }
    }

    /**
     * On opening, the direction buttons are hidden for TEXT_VIDEO content and shown otherwise;
     * contentType is passed to fromType as it is, including null. Closing always hides both views.
     */
    private fun toggleDirectionContainer(view: View) {
        if (binding.flexibleTopContainerNew.visibility == View.GONE) {

            val type = ContentType.fromType(contentType)
            binding.flexibleTopContainerNew.visible()
            binding.directionBtnContainerNew.visibility = if (type == ContentType.TEXT_VIDEO) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            binding.flexibleTopContainerNew.makeGone()
            binding.directionBtnContainerNew.makeGone()
        }
    }

    /**
     * Vertical-selected look; the opposite pair of drawables to applyDarkBackgrounds.
     */
    private fun applyLightBackgrounds() {
        binding.verticalButton.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.gray_background))
        binding.horizontalButton.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.light_dark_background))
    }

    private fun onLightThemeClicked(view: View) {
        toggleNightMode()
    }

    /**
     * Flips the flag, stores it in config and saves before posting ReloadDataEvent, so a receiver
     * reading the saved config sees the new value. Only the theme icon, label and check marks are
     * updated here; the panel colours from setupViews stay as they were.
     */
    @SuppressLint("DefaultLocale")
    private fun toggleNightMode() {
        nightMode = !nightMode
        config.setNightMode(nightMode)
        ConfigStore.saveConfig(activity, config)
        EventBus.getDefault().post(ReloadDataEvent())
        if (nightMode) {
            binding.themeIv.setImageDrawable(resources.getDrawable(R.drawable.sunny))
            binding.themeTv.text = "Light"
            binding.dark1.foreground = resources.getDrawable(R.drawable.select_theme_check)
            binding.light1.foreground = null
        } else {
            binding.themeIv.setImageDrawable(resources.getDrawable(R.drawable.moon))
            binding.themeTv.text = "Dark"
            binding.dark1.foreground = null
            binding.light1.foreground = resources.getDrawable(R.drawable.select_theme_check)
        }
    }

    /**
     * Old-layout vertical choice: allows both directions, sets vertical, saves, tells the host,
     * records the orientation and scrolling pattern in CommonLib, logs, then closes and notifies
     * FolioUtils.
     */
    private fun onVerticalScrollClicked(view: View) {
        applyLightBackgrounds()
        config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL)
        config.direction = Config.Direction.VERTICAL
        ConfigStore.saveConfig(context, config)
        activityCallback.onDirectionChange(Config.Direction.VERTICAL)
        CommonLib.setOrientationType(Config.Direction.VERTICAL.toString())
        CommonLib.setScrollingPatternVertical(true)
        val eventDataVertical = mutableMapOf<String, String>()
        eventDataVertical["user_id"] = CommonLib.getUserId() ?: ""
        eventDataVertical["device_id"] = CommonLib.getDeviceId() ?: ""
        eventDataVertical["entity_type"] = "chapter"
        eventDataVertical["chapter_id"] = "${AppSettings.userEmail}"
        eventDataVertical["book_id"] = "$bookId"
        fireBaseEventUseCase.logEvent(
            "click_on_scroll_type_vertical",
            eventDataVertical as MutableMap<String, Any>?
        )
        dismiss()
        FolioUtils.onSheetClosed(
            activity
        )
    }

    /**
     * New-layout radio handler. Each branch logs first, then applies and saves the direction,
     * tells the host and closes; the horizontal branch also posts HideActionStripEvent(true). Any
     * other checkedId reaches only the tint code at the end, which also runs after either branch
     * has dismissed.
     */
    private fun onScrollTypeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.vertical_btn) {
            val eventDataVertical = mutableMapOf<String, String>()
            eventDataVertical["user_id"] = CommonLib.getUserId() ?: ""
            eventDataVertical["device_id"] = CommonLib.getDeviceId() ?: ""
            eventDataVertical["entity_type"] = "chapter"
            eventDataVertical["chapter_id"] = "${AppSettings.userEmail}"
            eventDataVertical["book_id"] = "$bookId"
            fireBaseEventUseCase.logEvent(
                "click_on_scroll_type_vertical",
                eventDataVertical as MutableMap<String, Any>?
            )
            applyLightBackgrounds()
            config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL)
            config.direction = Config.Direction.VERTICAL
            ConfigStore.saveConfig(context, config)
            activityCallback.onDirectionChange(Config.Direction.VERTICAL)
            CommonLib.setOrientationType(Config.Direction.VERTICAL.toString())
            CommonLib.setScrollingPatternVertical(true)
            // Selecting vertical sets the vertical button's highlight colour and clears the
            // horizontal button's background tint.
            bindingWrapper?.verticalBtn?.highlightColor = resources.getColor(R.color.red)
            bindingWrapper?.horizontalBtn?.backgroundTintList = null
            dismiss()
            FolioUtils.onSheetClosed(
                activity
            )
        } else if (checkedId == R.id.horizontal_btn) {
            val eventDataHorizontal = mutableMapOf<String, String>()
            eventDataHorizontal["user_id"] = CommonLib.getUserId() ?: ""
            eventDataHorizontal["device_id"] = CommonLib.getDeviceId() ?: ""
            eventDataHorizontal["entity_type"] = "chapter"
            eventDataHorizontal["chapter_id"] = "${AppSettings.userEmail}"
            eventDataHorizontal["book_id"] = "$bookId"
            fireBaseEventUseCase.logEvent(
                "click_on_scroll_type_horizontal",
                eventDataHorizontal as MutableMap<String, Any>?
            )
            applyDarkBackgrounds()
            config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL)
            config.direction = Config.Direction.HORIZONTAL
            ConfigStore.saveConfig(context, config)
            activityCallback.onDirectionChange(Config.Direction.HORIZONTAL)
            CommonLib.setOrientationType(Config.Direction.HORIZONTAL.toString())
            CommonLib.setScrollingPatternVertical(true)
            EventBus.getDefault().post(HideActionStripEvent(true))
            dismiss()
            FolioUtils.onSheetClosed(
                activity
            )
        }
        // Black when disabled, blue when enabled
        val buttonTint = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(Color.BLACK, Color.BLUE)
        )
        bindingWrapper?.verticalBtn?.buttonTintList = buttonTint
        bindingWrapper?.verticalBtn?.invalidate()
    }

    /**
     * Same effect as the horizontal radio branch, but the analytics event is logged after the
     * direction has been saved and sent to the host.
     */
    private fun onHorizontalScrollClicked(view: View) {
        applyDarkBackgrounds()
        config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL)
        config.direction = Config.Direction.HORIZONTAL
        ConfigStore.saveConfig(context, config)
        activityCallback.onDirectionChange(Config.Direction.HORIZONTAL)
        CommonLib.setOrientationType(Config.Direction.HORIZONTAL.toString())
        EventBus.getDefault().post(HideActionStripEvent(true))

        val eventDataValue = mutableMapOf<String, String>()
        eventDataValue["user_id"] = CommonLib.getUserId() ?: ""
        eventDataValue["device_id"] = CommonLib.getDeviceId() ?: ""
        eventDataValue["entity_type"] = "chapter"
        eventDataValue["chapter_id"] = "${AppSettings.userEmail}"
        eventDataValue["book_id"] = "$bookId"
        fireBaseEventUseCase.logEvent(
            "click_on_scroll_type_horizontal",
            eventDataValue as MutableMap<String, Any>?
        )
        CommonLib.setScrollingPatternVertical(true)
        dismiss()
        FolioUtils.onSheetClosed(
            activity
        )
    }

    /**
     * Always posts SetInfoLightThemeImageEvent, even when night mode is already on; it switches to
     * night mode only when it is off.
     */
    private fun onLightModeClicked(view: View) {
        EventBus.getDefault().post(SetInfoLightThemeImageEvent(true))
        if (nightMode) {
            return
        } else {
            toggleNightMode()
        }
    }

    /**
     * Always posts SetInfoDarkThemeImageEvent, and switches to day mode only when night mode is
     * on.
     */
    private fun onDarkModeClicked(view: View) {
        EventBus.getDefault().post(SetInfoDarkThemeImageEvent(true))
        if (nightMode) {
            toggleNightMode()
        } else {
            return
        }
    }

    /**
     * Old minus button: lowest size 0, so from 0 nothing changes and nothing is saved or logged.
     */
    @SuppressLint("SetTextI18n")
    private fun onTextSizeDecreased(view: View) {
        if (config.getFontSize() > 0) {
            config.setFontSize(config.getFontSize() - 1)
            updateTextSizeUi()
        }
    }

    /**
     * Highest size 4 for the old plus button; at 4 a press does nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun onTextSizeIncreased(view: View) {
        if (config.getFontSize() < 4) {
            config.setFontSize(config.getFontSize() + 1)
            updateTextSizeUi()
        }
    }

    /**
     * New minus button: lowest size 2, so from 3 it goes to 2 and from 2 it does nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun onMarginDecreased(view: View) {
        if (config.getFontSize() > 2) {
            config.setFontSize(config.getFontSize() - 1)
            updateTextSizeUi()
        }
    }

    /**
     * Same ceiling of 4 as the old plus button.
     */
    @SuppressLint("SetTextI18n")
    private fun onMarginIncreased(view: View) {
        if (config.getFontSize() < 4) {
            config.setFontSize(config.getFontSize() + 1)
            updateTextSizeUi()
        }
    }

    /**
     * Manual look for the new controls: outlined marker tinted by theme, and the slider set to the
     * saved value times ten, so 0.6 gives 6. The saved value is applied to the window directly
     * rather than through setBrightness, so nothing is stored again.
     */
    private fun applyManualBrightnessLight() {
        bindingWrapper?.brightnessTickIvNew?.setImageDrawable(
            ContextCompat.getDrawable(requireActivity(), R.drawable.checkcircle_outlined)
        )

        if (nightMode) {
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIvNew,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
            )
            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#B7B9C3"))

        } else {
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIvNew,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.LightDark40))
            )
            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#A3A4A8"))
        }

        binding.seekBarNew.progress = (CommonLib.getReaderSavedBrightness() * 10).toInt()
        val layoutParams = activity?.window?.attributes
        layoutParams?.screenBrightness = CommonLib.getReaderSavedBrightness()
        // Window attributes are read, changed and assigned back, because the window applies the
        // change only on assignment.
        requireActivity().window!!.attributes = layoutParams
    }

    /**
     * Automatic look for the new controls: blue marker and label, and the system brightness on its
     * 0 to 255 scale is applied, so 128 gives about 0.502f. Passing true to setBrightness stores
     * the -1 marker. If the setting is missing, the exception is recorded and the marker changes
     * already made remain.
     */
    private fun applyAutoBrightnessLight() {
        try {

            bindingWrapper?.brightnessTickIvNew?.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.checkcircleblue)
            )
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIvNew,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.azure900))
            )
            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#068AE2"))

            val brightness =
                Settings.System.getInt(
                    requireContext().contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS
                )

            if (brightness > 0) {
                setBrightness(brightness.toFloat() / 255, true)
            } else {
                setBrightness(0.0f, true)
            }
        } catch (e: Settings.SettingNotFoundException) {
            crashlytics.recordException(
                FolioException("setUIForAutoBrightness", e)
            )
        }
    }

    /**
     * Manual look for the old controls: neutral tick tint, slider from the saved value times ten,
     * and the saved value applied to the window.
     */
    private fun applyManualBrightnessDark() {
        ImageViewCompat.setImageTintList(
            binding.brightnessTickIv,
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.text_dark500))
        )
        binding.seekBar.progress = (CommonLib.getReaderSavedBrightness() * 10).toInt()
        val layoutParams = activity?.window?.attributes
        layoutParams?.screenBrightness = CommonLib.getReaderSavedBrightness()
        requireActivity().window!!.attributes = layoutParams
    }

    /**
     * Automatic look for the old controls: crimson tick, then the system brightness is applied the
     * same way as in applyAutoBrightnessLight, with a missing setting recorded to Crashlytics.
     */
    private fun applyAutoBrightnessDark() {
        try {
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIv,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.crimson))
            )
            val brightness =
                Settings.System.getInt(
                    requireContext().contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS
                )

            if (brightness > 0) {
                setBrightness(brightness.toFloat() / 255, true)
            } else {
                setBrightness(0.0f, true)
            }
        } catch (e: Settings.SettingNotFoundException) {
            crashlytics.recordException(
                FolioException("setUIForAutoBrightness", e)
            )
        }
    }

    /**
     * Old tick toggles the mode. In automatic mode, a negative saved value, it switches to manual
     * at the current system brightness and saves it; otherwise it returns to automatic and stores
     * -1. In both cases the slider follows the system value, so 200 gives 0.784 and progress 7.
     */
    private fun onBrightnessLowClicked(view: View) {
        val brightnessValue = Settings.System.getInt(
            requireContext().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        )
        if (CommonLib.getReaderSavedBrightness() < 0) {
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIv,
                ColorStateList.valueOf(Color.parseColor("#ffffff"))
            )
            if (brightnessValue > 0) {
                val brightness = brightnessValue.toFloat() / 255
                setBrightness(brightness, false)
                binding.seekBar.progress = (brightness * 10).toInt()
            } else {
                setBrightness(0.0f, false)
                binding.seekBar.progress = 0
            }
        } else {
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIv,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.crimson))
            )
            if (brightnessValue > 0) {
                val brightness = brightnessValue.toFloat() / 255
                setBrightness(brightness, true)
                binding.seekBar.progress = (brightness * 10).toInt()
            } else {
                setBrightness(0.0f, true)
                binding.seekBar.progress = 0
            }
        }
    }

    /**
     * New-layout counterpart of onBrightnessLowClicked with the new marker icon, tint and label
     * colour. isEnable records the resulting state for the log: true when switching to automatic,
     * false when switching to manual.
     */
    private fun onAutoBrightnessToggled(view: View) {
        val brightnessValue = Settings.System.getInt(
            requireContext().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        )
        val isEnable: Boolean
        if (CommonLib.getReaderSavedBrightness() < 0) {
            isEnable = false
            bindingWrapper?.brightnessTickIvNew?.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.checkcircle_outlined)
            )
            if (nightMode) {
                ImageViewCompat.setImageTintList(
                    binding.brightnessTickIvNew,
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
                )
                bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#B7B9C3"))

            } else {
                ImageViewCompat.setImageTintList(
                    binding.brightnessTickIvNew,
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.LightDark40))
                )
                bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#A3A4A8"))
            }
            if (brightnessValue > 0) {
                val brightness = brightnessValue.toFloat() / 255
                setBrightness(brightness, false)
                binding.seekBarNew.progress = (brightness * 10).toInt()
            } else {
                setBrightness(0.0f, false)
                binding.seekBarNew.progress = 0
            }
        } else {
            isEnable = true
            bindingWrapper?.brightnessTickIvNew?.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.checkcircleblue)
            )
            ImageViewCompat.setImageTintList(
                binding.brightnessTickIvNew,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.azure900))
            )
            bindingWrapper?.automaticTvNew?.setTextColor(Color.parseColor("#068AE2"))
            if (brightnessValue > 0) {
                val brightness = brightnessValue.toFloat() / 255
                setBrightness(brightness, true)
                binding.seekBarNew.progress = (brightness * 10).toInt()
            } else {
                setBrightness(0.0f, true)
                binding.seekBarNew.progress = 0
            }
        }

        val autoBright = mutableMapOf<String, String>()
        autoBright["user_id"] = CommonLib.getUserId() ?: ""
        autoBright["device_id"] = CommonLib.getDeviceId() ?: ""
        autoBright["entity_type"] = "chapter"
        autoBright["chapter_id"] = "${AppSettings.userEmail}"
        autoBright["book_id"] = "$bookId"
        val autoBrightJson = JSONObject()
        autoBrightJson.put("value", isEnable)
        val autoBrightProps = Gson().toJson(autoBrightJson)
        autoBright["props"] = autoBrightProps

        fireBaseEventUseCase.logEvent("brightness_toggle", autoBright as MutableMap<String, Any>?)
    }

    /**
     * Shared end of all four size buttons: saves config, refreshes both labels, logs text_size and
     * posts ReloadDataEvent so the reader can apply the new size. The size range check is done by
     * the caller, so this method itself accepts any stored size.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTextSizeUi() {
        ConfigStore.saveConfig(activity, config)
        binding.textSizeValueTv.text = "${config.getFontSize() + 1} points"
        if (AnalyticsConfig.launchConfig?.commentEligible == true) {
            // Same three-way mapping as in setupViews: at or below 2 becomes Small at 2, 3 is
            // Medium, 4 is Large, and in day mode the button at the end of the range is greyed.
            if (config.getFontSize() <= 2) {
                config.setFontSize(2)
                if (!nightMode) {
                    bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#9ea1ae"))
                    bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                }
                bindingWrapper?.textSizeValueTvNew?.text = "Small"
            } else if (config.getFontSize() == 3) {
                if (!nightMode) {
                    bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                    bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                }
                bindingWrapper?.textSizeValueTvNew?.text = "Medium"
            } else if (config.getFontSize() == 4) {
                if (!nightMode) {
                    bindingWrapper?.plusTvNew?.setColorFilter(Color.parseColor("#9ea1ae"))
                    bindingWrapper?.minusTvNew?.setColorFilter(Color.parseColor("#0D1536"))
                }
                bindingWrapper?.textSizeValueTvNew?.text = "Large"
            }
        }
        val eventData = mutableMapOf<String, String>()
        eventData["user_id"] = CommonLib.getUserId() ?: ""
        eventData["device_id"] = CommonLib.getDeviceId() ?: ""
        eventData["entity_type"] = "chapter"
        eventData["chapter_id"] = "${AppSettings.userEmail}"
        eventData["book_id"] = "$bookId"
        val textSizeJSON = JSONObject()
        // The logged value is whatever text the new label holds, such as Small, Medium or Large,
        // even when an old-layout button made the change.
        textSizeJSON.put("value", "${bindingWrapper?.textSizeValueTvNew?.text}")
        val textSizeProps = Gson().toJson(textSizeJSON)
        eventData["props"] = textSizeProps
        fireBaseEventUseCase.logEvent("text_size", eventData as MutableMap<String, Any>?)
        EventBus.getDefault().post(ReloadDataEvent())
    }

    /**
     * Manual values are stored with anything at or below 0 saved as 0.0f; automatic mode stores
     * the -1.0f marker instead. Either way the given brightness is applied to the window, so
     * automatic mode still sets a concrete level taken from the system setting.
     */
    private fun setBrightness(brightness: Float, isAutoBrightness: Boolean) {
        if (!isAutoBrightness) {
            if (brightness > 0) {
                CommonLib.setReaderSavedBrightness(brightness)
            } else {
                CommonLib.setReaderSavedBrightness(0.0f)
            }
        } else {
            CommonLib.setReaderSavedBrightness(-1.0f)
        }
        // The window applies the new brightness only when the changed attributes are assigned
        // back.
        val layoutParams = requireActivity().window!!.attributes
        layoutParams.screenBrightness = brightness
        requireActivity().window!!.attributes = layoutParams
    }

    /**
     * The switch's state after the click picks the target: checked means night, unchecked means
     * day. If the sheet is already in that mode it returns before logging; otherwise it toggles,
     * dismisses, and then logs night_mode_toggle with true for night and false for day.
     */
    private fun onNightModeToggled(view: View) {
        if (bindingWrapper?.themeSwitch?.isChecked == true) {
            EventBus.getDefault().post(SetInfoLightThemeImageEvent(true))
            if (nightMode) {
                return
            } else {
                toggleNightMode()
                dismiss()
            }

            val eventData = mutableMapOf<String, String>()
            eventData["user_id"] = CommonLib.getUserId() ?: ""
            eventData["device_id"] = CommonLib.getDeviceId() ?: ""
            eventData["entity_type"] = "chapter"
            eventData["chapter_id"] = "${AppSettings.userEmail}"
            eventData["book_id"] = "$bookId"
            val dayNightMode = JSONObject()
            dayNightMode.put("value", true)
            val textSizeProps = Gson().toJson(dayNightMode)
            eventData["props"] = textSizeProps
            fireBaseEventUseCase.logEvent("night_mode_toggle", eventData as MutableMap<String, Any>?)

        } else {
            EventBus.getDefault().post(SetInfoDarkThemeImageEvent(true))
            if (nightMode) {
                toggleNightMode()
                dismiss()
            } else {
                return
            }

            val eventData = mutableMapOf<String, String>()
            eventData["user_id"] = CommonLib.getUserId() ?: ""
            eventData["device_id"] = CommonLib.getDeviceId() ?: ""
            eventData["entity_type"] = "chapter"
            eventData["chapter_id"] = "${AppSettings.userEmail}"
            eventData["book_id"] = "$bookId"
            val dayNightMode = JSONObject()
            dayNightMode.put("value", false)
            val textSizeProps = Gson().toJson(dayNightMode)
            eventData["props"] = textSizeProps
            fireBaseEventUseCase.logEvent("night_mode_toggle", eventData as MutableMap<String, Any>?)
        }
    }

    /**
     * When commentEligible is true it logs share_initiated with source mid_chapter; it then always
     * asks the host through EventBus to open the share sheet and closes.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun onShareClicked(view: View) {
        if (AnalyticsConfig.launchConfig?.commentEligible == true) {
            val eventDataVertical = mutableMapOf<String, String>()
            eventDataVertical["user_id"] = CommonLib.getUserId() ?: ""
            eventDataVertical["chapter_id"] = "${AppSettings.userEmail}"
            eventDataVertical["book_id"] = "$bookId"
            eventDataVertical["source"] = "mid_chapter"
            fireBaseEventUseCase.logEvent(
                "share_initiated",
                eventDataVertical as MutableMap<String, Any>?
            )
        }
        EventBus.getDefault().post(CallOpenShareSheetEvent(true))
        dismiss()
    }

    /**
     * Same shape as onShareClicked, but it logs comments_viewed and posts
     * CallOpenCommentSheetEvent.
     */
    private fun onCommentsClicked(view: View) {
        if (AnalyticsConfig.launchConfig?.commentEligible == true) {
            val eventData = mutableMapOf<String, String>()
            eventData["user_id"] = CommonLib.getUserId() ?: ""
            eventData["chapter_id"] = "${AppSettings.userEmail}"
            eventData["book_id"] = "$bookId"
            eventData["source"] = "mid_chapter"
            fireBaseEventUseCase.logEvent(
                "comments_viewed",
                eventData as MutableMap<String, Any>?
            )
        }
        EventBus.getDefault().post(CallOpenCommentSheetEvent(true))
        dismiss()
    }

    //like button
    @SuppressLint("ResourceAsColor")
    private fun onLikeClicked(view: View) {
        if (CommonLib.isLoggedIn() && context != null && context?.applicationContext != null) {
            if (AppSettings.isSubscribed == true) {
                AppSettings.isSubscribed = false
                bindingWrapper?.likeBtn?.setImageDrawable(resources.getDrawable(R.drawable.heart_outline_grey, null))
                bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#1AFFFFFF"))
                val country = AppSettings.userCountry
                // The count in AppSettings.userCountry is adjusted only when it is non-null and
                // contains no lowercase k. Example: "12" becomes "11 Likes"; "2" becomes "1 Like".
                // The singular form is used for any result of 1 or less, so 0 reads "0 Like".
                if (country != null && !country.contains("k")) {
                    val likeCount = (parseInteger(AppSettings.userCountry) - 1)
                    AppSettings.userCountry = likeCount.toString()
                    if (likeCount > 1) {
                        bindingWrapper?.likeText?.text = "${AppSettings.userCountry} Likes"
                    } else {
                        bindingWrapper?.likeText?.text = "${AppSettings.userCountry} Like"
                    }
                }
                if (AnalyticsConfig.launchConfig?.commentEligible == true) {
                    val eventDataUnlike = mutableMapOf<String, String>()
                    eventDataUnlike["user_id"] = CommonLib.getUserId() ?: ""
                    eventDataUnlike["chapter_id"] = "${AppSettings.userEmail}"
                    eventDataUnlike["book_id"] = "$bookId"
                    eventDataUnlike["type"] = "like"
                    eventDataUnlike["source"] = "mid_chapter"
                    fireBaseEventUseCase.logEvent(
                        "like_added",
                        eventDataUnlike as MutableMap<String, Any>?
                    )
                }
                EventBus.getDefault().post(CallLikeUnlikeEvent(false))
            } else {
                AppSettings.isSubscribed = true
                bindingWrapper?.likeBtn?.setImageDrawable(resources.getDrawable(R.drawable.heart_crimson, null))
                bindingWrapper?.likeBtn?.setColorFilter(Color.parseColor("#e51a4d"))
                val country = AppSettings.userCountry
                if (country != null && !country.contains("k")) {
                    // Liking adds one to the stored count: "1" becomes "2 Likes".
                    val likeCount = (parseInteger(AppSettings.userCountry) + 1)
                    AppSettings.userCountry = likeCount.toString()
                    if (likeCount > 1) {
                        bindingWrapper?.likeText?.text = "${AppSettings.userCountry} Likes"
                    } else {
                        bindingWrapper?.likeText?.text = "${AppSettings.userCountry} Like"
                    }
                }
                if (AnalyticsConfig.launchConfig?.commentEligible == true) {
                    val analytics = mutableMapOf<String, String>()
                    analytics["user_id"] = CommonLib.getUserId() ?: ""
                    analytics["chapter_id"] = "${AppSettings.userEmail}"
                    analytics["book_id"] = "$bookId"
                    analytics["type"] = "undo_like"
                    analytics["source"] = "mid_chapter"
                    fireBaseEventUseCase.logEvent(
                        "like_added",
                        analytics as MutableMap<String, Any>?
                    )
                }
                EventBus.getDefault().post(CallLikeUnlikeEvent(true))
            }

        } else {
            CommonLib.showToast(context?.getString(R.string.Please_log_in_first))
            dismiss()
        }
    }

    /**
     * Back press or an outside tap notifies FolioUtils; the framework then calls onDismiss as
     * well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        FolioUtils.onSheetClosed(
            activity
        )
    }

    /**
     * Runs for every way the sheet closes, including dismiss calls from the handlers above.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val context = context
        // Dismiss only notifies the host when it is a FolioActivity.
        if (context is FolioActivity) {
            context.onDisplaySettingsDismissed()
            context.setDisplaySettingsOpen(false)
        }
    }

    /**
     * Injection happens before any view or handler exists, so fireBaseEventUseCase is ready when
     * setupViews attaches listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.getInstance().getAppComponent().injectReaderSettingsSheet(this)
    }

    /**
     * Chooses which set of controls is shown. With commentEligible true the new header and action
     * strip are shown and the old panels hidden; otherwise the reverse. setupViews later sets the
     * topics row again from its own flag.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingWrapper = DisplaySettingsBottomsheetBinding.inflate(inflater, container, false)

        if (AnalyticsConfig.launchConfig?.commentEligible == true) {
            bindingWrapper?.chapterNameTxt?.text = AppSettings.userName
            bindingWrapper?.baseSettingsContainer?.visibility = View.GONE
            bindingWrapper?.flexibleTopContainer?.visibility = View.GONE
            bindingWrapper?.implicitPlaylistContainer?.visibility = View.GONE
            bindingWrapper?.stripLayout?.visibility = View.VISIBLE
            bindingWrapper?.flexibleTopContainerNew?.visibility = View.GONE
            bindingWrapper?.headerContainerNew?.visibility = View.VISIBLE
            context?.let {
                // Each icon gets dark_night in MULTIPLY mode; setupViews later sets a colour
                // filter on every one of these same views in both theme branches.
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.likeBtn?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }
            context?.let {
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.shareIcon?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }
            context?.let {
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.shareBtn?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }
            context?.let {
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.sunnyLowIvNew?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }
            context?.let {
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.sunnyHighIvNew?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }
            context?.let {
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.minusTvNew?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }
            context?.let {
                val nightColor = ContextCompat.getColor(it, R.color.dark_night)
                bindingWrapper?.plusTvNew?.setColorFilter(nightColor, PorterDuff.Mode.MULTIPLY)
            }

            // On the reader's last page the like, comment and share strip is hidden.
            if (viewModel.isLastPage()) {
                bindingWrapper?.stripLayout?.visibility = View.GONE
            }

        } else {
            bindingWrapper?.baseSettingsContainer?.visibility = View.VISIBLE
            bindingWrapper?.flexibleTopContainer?.visibility = View.VISIBLE
            bindingWrapper?.implicitPlaylistContainer?.visibility = View.VISIBLE
            bindingWrapper?.stripLayout?.visibility = View.GONE
            bindingWrapper?.flexibleTopContainerNew?.visibility = View.GONE
            bindingWrapper?.headerContainerNew?.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Order matters here: mark the sheet open on the host, create the handler, read the arguments,
     * load config, capture the callback, then call setupViews last because it depends on all of
     * these. The host must be a FolioActivity, since the cast throws otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val folioActivity = context as FolioActivity
        folioActivity.setDisplaySettingsOpen(true)
        uiHandler = Handler()
        // Missing arguments leave bookId and contentType null and addedToLibrary false.
        bookId = arguments?.getString(BOOK_ID)
        contentType = arguments?.getString(CONTENT_TYPE)
        addedToLibrary = arguments?.getBoolean(ADDED_TO_LIBRARY) ?: false

        // A saved Config must exist; the non-null assertion throws when ConfigStore returns null.
        config = ConfigStore.getSavedConfig(activity)!!

        val activity = activity
        if (activity is FolioActivity) {
            activityCallback = activity
        }

        // The listener is never removed, so onLayoutReady runs again on every layout pass of the
        // sheet.
        view.viewTreeObserver.addOnGlobalLayoutListener { onLayoutReady() }
        config = ConfigStore.getSavedConfig(activity)!!
        setupViews()

    }

    /**
     * Adjust the layout params so that the sheet fills the whole screen upon opening
     */
    private fun onLayoutReady() {
        // The dialog from a BottomSheetDialogFragment is a BottomSheetDialog, and the Material
        // container view is looked up by its library id.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        // Expanded with a peek height of 0, so the sheet opens fully and has no partly collapsed
        // resting state.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.peekHeight = 0

        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams
            // Making the container match its parent lets the sheet cover the whole screen.
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layoutParams
        }

        // A transparent container lets the layout's own rounded backgrounds and root area show
        // through.
        bottomSheet?.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    // Fails with a NullPointerException whenever the comment count view is present
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBottomCommentsCount(updateBottomCommentsCountEvent: UpdateBottomCommentsCountEvent) {
        if (bindingWrapper?.commentText != null) {
            throw NullPointerException()
        }
    }

    companion object {
        val TAG = ReaderSettingsSheet::class.java.simpleName
        /**
         * Argument keys used only by newInstance to write and onViewCreated to read, so both must
         * keep the same names.
         */
        private const val BOOK_ID = "BOOK_ID"
        private const val ADDED_TO_LIBRARY = "ADDED_TO_LIBRARY"
        private const val CONTENT_TYPE = "CONTENT_TYPE"

        /**
         * Packs the three values into the arguments bundle; bookId and contentType may be null,
         * and onViewCreated reads addedToLibrary back with false as the fallback.
         */
        fun newInstance(
            bookId: String?,
            addedToLibrary: Boolean,
            contentType: String?
        ): ReaderSettingsSheet {

            val fragment = ReaderSettingsSheet()
            fragment.arguments = bundleOf(
                BOOK_ID to bookId,
                ADDED_TO_LIBRARY to addedToLibrary,
                CONTENT_TYPE to contentType
            )

            return fragment
        }
    }

}
