/*
 * Shows book covers that the user can toggle in and out of a selection capped at 30, and logs
 * impressions for covers that become visible. Selected book ids and their first chapter ids live
 * in two lists owned by the caller, which this adapter changes in step with each other. Each bound
 * row is tagged with its bookId, and positionsByTag records where that id was last bound. The
 * visibility tracker's callback uses that map to turn visible views back into positions for the
 * event logger. The cover size is chosen once per view holder from layoutType.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.makeramen.roundedimageview.RoundedImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.TopSourceModel
import app.databinding.NovelLikeItemBinding
import app.share.ImageLoader
import app.share.VisibilityTracker
import app.share.orEmptyList
import app.share.toPxFloat
import app.viewmodel.SearchViewModel
import java.util.WeakHashMap

class ExitRecommendationAdapter(
    private val context: Context,
    private val listOfShows: ExitRecommendationData,
    private val listOfSelectedShows: ArrayList<String>,
    private val listOfSelectedShowsChapter: ArrayList<String>,
    private val onShowSelectedListener: OnShowSelectedListener,
    private val layoutType: Int,
    private val userViewModel: SearchViewModel
) : BasePostAdapter() {

    /**
     * Cover sizes for the three layout types, derived from the screen width once at construction.
     * Full covers are the screen width minus 28dp, with a height of 0.56 of that width. Third
     * covers are square, splitting what is left after 4 × 14dp into three. Half covers split what
     * is left after 3 × 14dp into two and are 1.5 times as tall. For example, with a 1080 px
     * screen and dpToPx(42f) giving 126, the width is 477 and the height is 477 + 238 = 715.
     */
    private var fullWidth: Int = (CommonLib.getScreenWidthPixels(context) - CommonLib.dpToPx(28f)).toInt()
        private var fullHeight: Int = (fullWidth * .56).toInt()
        private var thirdWidth: Int = (CommonLib.getScreenWidthPixels(context) - (CommonLib.dpToPx(14f * 4).toInt())) / 3
        private var thirdHeight: Int = thirdWidth
        private var halfWidth: Int = (CommonLib.getScreenWidthPixels(context) - (CommonLib.dpToPx(14f * 3).toInt())) / 2
            private var halfHeight: Int = halfWidth + (halfWidth * 0.5).toInt()
            /**
             * Maps a row's tag (its bookId) to the position it was last bound at. If a bookId
             * appears twice, the later bind overwrites the earlier position.
             */
            private val positionsByTag = WeakHashMap<Any?, Int>()
              private var selectedPosition = -1
              /**
               * impressionTracker is nullable, so if initImpressionTracking leaves it null,
               * neither the scheduled check nor the listener is set up.
               */
              init {
                      initImpressionTracking()
                              impressionTracker?.scheduleCheck()
                              impressionTracker?.addListener(object : VisibilityTracker.VisibilityListener {
            override fun onViewsVisible(views: List<View?>) {
                        sendImpressions(views.filterNotNull())
                                }


            override fun getViews(): List<View> = attachedViews.orEmptyList()
                        // Reports selectedPosition, which this adapter leaves at -1.
                        override fun getPosition(): Int = selectedPosition
                              })
            }

            /**
             * Each visible view produces one novel impression, with entityPosition set to the bind
             * position found through its tag. Views whose tag was never recorded are skipped.
             * Because the try wraps the whole loop, one failure stops the rest of that batch; the
             * error is printed and sent to Crashlytics instead of being thrown.
             */
            private fun sendImpressions(views: List<View>) {
                        try {
                                    for (view in views) {
                                                    val pos = positionsByTag[view.tag] ?: -1
                                                    if (pos == -1) continue
                                                    val topSourceModel = TopSourceModel()
                                                    topSourceModel.screenName = "novel_like_fragment"
                                                    // Falls back to a fixed module name when the data
                                                    // has none.
                                                    topSourceModel.moduleName = listOfShows.moduleName ?: "onboarding_feed_screen"
                                                    topSourceModel.algoName = listOfShows.algoName
                                                    topSourceModel.moduleId = listOfShows.moduleId.toString()
                                                    topSourceModel.modulePosition = listOfShows.modulePosition.toString()
                                                    topSourceModel.entityPosition = pos.toString()
                                                    topSourceModel.entityType = "novel"
                                                    userViewModel.getEventLogger().trackNovelImpression(topSourceModel)
                                            }
                                    } catch (e: Exception) {
                                                e.printStackTrace()
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                        } catch (t: Throwable) {
                                                t.printStackTrace()
                                                FirebaseCrashlytics.getInstance().recordException(t)
                                        }

                }

    interface OnShowSelectedListener {

        /**
         * @param limit indicates if the user has exceeded add shows limit
         * @param selected indicates if the show has been added or removed from selected list
         */
        fun onShowSelected(limit: Boolean, selected: Boolean, position: Int)
    }

    /**
     * Toggles one book. If it is already selected, its id and first chapter id are removed and
     * (false, false) is reported. If it is not selected and fewer than 30 are held, both ids are
     * added and (false, true) is reported. Otherwise (true, false) is reported and the lists are
     * left unchanged. For example, with 30 already chosen, tapping a new cover only reports the
     * limit.
     */
    private fun onItemClicked(data: ExitRecommendationData.ExitBookModelData, position: Int, adapterPosition: Int, view: View) {
        if (listOfSelectedShows.contains(data.bookId)) {
            listOfSelectedShows.remove(data.bookId)
            listOfSelectedShowsChapter.remove(data.firstChapterId)
            onShowSelectedListener.onShowSelected(false, false, position)
        } else {
            // A size of 29 still allows an add, so at most 30 ids are ever held.
            if (listOfSelectedShows.size < 30) {
                listOfSelectedShows.add(data.bookId.toString())
                listOfSelectedShowsChapter.add(data.firstChapterId.toString())
                onShowSelectedListener.onShowSelected(false, true, position)
            } else {
                onShowSelectedListener.onShowSelected(true, false, position)
            }
        }
        // Rebinding only the tapped row is enough, because the overlay state depends only on that
        // row's bookId.
        notifyItemChanged(adapterPosition)
    }

    override fun getItemCount(): Int {
        // books must be non-null; the !! throws otherwise.
        return listOfShows.books!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val showViewHolder = holder as ShowViewHolder
        // The book is read at the holder's adapterPosition, while the tag map and the click
        // callback use the position passed in.
        val adapterPosition = showViewHolder.adapterPosition
        val show = listOfShows.books!![adapterPosition]

        // The tag is the link that sendImpressions later uses to find this row's position.
        holder.itemView.tag = show.bookId
                                  positionsByTag[show.bookId] = position
        ImageLoader.loadImage(showViewHolder.showImage, show.imageUrl, false)

        // The overlay is visible exactly when the bookId is in the caller's selected list, so
        // rebinding always reflects the latest toggle.
        if (listOfSelectedShows.contains(show.bookId)) {
            showViewHolder.showSelectedOverlay.apply {
                visibility = View.VISIBLE
            }
        } else {
            showViewHolder.showSelectedOverlay.apply {
                visibility = View.GONE
            }
        }

        // Replaced on each bind so a recycled holder toggles the book it now shows.
        showViewHolder.itemView.setOnClickListener {
            onItemClicked(show, position, adapterPosition, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder {
        val viewBinding =
            NovelLikeItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

        // The casts require the inflated root to carry RecyclerView.LayoutParams and the image to
        // sit in a FrameLayout.
        val rootLayoutParams = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        val imageLayoutParams =
            viewBinding.novelImage.layoutParams as FrameLayout.LayoutParams

        // 1 gives a full-width cover with 14dp top and start margins, 2 gives a half cover and 3
        // gives a third. Any other value keeps the sizes from the layout file, though gravity is
        // still set to centre below.
        when (layoutType) {
            1 -> {
                rootLayoutParams.apply {
                    width = fullWidth
                    height = fullHeight
                    topMargin = 14.toPxFloat().toInt()
                    marginStart = 14.toPxFloat().toInt()
                }
                imageLayoutParams.apply {
                    width = fullWidth
                    height = fullHeight
                }

            }
            2 -> {
                rootLayoutParams.apply {
                    width = halfWidth
                    height = halfHeight
                }
                imageLayoutParams.apply {
                    width = halfWidth
                    height = halfHeight
                }
            }
            3 -> {
                rootLayoutParams.apply {
                    width = thirdWidth
                    height = thirdHeight
                }
                imageLayoutParams.apply {
                    width = thirdWidth
                    height = thirdHeight
                }
            }
        }

        viewBinding.root.layoutParams = rootLayoutParams
        imageLayoutParams.gravity = Gravity.CENTER
        viewBinding.novelImage.layoutParams = imageLayoutParams

        return ShowViewHolder(viewBinding)
    }

    inner class ShowViewHolder(binding: NovelLikeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            val showImage: RoundedImageView = binding.novelImage

        /**
         * The selection overlay is the image container, which onBindViewHolder shows or hides.
         */
        val showSelectedOverlay: FrameLayout = binding.imageContainer

        }
}
