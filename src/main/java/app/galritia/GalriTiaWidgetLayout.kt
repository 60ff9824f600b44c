/*
 * Lets GalriTiaModuleScreen be placed in a classic Android view tree. initView creates a
 * ComposeView, builds the screen state from the given list and module name inside that view's
 * composition, and adds the view to this FrameLayout.
 */
package app.galritia

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView

import com.prinelix.novel.app.ui.compose.screens.features.galriTia.states.ShortStoryHomeScreenState
import com.prinelix.novel.model.GalriTiaEntity

class GalriTiaWidgetLayout(context: Context) : FrameLayout(context) {

    fun initView(galriTia: List<GalriTiaEntity>, moduleName: String){
        val composeView = ComposeView(context)
        composeView.setContent {
            // The state is remembered inside this ComposeView's composition.
            val screenState: ShortStoryHomeScreenState by ShortStoryHomeScreenState.rememberShortStoryScreenState(
                galriTia = galriTia,
                moduleName = moduleName
            )

            GalriTiaModuleScreen(screenState)
        }
        addView(composeView)
    }

}
