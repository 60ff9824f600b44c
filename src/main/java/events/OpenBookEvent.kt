package events

typealias OpenBookEvent = app.events.OpenBookEvent
