package events

import app.events.ReplyScreenEvent

typealias ProgressEvent = ReplyScreenEvent
