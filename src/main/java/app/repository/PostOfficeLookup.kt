/*
 * Turns a pincode lookup response into a single post office on the LiveData, reading only the
 * first wrapper in the list.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PincodeServicePostOfficeModel
import com.prinelix.novel.app.payments.models.PincodeServiceResponseWrapper
import retrofit2.Response

class PostOfficeLookup constructor(
    private val liveData: MutableLiveData<in PincodeServicePostOfficeModel?>
) : suspend (Response<List<PincodeServiceResponseWrapper>>) -> Unit {
    override suspend operator fun invoke(response: Response<List<PincodeServiceResponseWrapper>>) {
        // Emits the first post office of the first wrapper, or null when that wrapper has none.
        response.body()?.takeIf { it.isNotEmpty() }
            ?.let { pincodeServiceBodyWrapperResponse ->
                pincodeServiceBodyWrapperResponse.firstOrNull()
                    ?.listOfPostOffice
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        liveData.postValue(it.firstOrNull())
                    }
                    ?: run { liveData.postValue(null) }
            }
    }
}
