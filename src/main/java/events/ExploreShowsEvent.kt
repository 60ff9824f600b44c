package events

import app.events.GoToExploreEvent

typealias ExploreShowsEvent = GoToExploreEvent
