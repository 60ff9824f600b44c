/*
 * Shows the Play in-app review prompt in two asynchronous steps. requestReviewFlow fetches a
 * ReviewInfo, and only when that request succeeds is the prompt launched on the given activity,
 * with the caller's listener attached to that launch task. A failed request ends without ever
 * calling the listener. The companion holds one shared instance, created from the context of the
 * first getOrCreateInstance call when none is stored.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewManager(context: Context) {
    private val reviewManager: ReviewManager? = ReviewManagerFactory.create(context)

    fun launchReviewFlow(listener: OnCompleteListener<Void>?, activity: Activity) {
        reviewManager?.requestReviewFlow()?.addOnCompleteListener { request ->
            onReviewRequestComplete(activity, listener, request)
        }
    }

    private fun onReviewRequestComplete(
        activity: Activity,
        listener: OnCompleteListener<Void>?,
        request: Task<ReviewInfo>
    ) {
        if (request.isSuccessful) {
            val reviewInfo = request.result

            // The listener is attached to the launch task, so it fires once the prompt flow
            // completes rather than when the request does.
            reviewManager?.launchReviewFlow(activity, reviewInfo)?.apply {
                listener?.let {
                    addOnCompleteListener(it)
                }
            }
        }
    }

    companion object {
        private var instance: InAppReviewManager? = null

        fun getInstance(): InAppReviewManager? = instance

        fun setInstance(manager: InAppReviewManager?) {
            instance = manager
        }

        fun getOrCreateInstance(context: Context): InAppReviewManager {
            if (getInstance() == null) {
                setInstance(InAppReviewManager(context))
            }
            return getInstance()!!
        }
    }
}
