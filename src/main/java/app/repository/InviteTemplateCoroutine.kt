package app.repository

import com.prinelix.novel.app.gallelio.ui.base.BingersInviteTemplateResponse
import retrofit2.Response

inline fun InviteTemplateCoroutine(result: Response<*>): BingersInviteTemplateResponse? {
    // Null is returned unless isSuccessful holds and body() is non-null.
    return if(result.isSuccessful && result.body() != null) {
        result.body() as BingersInviteTemplateResponse
    } else {
        null
    }
}
