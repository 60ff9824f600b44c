/*
 * The tracker must be assigned before first use; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package app.book.ui

import androidx.lifecycle.ViewModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

/**
 * The view model of a book's audio, given the analytics tracker by AudioUseCaseInjector.
 */
class AudioViewModel : ViewModel() {
    lateinit var analyticsTracker: AnalyticsTracker
}
