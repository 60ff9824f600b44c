/*
 * Pairs a story with an ImageView exposed as Java fields; the selection flag starts false.
 */
package app.events

import android.widget.ImageView
import com.prinelix.novel.app.models.StoryModel

class StoryImageTransition(@JvmField val storyModel: StoryModel, @JvmField val imageView: ImageView) {
    var isSelected:Boolean = false
}
