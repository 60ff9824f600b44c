package app.repository

import retrofit2.Response as y_2

class FlowFirstValue : suspend (y_2<Any?>) -> Any? {
    /**
     * Returns the response body unchanged, which may be null.
     */
    override suspend operator fun invoke(response: y_2<Any?>): Any? = response.body()
}
