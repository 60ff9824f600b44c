package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.domain.usecases.FeedUseCase
import javax.inject.Inject

open class BaseFeedViewModel : UserActionViewModel() {

    /**
     * Injected from the init block, so it is usable only after construction.
     */
    @Inject
    lateinit var activityFeedUseCase: FeedUseCase

    var pagingData: LiveData<Any?> = MutableLiveData()

    /**
     * Base class init blocks run before subclass init blocks, so subclasses can rely on this
     * field.
     */
    init {
        // Inject dependencies declared on this base class before any subclass
        // init block runs, ensuring activityFeedUseCase is ready.
        RadioLyApplication.instance.appComponent.inject(this)
    }
}
