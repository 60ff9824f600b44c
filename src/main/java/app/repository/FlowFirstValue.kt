/*
 * Maps a Retrofit response to its body, which is null for unsuccessful responses.
 */
package app.repository

import retrofit2.Response

class FlowFirstValue : suspend (Response<Any?>) -> Any? {
    override suspend operator fun invoke(response: Response<Any?>): Any? = response.body()
}
