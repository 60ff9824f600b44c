package events

import app.events.ReplyScreenEvent

typealias VisibilityChangeEvent = ReplyScreenEvent
