package app.repository

import com.prinelix.novel.app.gallelio.model.ContinueWritingResponse
import retrofit2.Response as y_2

/**
 * ContinueWritingMapper — возвращает тело успешного ответа как ContinueWritingResponse, иначе null.
 */
internal class ContinueWritingMapper : suspend (y_2<*>) -> ContinueWritingResponse? {
    override suspend fun invoke(response: y_2<*>): ContinueWritingResponse? {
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
