/*
 * Sends one analytics event per opened URL through the application's event use case; a null
 * context sends a null screen name.
 */
package tracking

import android.content.Context
import com.prinelix.novel.app.RadioLyApplication

/** Records each web page that the app opens in its own web views: the URL and the screen that opened it. */
object UrlTracker {
    @JvmStatic
    fun track(url: String, context: Context?) {
        RadioLyApplication.instance.fireBaseEventUseCase.trackEmptyEvent(
            "web_url_opened", "url" to url, "screen_name" to context?.javaClass?.simpleName
        )
    }
}
