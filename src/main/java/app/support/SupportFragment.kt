/*
 * Shows a list of support options taken from the launch configuration, with a custom divider
 * between rows, or hides the list when there are none. Dependencies are injected in onCreate,
 * which has to run before onCreateView because that method already calls the analytics tracker.
 * Each time a view is created, the fragment reports "Support" as the screen name over EventBus and
 * to analytics, and destroying the fragment reports "Settings".
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.prinelix.novel.R
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase
import app.base.BaseFragment
import androidx.lifecycle.ViewModel
import app.databinding.SupportFragmentBinding
import app.events.ScreenNameEvent
import app.share.hide
import app.share.show
import org.greenrobot.eventbus.EventBus

class SupportFragment : BaseFragment<SupportFragmentBinding, ViewModel>() {

    /**
     * Both fields are lateinit and are filled by the injection in onCreate, so reading either
     * before it runs throws UninitializedPropertyAccessException.
     */
    lateinit var userUseCase: UserUseCase
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    override fun createBinding(): SupportFragmentBinding {
        return SupportFragmentBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (RadioLyApplication.instance.appComponent()).inject(this)
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        getBinding().run {
            val options = AnalyticsConfig.launchConfig?.supportOptions

            // isNullOrEmpty covers both a missing launch configuration and an empty option list,
            // and either case hides the list.
            if (!options.isNullOrEmpty()) {
                recyclerviewSupport.run {
                    // If the divider drawable cannot be found, the decoration keeps the default
                    // divider it was created with.
                    val dividerDecoration = DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        // Set the desired drawable
                        ContextCompat.getDrawable(context, R.drawable.player_divider)?.let {
                            setDrawable(it)
                        }
                    }

                    addItemDecoration(dividerDecoration)
                    adapter = SupportOptionAdapter(AnalyticsConfig.launchConfig?.supportOptions!!, fireBaseEventUseCase)
                    show()
                }
            } else recyclerviewSupport.hide()
        }

    }

    companion object {
        @Suppress("unused")
        fun newInstance(): SupportFragment = SupportFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is posted before super.onCreateView, so the screen name goes out each time a view
        // is created, including when the fragment comes back from the back stack.
        EventBus.getDefault().post(ScreenNameEvent("Support"))
        fireBaseEventUseCase.logScreenEvent("support")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(ScreenNameEvent("Settings"))
    }
}
