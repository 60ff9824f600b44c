package com.prinelix.novel.app.events

import events.OpenPlaybackSpeedControlsEvent

typealias PlaybackSpeedEvent = OpenPlaybackSpeedControlsEvent
