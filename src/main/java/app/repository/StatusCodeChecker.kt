package app.repository

import androidx.lifecycle.MutableLiveData
import q20.y_2
import wz.h0_2

class StatusCodeChecker constructor(
    private val liveData: MutableLiveData<Boolean>,
    private val response: y_2<*>
) : suspend (h0_2) -> Unit {
    override suspend operator fun invoke(scope: h0_2) {
        // Any status from 200 through 299 counts as success; every other code posts false.
        liveData.l(response.b() in 200..299)
    }
}
