/*
 * Backs the creator-note and story flow. The injected use cases submit and delete show posts,
 * upload audio, update stories and publish a story. publishStory is the main path: it tracks the
 * upload start and passes a new LiveData to uploadStory. When a StoryCreateModelResponse arrives,
 * it posts the creator note as a comment on the first created story and tracks success. The
 * mutable fields hold screen input for callers, and injection runs in init, so the lateinit use
 * cases are set before any method runs.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.StoryCreateModelResponse
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase
import com.prinelix.novel.app.shared.domain.usecases.UploadAudioUseCase
import com.prinelix.novel.app.models.CreatorNoteModel
import com.prinelix.novel.model.LocalAudioModel
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.StoryEditModel
import com.prinelix.novel.model.TagModel
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class CreatorNoteViewModel : UserActionViewModel() {

    @Inject
    lateinit var uploadAudioUseCase: UploadAudioUseCase

    @Inject
    lateinit var exploreUseCase: ExploreUseCase

    /**
     * updateStory fills this through exploreUseCase.
     */
    val storyLiveData: MutableLiveData<Any?> = MutableLiveData()

    private val selectedUids = mutableListOf<String>()
    /**
     * This same list is handed to the showPostModel constructor on the next line.
     */
    val showIds = mutableListOf<TagModel>()

    val showPostModel = ShowPostModel("", "", showIds, "", "", "", "", "")

    /**
     * Every postShow call reuses this one LiveData, so observers of the returned value see the
     * results of all later submissions too.
     */
    val creatorNoteLiveData = MutableLiveData<Any?>()

    var selectedLanguage: String? = null
    var submitted = false
    var localAudioModel = LocalAudioModel()
    var storyEditModel = StoryEditModel("", "", "", "", "", "", "")
    var isPublic = true
    var isEnabled = true
    var taggedUsers: List<String>? = null
    var creatorNote = ""
    var startDate: Date? = null
    var endDate: Date? = null

    val deleteLiveData = MutableLiveData<Any?>()
    val postLiveData = MutableLiveData<Any?>()

    init {
        // The @Inject fields are lateinit, so injection has to happen here, before any method
        // touches the use cases.
        RadioLyApplication.getAppContext()
            .getStoryComponent()
            .inject(this)
    }

    fun postShow(showPostModel: ShowPostModel?): LiveData<Any?> {
        exploreUseCase.submitShowPost(creatorNoteLiveData, showPostModel)
        return creatorNoteLiveData
    }

    /**
     * Unlike postShow, this returns no LiveData, so the caller gets no result from the delete.
     */
    fun deleteShow(postDeleteModel: PostShowDeleteModel?) {
        exploreUseCase.deleteShowPost(postDeleteModel)
    }

    /**
     * Each call returns a new LiveData that the upload use case fills; the upload starts in the
     * block handed to Completable.create.
     */
    fun uploadAudio(audioPath: String?): LiveData<Any?> {
        val result = MutableLiveData<Any?>()

        Completable.create { emitter: CompletableEmitter ->
            startUpload(this, result, audioPath, emitter)
        }.subscribeOn(Schedulers.io()).subscribe()
        // The LiveData is returned at once, while the upload block runs later on the io scheduler.
        return result
    }

    private fun startUpload(
        viewModel: CreatorNoteViewModel,
        result: LiveData<Any?>,
        localAudioPath: String?,
        emitter: CompletableEmitter
    ) {
        // Only the path is set on a new LocalAudioModel, and the four trailing arguments are
        // passed as null.
        viewModel.uploadAudioUseCase.uploadAudio(result, LocalAudioModel().apply { data = localAudioPath }, null, null, null, null)
    }

    fun publishStory(
        localAudioModel: LocalAudioModel?,
        title: String?,
        selectedTags: String?,
        storyId: String?,
        creatorNoteModel: CreatorNoteModel
    ) {
        // The start is tracked before the observer is attached or the upload begins, so a failed
        // upload still counts as started.
        fireBaseEventUseCase.trackUploadStart(localAudioModel, title)

        // Any non-null value that is not a StoryCreateModelResponse makes this cast throw a
        // ClassCastException inside the observer.
        val observer = CreatorNoteFunctionObserver { response ->
            onStoryCreated(creatorNoteModel, this@CreatorNoteViewModel, localAudioModel, response as StoryCreateModelResponse?)
        }

        // observeForever has no lifecycle, so the observer stays attached after the response
        // arrives; each call to publishStory observes its own LiveData.
        val storyResult = MutableLiveData<Any?>()
        storyResult.observeForever(observer)

        uploadAudioUseCase.uploadStory(
            storyResult,
            localAudioModel,
            title,
            selectedTags,
            storyId,
            creatorNoteModel
        )
    }

    fun updateStory(editModel: StoryEditModel?, isEditMode: Boolean) {
        // The result goes into storyLiveData, and isEditMode is passed through unchanged.
        exploreUseCase.updateStoryEdit(storyLiveData, editModel, isEditMode)
    }

    private fun onStoryCreated(
        creatorNoteModel: CreatorNoteModel,
        viewModel: CreatorNoteViewModel,
        localAudioModel: LocalAudioModel?,
        response: StoryCreateModelResponse?
    ) {
        val storyInfo = response?.storyInfo
        // A null response, a null storyInfo or an empty list ends here with no comment and no
        // success event.
        if (!storyInfo.isNullOrEmpty()) {
            // Only the first entry is used, and a null first entry returns without posting
            // anything.
            val receivedIntent = storyInfo.get(0) ?: return

            // The comment is built from the note, the current user's name, profile image and id,
            // and the new story's id, which is null if storyModel is missing.
            val commentModel = CommentModel(
                creatorNoteModel.note,
                CommonLib.getFullName(),
                CommonLib.getProfileImageUrl(),
                receivedIntent.storyModel?.storyId,
                CommonLib.getUserId()
            )
            commentModel.isCreatorNote = true

            // User ids go into taggedUsers and show ids into taggedShowIds, so both lists are
            // kept.
            if (!creatorNoteModel.uids.isNullOrEmpty()) {
                commentModel.taggedUsers = CommonLib.joinWithComma(creatorNoteModel.uids)
            }
            if (!creatorNoteModel.showids.isNullOrEmpty()) {
                commentModel.taggedShowIds = CommonLib.joinWithComma(creatorNoteModel.showids)
            }
            // The comment is posted before success is tracked, and both use the same first story
            // entry.
            viewModel.userUseCase.postComment(commentModel)

            viewModel.fireBaseEventUseCase.trackUploadSuccess(
                receivedIntent.storyModel?.storyId,
                receivedIntent.storyModel?.title,
                localAudioModel
            )
        }
    }
}
