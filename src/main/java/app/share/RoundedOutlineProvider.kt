/*
 * Gives a view a rounded-rectangle outline over its full width and height, with the corner radius
 * passed through CommonLib.dpToPx.
 */
package app.share

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.prinelix.novel.app.shared.CommonLib

class RoundedOutlineProvider(private var cornerRadius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view!!.width, view.height, CommonLib.dpToPx(cornerRadius))
    }
}
