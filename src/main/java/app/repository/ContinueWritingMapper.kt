package app.repository

import com.prinelix.novel.app.gallelio.model.ContinueWritingResponse
import retrofit2.Response

/**
 * Returns the body of a successful response as a ContinueWritingResponse, otherwise null.
 */
internal class ContinueWritingMapper : suspend (Response<*>) -> ContinueWritingResponse? {
    override suspend fun invoke(response: Response<*>): ContinueWritingResponse? {
        // Both checks must hold: an unsuccessful response or a null body gives null, so callers
        // must handle null.
        return if (response.isSuccessful && response.body() != null) {
            // This cast throws ClassCastException if the body is of another type.
            response.body() as ContinueWritingResponse
        } else {
            null
        }
    }
}
