/*
 * Updates shared unlock state from a response body: status 1 flags the user as unlocked.
 */
package app.repository

import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.IsUserUnlockedModel
import retrofit2.Response as y_2

class UnlockStatusHandler : suspend (y_2<IsUserUnlockedModel>) -> Unit {
    override suspend operator fun invoke(response: y_2<IsUserUnlockedModel>) {
        response.body()?.let {
            if (it.status == 1) {
                CommonLib.setUserUnlockedStatus(true)
            }
            // Runs for any non-null body, whatever its status; a null body skips both calls.
            CommonLib.markUnlockStatusChecked()
        }
    }
}
