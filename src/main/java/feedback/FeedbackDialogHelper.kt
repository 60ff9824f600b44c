/*
 * Opens the rating dialog over a fragment and passes the caller's submit function through, so the
 * dialog reports the rating and feedback text back to it.
 */
package feedback

import androidx.fragment.app.Fragment
import com.prinelix.novel.app.models.FeedBackPopupDialogResponse
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

/** Shows the app-rating dialog over a fragment; submitFeedBack sends what the user rated. */
object FeedbackDialogHelper {
    /**
     * JvmStatic lets Java callers call FeedbackDialogHelper.show directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun show(
        fragment: Fragment,
        fireBaseEventUseCase: AnalyticsTracker,
        source: String,
        appRatingDialogModel: FeedBackPopupDialogResponse,
        submitFeedBack: (rating: Int, feedback: String, resultCallback: FeedbackResultCallback) -> Unit,
    ) {
        // requireContext throws if the fragment is not attached, so call this only while it is;
        // the object built by showDialog is then shown at once.
        FeedbackDialog(fragment.requireContext(), fireBaseEventUseCase, source, appRatingDialogModel, submitFeedBack)
            .showDialog().show()
    }
}
