/*
 * Carries a LibraryViewModel and an AnalyticsTracker together as one data-class value.
 */
package app.events

import app.viewmodel.LibraryViewModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

data class OpenLibraryMenuDialog  (val genericViewModel: LibraryViewModel,
                                   val fireBaseEventUseCase: AnalyticsTracker
)
