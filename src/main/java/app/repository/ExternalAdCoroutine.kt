/*
 * Unwraps a BaseResponse body and returns its result cast to ExternalAdModel, or null when the
 * body is absent.
 */
package app.repository

import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.common.BaseResponse
import retrofit2.Response

inline fun ExternalAdCoroutine(result: Response<*>): ExternalAdModel? {
    val response = result.body() as BaseResponse<*>?
    if (response != null) {
        return response.getResult() as ExternalAdModel?
    } else {
        return null
    }
}
