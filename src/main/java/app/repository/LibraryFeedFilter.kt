package app.repository

import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Response as y_2

class LibraryFeedFilter : suspend (y_2<LibraryFeedModel>) -> LibraryFeedModel? {
    override suspend operator fun invoke(response: y_2<LibraryFeedModel>): LibraryFeedModel? {
        val model = response.body()
        // Only a successful response with a non-null body updates the cached book count; anything
        // else yields null.
        return if (response.isSuccessful && model != null) {
            CommonLib.setLastKnownBookCount(model.libraryCount)
            response.body()
        } else {
            null
        }
    }
}
