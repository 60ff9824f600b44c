package events

import app.events.LabelledValueDetails

typealias OpenUserProfileEvent = LabelledValueDetails
