/*
 * Implements StoryDataSource by calling NovelApiService on the IO dispatcher and turning each
 * response into a plain result for the caller. The two synchronous calls read the raw body text
 * and parse it with one shared lenient Gson instance that uses EntityTypeAdapter for BaseEntity.
 * The third call reads its typed body directly. Each method returns a list or null, and two of
 * them fall back to an empty list when nothing usable comes back.
 */
package app.repository2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.EntityTypeAdapter
import com.prinelix.novel.app.models.FeedWidgetPaginationModel
import com.prinelix.novel.app.models.PromotionFeedModel
import app.network.NovelApiService
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepositoryImpl(
    private val apisV2: NovelApiService,) : StoryDataSource {
    /**
     * The Gson instance is built once per repository and reused by every fetch.
     */
    private var gsonBuilder = GsonBuilder().apply {
        registerTypeAdapter(BaseEntity::class.java, EntityTypeAdapter())
    }
    var gson: Gson = gsonBuilder.setLenient().create()
        private set

    override suspend fun fetchStoriesByName(
        topicName: String?,
        model: Int,
        moduleId: Int
    ): Any? {
        return withContext(Dispatchers.IO) {
            // execute() blocks until the response arrives, which is why it runs inside
            // withContext(Dispatchers.IO). If the call or its body is null, Gson receives a null
            // string and returns null, so the method returns null.
            val response = apisV2.getModuleDetails(topicName, null, model, moduleId)?.execute()
            // This local model hides the Int parameter of the same name.
            val model = gson.fromJson(response?.body()?.string(), FeedWidgetPaginationModel::class.java)

            model?.result
        }
    }

    override suspend fun fetchStoriesById(
        topicName: Int,
        model: Int,
        moduleId: Int
    ): Any? {
        return withContext(Dispatchers.IO) {
            val response = apisV2.getPromotionFeed(CommonLib.getSelectedTopicsJoined(),null,null,"",null,
                CommonLib.getVariantId(),topicName,model,moduleId,null,true
            )?.execute()

            // A null body makes fromJson return null, and model.result then throws. That exception
            // is caught here along with parse errors, so the caller gets an empty list instead.
            try {
                val model =
                    gson.fromJson(response?.body()?.string(), PromotionFeedModel::class.java)
                model.result
            } catch (ex: Exception) {
                // Fall back to an empty list when the response can't be read or parsed.
                emptyList<Any>()
            }
        }
    }

    override suspend fun fetchStoryByKey(
        bookId: String?
    ): Any? {
        return withContext(Dispatchers.IO) {
            // A null bookId is sent as an empty string.
            val response = apisV2.getExitRecommendations(
                bookId ?: "",
                "implicit_play_novels"
            )
            // If the body is missing or has no books, an empty list is returned, never null.
            response.body()?.books ?: emptyList<Any?>()
        }
    }
}
