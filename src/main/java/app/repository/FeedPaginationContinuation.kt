package app.repository

import app.events.AppEvent
import app.share.isNull
import com.prinelix.novel.app.models.FeedWidgetPaginationModel
import com.prinelix.novel.app.shared.CommonLib
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Returns the body of a feed pagination response, or null. In both branches that return null,
 * subscribers get a plain AppEvent, and only the last branch also flags the cache for
 * invalidation.
 */
fun handleFeedPagination(
    response: Response<FeedWidgetPaginationModel>
): FeedWidgetPaginationModel? {
    return when {
        response.isSuccessful && response.body() != null ->
            response.body()

        response.body().isNull() -> {
            EventBus.getDefault().post(AppEvent())
            null
        }

        else -> {
            CommonLib.setCacheInvalidationRequired(true)
            EventBus.getDefault().post(AppEvent())
            null
        }
    }
}
