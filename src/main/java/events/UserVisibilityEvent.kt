package events

import app.events.ReplyScreenEvent

typealias UserVisibilityEvent = ReplyScreenEvent
