/*
 * Sends a batch of grouped events to an analytics endpoint through Retrofit. Each subclass turns
 * the batch into a LogEventModel and supplies byte serialization and deserialization. The base
 * class holds the group id, path, size limit and a flush policy. upload builds the logEvent call
 * and hands it to RetrofitCallHelper.enqueue with the value 3. GroupCallback then passes the
 * outcome back to the caller's success or error listener.
 */
package group

import android.util.Log
import app.network.ApiClient
import app.network.ApiService
import app.network.EventUrlBuilder
import app.network.RetrofitCallHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.network.model.LogEventModel
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class GroupDataHandler(
    group: String,
    path: String,
    policy: FlushPolicy?,
    limit: Int
) {

    private var timeoutMillis = 6000
    var retryCount = 0
        private set
    private val groupId: String = group
    private val url: String = path
    /**
     * A null policy falls back to the 15-event / 120-second defaults.
     */
    private val flushPolicy: FlushPolicy = policy ?: DefaultFlushPolicy()
    private val sizeLimit = limit

    fun getGroupId(): String = groupId

    fun getTimeoutMillis(): Int = timeoutMillis

    fun getSizeLimit(): Int = sizeLimit

    fun getFlushPolicy(): FlushPolicy = flushPolicy

    protected abstract fun buildLogEvent(data: ArrayList<*>?): LogEventModel

    abstract fun serialize(data: Any): ByteArray

    @Throws(JSONException::class)
    abstract fun deserialize(data: ByteArray): Any

    fun upload(
        data: ArrayList<*>?,
        successListener: EventGroup.SuccessListener,
        errorListener: EventGroup.ErrorListener
    ) {
        val app = RadioLyApplication.Companion
        // logEvent gets the app's customAnalyticsUrl when useCustomAnalyticsUrl is set, and
        // otherwise the fixed logging URL; both branches build the base URL the same way.
        val call = if (app.getInstance().useCustomAnalyticsUrl) {
            ApiClient.getInstance()
                .createApi(EventUrlBuilder.buildBaseUrl().toString())
                .create(ApiService::class.java)
                .logEvent(app.getInstance().customAnalyticsUrl, buildLogEvent(data))
        } else {
            ApiClient.getInstance()
                .createApi(EventUrlBuilder.buildBaseUrl().toString())
                .create(ApiService::class.java)
                .logEvent("https://analytics-api.example/v2/logging_data/log", buildLogEvent(data))
        }

        FirebaseCrashlytics.getInstance()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Exceptions thrown while enqueuing are only logged, while other Throwables are also
        // recorded in Crashlytics. Failures after enqueuing reach errorListener instead.
        try {
            RetrofitCallHelper.enqueue(call, 3, GroupCallback(successListener, errorListener))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("GroupDataHandler", "exception while pushing data ${e.message}")
        } catch (t: Throwable) {
            t.printStackTrace()
            crashlytics.recordException(t)
        }
    }

    /**
     * Every HTTP response, including non-2xx ones, goes to successListener; only failures that
     * produce no response reach errorListener.
     */
    private class GroupCallback(
        private val successListener: EventGroup.SuccessListener,
        private val errorListener: EventGroup.ErrorListener
    ) : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            successListener.onSuccess(response)
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            errorListener.onError(t)
        }
    }
}
