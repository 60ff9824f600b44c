/*
 * Passes a library feed body through only when the response succeeded and has a body, storing its
 * libraryCount through CommonLib first; any other response yields null.
 */
package app.repository

import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Response

class LibraryFeedFilter : suspend (Response<LibraryFeedModel>) -> LibraryFeedModel? {
    override suspend operator fun invoke(response: Response<LibraryFeedModel>): LibraryFeedModel? {
        val model = response.body()
        return if (response.isSuccessful && model != null) {
            CommonLib.setLastKnownBookCount(model.libraryCount)
            response.body()
        } else {
            null
        }
    }
}
