/*
 * Turns a Retrofit response into a GiftEligibleModel, yielding null on an HTTP failure or an empty
 * body.
 */
package app.repository

import com.prinelix.novel.app.wallet.model.GiftEligibleModel
import retrofit2.Response

/**
 * Like ContinueWritingMapper, for GiftEligibleModel.
 */
internal class GiftEligibleMapper : suspend (Response<*>) -> GiftEligibleModel? {
    override suspend fun invoke(response: Response<*>): GiftEligibleModel? {
        return if (response.isSuccessful && response.body() != null) {
            // The cast assumes the body is a GiftEligibleModel; any other type throws
            // ClassCastException.
            response.body() as GiftEligibleModel
        } else {
            null
        }
    }
}
