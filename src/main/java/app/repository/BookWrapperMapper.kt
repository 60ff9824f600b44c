package app.repository

import com.prinelix.novel.model.BookModelWrapper
import retrofit2.Response

/**
 * Maps a response to its book wrapper when the call succeeded, or to null.
 */
internal class BookWrapperMapper {
    suspend fun invokeOnFlow(flowValue: Response<*>): BookModelWrapper? =
        if (flowValue.isSuccessful) {
            // The nullable cast lets a null body() pass through, but a value of another type throws
            // ClassCastException.
            flowValue.body() as BookModelWrapper?
        } else {
            null
        }
}
