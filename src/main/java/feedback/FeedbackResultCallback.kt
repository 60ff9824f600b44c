/*
 * The callback through which a submitted rating's server response returns, together with a status
 * code.
 */
package feedback

import com.prinelix.novel.app.models.FeedBackSubmitionResponse

/** Told what the server answered to a submitted rating; code 1 is success. */
interface FeedbackResultCallback {
    fun onResult(result: FeedBackSubmitionResponse, code: Int)
}
