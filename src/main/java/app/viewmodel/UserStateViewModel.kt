/*
 * Injects DefaultDataUseCase in init, so the lateinit field is set before getUserState runs, and
 * getUserState passes the uid straight to the use case's deleteUser.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import javax.inject.Inject

class UserStateViewModel : ViewModel() {

    @Inject
    lateinit var genericUseCase: DefaultDataUseCase

    init {
        RadioLyApplication.getAppContext().getStoryComponent().inject(this)
    }

    /**
     * Hands the caller whatever deleteUser returns for this uid.
     */
    fun getUserState(uid: String) = genericUseCase.deleteUser(uid)
}
