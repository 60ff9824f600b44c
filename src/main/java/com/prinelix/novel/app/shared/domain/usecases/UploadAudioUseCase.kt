/*
 * Starts tag lookups, audio uploads and story uploads on the io scheduler. Each one runs inside an
 * Observable.create block that is subscribed immediately, so the public methods return before the
 * work is done. Tags are read from the remote config "tags" JSON, filtered by language and posted
 * to the caller's LiveData. Audio uploads go to LocalAudioRepository and story uploads go to the
 * application's file upload manager, each given the caller's LiveData.
 */
package com.prinelix.novel.app.shared.domain.usecases

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.models.CreatorNoteModel
import com.prinelix.novel.app.models.StoryCreateModelResponse
import com.prinelix.novel.model.LocalAudioModel
import com.prinelix.novel.model.TagModel
import io.reactivex.Emitter
import io.reactivex.Observable
import app.repository2.LocalAudioRepository
import io.reactivex.schedulers.Schedulers
import app.ui.LiveDataUtils

class UploadAudioUseCase(
    private val audioUploadDataRepository: LocalAudioRepository
) : BaseUseCase() {

    fun getTags(
        listLiveData: LiveData<List<TagModel>?>,
        language: String?,
    ) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the preferred language.
        // This is resolved on the caller's thread before the work moves to io.
        val langOverride = if (TextUtils.isEmpty(language)) {
            CommonLib.getPreferredLanguage()
        } else language

        Observable
            .create<Any> { emitter ->
                fetchTagsForLanguage(langOverride, listLiveData, emitter)
            }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun uploadAudio(
        listLiveData: LiveData<Any?>?,
        model: LocalAudioModel?,
        firstDetail: String?,
        secondDetail: String?,
        thirdDetail: String?,
        creatorNote: CreatorNoteModel?,
        ) {
        // A null listLiveData is passed through here and is only checked inside
        // uploadAudioInBackground.
        Observable
            .create<Any> { emitter ->
                uploadAudioInBackground(listLiveData, this, model, firstDetail, secondDetail, thirdDetail, creatorNote, emitter)
            }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * A story's upload (its audio and cover, then the story), as the upload manager runs it: its
     * progress, failure and retry, and the share video that the share screen waits for, follow it.
     * The manager blocks on its calls, so it runs on the io scheduler.
     */
    @Suppress("UNCHECKED_CAST")
    fun uploadStory(
        listLiveData: LiveData<Any?>,
        model: LocalAudioModel?,
        title: String?,
        scheduledTime: String?,
        extraInfo: String?,
        creatorNote: CreatorNoteModel?,
    ) {
        Observable
            .create<Any> {
                // The cast is unchecked because of type erasure, so callers must pass a LiveData
                // that is meant to hold a StoryCreateModelResponse. A null scheduledTime is sent
                // as an empty string.
                RadioLyApplication.instance.fileUploadManager.uploadStory(
                    listLiveData as LiveData<StoryCreateModelResponse?>, model, title, scheduledTime.orEmpty(), extraInfo, creatorNote
                )
            }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun fetchTagsForLanguage(
        languageFilter: String?,
        target: LiveData<List<TagModel>?>,
        emitter: Emitter<Any>,
    ) {
        val rawTags = RadioLyApplication.instance.remoteConfig.getString("tags")
        val listType = object : TypeToken<List<TagModel?>?>() {}.type
        // If Gson parses the config string to null, as it does for an empty string, orEmpty turns
        // the result into an empty list, and an empty filtered list is then posted.
        val allTags: List<TagModel> = Gson().fromJson<List<TagModel>?>(rawTags, listType).orEmpty()
        val filtered = ArrayList<TagModel>()
        for (i in allTags.indices) {
            // The match ignores case, so a filter of "en" keeps tags whose language is "EN" or
            // "en". A null filter matches only tags whose language is also null.
            if (allTags[i].language.equals(languageFilter, ignoreCase = true)) {
                filtered.add(allTags[i])
            }
        }
        // A new list is posted on every call, even when it is empty. The post goes through
        // LiveDataUtils because this code runs on an io thread.
        LiveDataUtils.postValue(target, filtered)
    }

    private fun uploadAudioInBackground(
        listLiveData: LiveData<Any?>?,
        useCase: UploadAudioUseCase,
        model: LocalAudioModel?,
        firstDetail: String?,
        secondDetail: String?,
        thirdDetail: String?,
        creatorNote: CreatorNoteModel?,
        emitter: Emitter<Any>,
    ) {
        // When listLiveData is null, no upload is attempted at all.
        listLiveData?.let {
            useCase.audioUploadDataRepository.uploadAudio(
                listLiveData,
                model,
                firstDetail,
                secondDetail,
                thirdDetail,
                creatorNote
            )
        }
    }
}
