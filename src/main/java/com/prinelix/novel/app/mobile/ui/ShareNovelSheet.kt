/*
 * Shows a bottom sheet that invites the user to join a Telegram group, built in Compose inside a
 * ComposeView. Its content comes from fragment arguments: Args.show writes them into a Bundle, and
 * fromBundle reads them back through the lazy args property. The lazy viewModel depends on the
 * injected factory, so onCreate injects first, then records a view event. Each tap on the join
 * button records a click. It then opens the group link in the Telegram app, or shows a toast when
 * that app is missing.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.resources.R

import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.NovelAsyncImage
import app.designsystem.base.NovelIcon
import app.designsystem.base.PlainNovelText
import app.share.getParcelableCompat
import app.galritia.GalriTiaViewModel
import theme.NovelBlack
import theme.NovelWhite
import theme.TelegramBlue
import app.viewmodel.ViewModelFactory

import javax.inject.Inject

class ShareNovelSheet : BottomSheetDialogFragment() {

    /**
     * Filled by the component inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it lasts as long as the
     * fragment does. It is built on first access, and that access needs factory to be set.
     */
    private val viewModel: GalriTiaViewModel by lazy {
        ViewModelProvider(this, factory)[GalriTiaViewModel::class.java]
    }

    /**
     * Arguments are read only on first use, which happens during composition or a click, after the
     * fragment has its arguments; a null bundle gives an Args whose fields are all null.
     */
    private val args by lazy { fromBundle(arguments) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        // The return type is narrowed to ComposeView, which is allowed because it is a subtype of
        // the View that onCreateView declares.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is disposed
            // when onDestroyView runs rather than when the window detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                MaterialTheme {
                    // The background draws the white fill with rounded top corners, and the clip
                    // then keeps the children inside that same shape; both shapes use 18.dp so
                    // they line up.
                    Column(
                        Modifier
                            .background(
                                color = NovelWhite,
                                shape = RoundedCornerShape(
                                    topStart = 18.dp, topEnd = 18.dp
                                )
                            )
                            .clip(
                                RoundedCornerShape(
                                    topStart = 18.dp, topEnd = 18.dp
                                )
                            )
                    ) {

                        // Close icon at the top end; tapping it dismisses the sheet.
                        NovelIcon(
                            painter = painterResource(R.drawable.cancel),
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.End)
                                .clickable {
                                    dismiss()
                                },
                        )

                        PlainNovelText(
                            text = "Join the Telegram Group",
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.CenterHorizontally),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.W600,
                                color = NovelBlack,
                                lineHeight = 30.sp,
                                textAlign = TextAlign.Center
                            ),
                        )

                        PlainNovelText(
                            text = "Telegram Group has the community of writers to support you",
                            modifier = Modifier
                                .padding(horizontal = 40.dp)
                                .align(Alignment.CenterHorizontally),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                color = NovelBlack,
                                lineHeight = 24.sp,
                                textAlign = TextAlign.Center
                            )
                        )

                        // The image appears only when both details and imageIcon are non-null;
                        // inside run, this is the imageIcon value, which is passed as the image
                        // model.
                        args.details?.imageIcon?.run {
                            NovelAsyncImage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(64.dp, 16.dp)
                                    .align(Alignment.CenterHorizontally),
                                model = this,
                            )
                        }

                        // The label lets the early return below leave only this lambda. The lambda
                        // is built on each recomposition and called from the button's clickable.
                        val openTelegram = openTelegram@{
                            viewModel.trackJoinGroupClicked()
                            // With no details or no groupLink there is nothing to open, so the tap
                            // only records the click.
                            val link = args.details?.groupLink ?: return@openTelegram
                            // Uri.parse does not validate the link; an unusable value surfaces
                            // only when the activity is resolved.
                            val uri = Uri.parse(link)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Limiting the intent to this package means only the Telegram app can
                            // handle it, with no chooser and no browser fallback.
                            intent.setPackage("org.telegram.messenger");
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // this@apply is the ComposeView, so its context is the fragment's
                                // context.
                                Toast.makeText(this@apply.context, "App Not installed", Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Modifier order matters here: the padding comes before the background, so
                        // the blue fill is inset 16.dp at the sides and 36.dp from the bottom. The
                        // clickable area is the 48.dp-high box inside that padding.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 36.dp)
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(
                                    color = TelegramBlue,
                                    shape = RoundedCornerShape(6.dp),
                                )
                                .clickable {
                                    openTelegram()
                                }
                                .clip(RoundedCornerShape(6.dp)),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            PlainNovelText(
                                text = "Join Telegram Group",
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W600,
                                    color = NovelWhite,
                                    lineHeight = 21.sp
                                )
                            )

                            HorizontalSpacer(4.dp)

                            NovelIcon(
                                painter = painterResource(com.prinelix.novel.R.drawable.telegram),
                                tint = NovelWhite,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, com.prinelix.novel.R.style.NovelRoundedBottomSheetDialogTheme)
        // Injection must come before the next line, because trackJoinGroupViewed forces the lazy
        // viewModel, which needs factory.
        RadioLyApplication.getInstance().getMainActivityComponent().inject(this)

        // This runs on every onCreate, including when the fragment is recreated after a
        // configuration change, so one visible sheet can record more than one view.
        viewModel.trackJoinGroupViewed()
    }

    /**
     * Only details is read by the sheet's UI; all three fields travel through the Bundle under the
     * keys that fromBundle reads.
     */
    data class Args(
        val details: BookModel.TelegramDetails?,
        val bookId: String?,
        val bookImageUrl: String?
    ) {
        /**
         * A new fragment is built on each call, so showing twice stacks two sheets under the same
         * tag.
         */
        fun show(fm: FragmentManager) {
            val bundle = bundleOf(
                "SHARE_DETAILS" to details,
                "BOOK_ID" to bookId,
                "BOOK_IMAGE_URL" to bookImageUrl,
            )
            val frag = ShareNovelSheet().apply {
                arguments = bundle
            }
            // After the host has saved state, showing would commit a fragment transaction that
            // FragmentManager rejects; in that case the call does nothing and the sheet is not
            // shown.
            if (fm.isStateSaved.not()) {
                frag.show(fm, "ShareNovelSheet")
            }
        }
    }
    companion object {
        /**
         * The keys must match those in Args.show. A missing key or a null bundle gives null fields
         * rather than an error.
         */
        fun fromBundle(bundle: Bundle?): Args {
            return Args(
                bundle?.getParcelableCompat(
                    "SHARE_DETAILS",
                    BookModel.TelegramDetails::class.java
                ),
                bundle?.getString("BOOK_ID"),
                bundle?.getString("BOOK_IMAGE_URL")
            )
        }
    }
}
