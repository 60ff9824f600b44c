/*
 * Posts the comment model wrapper given at construction to the LiveData, so observers get it
 * without any network response or transformation.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import kotlinx.coroutines.CoroutineScope

class CommentsEmitter(
    private val liveData: MutableLiveData<Any?>,
    private val wrapper: CommentModelWrapper
) {

    suspend fun start(scope: CoroutineScope) {
        val modelWrapper = wrapper
        liveData.postValue(modelWrapper)

    }

}
