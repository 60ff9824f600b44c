package com.prinelix.novel.app.shared.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.repository2.ActionFacade

/**
 * Starts repository loads on a background scheduler; results are written into LiveData the caller
 * passes in.
 */
class UserSuggestionUseCase(
    private val userDataRepository: ActionFacade
) : BaseUseCase() {

    fun suggestUsers(
        queryAutoSuggestLiveData: LiveData<*>,
        query: String?,
        prompt: String?
    ): LiveData<*> {
        // This new LiveData is returned but never filled here. Suggestions are posted to
        // queryAutoSuggestLiveData instead.
        val liveData = MutableLiveData<Any>()
        Completable.create { userDataRepository.autoSuggestQuery(queryAutoSuggestLiveData, query, prompt) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        return liveData
    }

    fun fetchUsers(
        usersLiveData: LiveData<*>,
        url: String?,
        loadMore: Boolean,
        tagName: String?
    ) {
        Completable.create { userDataRepository.searchNovel(usersLiveData, url, loadMore, tagName) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
