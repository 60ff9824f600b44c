/*
 * Passes local audio calls to DataRepository and audio uploads to NetworkDataSource. The upload
 * result is reported through the LiveData the caller passes in.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.repository.DataRepository
import app.repository.NetworkDataSource
import com.prinelix.novel.app.models.CreatorNoteModel
import com.prinelix.novel.model.LocalAudioModel

class LocalAudioRepository(
    private val networkDataSource: NetworkDataSource,
    private val localDataSource: DataRepository
) {

    /**
     * The unchecked cast assumes the data source returns LocalAudioModel elements.
     */
    fun getLocalAudioList(): List<LocalAudioModel> = localDataSource.loadLocalAudioFiles() as List<LocalAudioModel>
    fun getLocalAudioCount() = localDataSource.countWhatsAppAudio()
    fun uploadAudio(uploadFileLiveData: LiveData<Any?>,localAudioModel: LocalAudioModel?,language: String?, newStoryModelJson: String?,showId : String?,
                    config :CreatorNoteModel?
    ){
        // newStoryModelJson must not be null, because the !! throws a NullPointerException before
        // the upload starts.
        networkDataSource.uploadAudioFile(uploadFileLiveData,localAudioModel,language,newStoryModelJson!!,showId,config)
    }
}
