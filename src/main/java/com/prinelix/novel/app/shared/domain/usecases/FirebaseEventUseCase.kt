package com.prinelix.novel.app.shared.domain.usecases

/** The analytics tracker under the name its Kotlin callers use. */
typealias FirebaseEventUseCase = AnalyticsTracker
