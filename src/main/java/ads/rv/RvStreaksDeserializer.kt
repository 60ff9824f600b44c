/*
 * Turns a Gson JSON tree into an RvStreaksResponseWrapper and picks the payload model from the
 * keys found under "data". deserialize reads code and status from the root and chooses
 * ContextualRvChapterListing, RvStreakStart or RvStreakStop. It then parses the matching part with
 * a fresh Gson instance. If the input is not shaped as expected (for example, if the root or data
 * is not an object, which makes asJsonObject throw), the error is printed, reported to Crashlytics
 * and the result is null.
 */
package ads.rv

import app.util.NumberUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.prinelix.novel.ads.model.RvStreaksResponseWrapper
import java.lang.reflect.Type

class RvStreaksDeserializer : JsonDeserializer<RvStreaksResponseWrapper<*>> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): RvStreaksResponseWrapper<*>? {
        return try {
            val root = json?.asJsonObject
            val data = root?.get("data")?.asJsonObject
            val clickUrl = data?.get("click_url")?.asString
            val rvContextuals = data?.get("contextual_rv")
            val rawCode = root?.get("code")?.asInt
            val code = NumberUtils.toSafeInt(rawCode)
            // Order matters here: contextual_rv wins even when click_url is also present. A data
            // object with neither key falls through to RvStreakStop.
            val parsedData = when {
                rvContextuals != null -> Gson().fromJson(
                    rvContextuals, com.prinelix.novel.ads.model.ContextualRvChapterListing::class.java
                )

                clickUrl != null -> Gson().fromJson(
                    root?.get("data"), com.prinelix.novel.ads.model.RvStreakStart::class.java
                )

                else -> Gson().fromJson(
                    root?.get("data"), com.prinelix.novel.ads.model.RvStreakStop::class.java
                )
            }
            val status = root?.get("status")?.asString ?: ""
            RvStreaksResponseWrapper(code, parsedData, status)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    companion object
}
