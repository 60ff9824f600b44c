package events

import app.events.CommentModelHolder

typealias EditCommentEvent = CommentModelHolder
