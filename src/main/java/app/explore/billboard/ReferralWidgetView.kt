/*
 * Displays a referral callout image sized to the screen width, taking its image source from the
 * first entity in the list. A tap posts ReferralCalloutClickEvent(true) on the default EventBus.
 */
package app.explore.billboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.events.ReferralCalloutClickEvent
import app.share.ImageLoader
import com.prinelix.novel.R
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ReferralModel
import org.greenrobot.eventbus.EventBus

/**
 * A null context throws here, during construction.
 */
class ReferralWidgetView(context: Context?) : FrameLayout(context!!) {

    private var context: Context = context!!

    fun bind(entityList: MutableList<BaseEntity<*>>,context: Context?){
        val screenWidth = CommonLib.getScreenWidthPixels(context)
        // The callout is 31% as tall as the screen is wide; for example, 1080 px gives 334 px,
        // since toInt truncates 334.8.
        val calloutHeight = (screenWidth * 0.31).toInt()

        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.referral_module_layout,null)
        addView(view)
        // The cast holds because addView without params gives the child the frame's default
        // FrameLayout.LayoutParams.
        view.layoutParams =
            (view.layoutParams as LayoutParams).apply {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT

            }

        val image = view.findViewById<ImageView>(R.id.referral_callout)
        image.layoutParams =
            (image.layoutParams as LinearLayout.LayoutParams).apply {
                width = screenWidth
                height = calloutHeight
            }
        // Expects at least one entity whose data is a ReferralModel; its first component is used
        // as the image source.
        ImageLoader.loadSized(
            context,
            image,
            (entityList[0] as BaseEntity<*>).data.let { (it as ReferralModel).component1() },
            0, 0
        )
        image.setOnClickListener(::onCalloutClicked)
    }

    private fun onCalloutClicked(v:View){
        EventBus.getDefault().post(ReferralCalloutClickEvent(true))
    }
}
