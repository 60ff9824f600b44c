/*
 * Gives a ViewPager three full-bleed pictures. Each page is an ImageView built in code and cropped
 * to fill; it is added to the container in instantiateItem and removed in destroyItem.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.prinelix.novel.R

/**
 * The three pictures of the number-login screen's pager (NumberLoginActivity); that screen changes
 * its two lines of text and the page indicator with the page.
 */
class OnboardingPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * The page count follows this array, so adding a drawable here adds a page.
     */
    private val images = intArrayOf(R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3)

    override fun getCount() = images.size

    /**
     * The page object returned by instantiateItem is the ImageView itself, so a view matches its
     * page by identity.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setImageResource(images[position])
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
