/*
 * Runs user search requests off the calling thread. Each method wraps one ActionFacade call in an
 * RxJava Completable, subscribes it on Schedulers.io() and returns without waiting. The repository
 * gets the LiveData the caller passes in, so results come back only through that object.
 */
package com.prinelix.novel.app.shared.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.repository2.ActionFacade

class UserSuggestionUseCase(
    private val userDataRepository: ActionFacade
) : BaseUseCase() {

    fun autoSuggestQuery(
        queryAutoSuggestLiveData: LiveData<*>,
        query: String?,
        prompt: String?
    ): LiveData<*> {
        val liveData = MutableLiveData<Any>()
        // The lambda runs when subscribe() is called, on an io thread, and it hands the caller's
        // queryAutoSuggestLiveData to the repository. It does not use the liveData created above.
        Completable.create { userDataRepository.autoSuggestQuery(queryAutoSuggestLiveData, query, prompt) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        return liveData
    }

    fun searchNovel(
        usersLiveData: LiveData<*>,
        query: String?,
        loadMore: Boolean,
        type: String?
    ) {
        // loadMore and type are forwarded unchanged; the call returns at once, and results appear
        // only through usersLiveData.
        Completable.create { userDataRepository.searchNovel(usersLiveData, query, loadMore, type) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
