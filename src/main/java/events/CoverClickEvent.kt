package events

typealias CoverClickEvent = OpenCoverSelectionFragmentEvent
