package tracking

import app.upload.MiniPlayerStoryProvider

/** The tracker of a story's share media, under the name the application's field uses. */
typealias EventTracker = MiniPlayerStoryProvider
