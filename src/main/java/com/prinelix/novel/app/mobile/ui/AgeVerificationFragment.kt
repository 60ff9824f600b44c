/*
 * Inflates the age screen, records a screen view with the analytics tracker, and lets its host
 * scroll it to the bottom. The tracker is injected in onAttach, before onCreateView reads it. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.IntermediateAgeBinding
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

/**
 * The age screen (intermediate_age_screen). FeedActivity scrolls it to the bottom whenever the
 * keyboard opens or closes, so the lower fields stay reachable.
 */
class AgeVerificationFragment : Fragment() {

    @JvmField
    var fireBaseEventUseCase: AnalyticsTracker? = null

    private var binding: IntermediateAgeBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        RadioLyApplication.instance.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fireBaseEventUseCase?.trackScreenView("age_verification")
        return IntermediateAgeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, scrollToBottom does nothing.
        binding = null
    }

    fun scrollToBottom() {
        // post delays the scroll until after pending layout. The binding is read again inside the
        // runnable because the view may be gone by the time it runs.
        binding?.scrollView?.post { binding?.scrollView?.fullScroll(View.FOCUS_DOWN) }
    }
}
