/*
 * Holds an analytics tracker and a network-status helper, plus the application instance, which is
 * read lazily when first used.
 */
package com.prinelix.novel.app.shared.domain.usecases

import com.prinelix.novel.app.RadioLyApplication
import app.share.NetworkServices

class NetworkAwareEventUseCase(
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val networkStatusUtil: NetworkServices
) : BaseUseCase() {

    private val appInstance by lazy { RadioLyApplication.appInstance }


}
