/*
 * Marks the user as unlocked in CommonLib only when the HTTP code is exactly 200, so 201 changes
 * nothing.
 */
package app.repository

import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Response

// Success case: set status true
class SuccessStatusHandler() {
    suspend operator fun invoke(response: Response<*>) {
        if(response.code() == 200) {
            CommonLib.setUserUnlockedStatus(true)
        }
    }
}
