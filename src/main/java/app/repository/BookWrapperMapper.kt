package app.repository

import com.prinelix.novel.model.BookModelWrapper
import retrofit2.Response

/**
 * Maps a response to its book wrapper when the call succeeded, or to null.
 */
internal class BookWrapperMapper {
    suspend fun invokeOnFlow(response: Response<*>): BookModelWrapper? =
        if (response.isSuccessful) {
            // The nullable cast lets a null body() pass through, but a value of another type throws
            // ClassCastException.
            response.body() as BookModelWrapper?
        } else {
            null
        }
}
