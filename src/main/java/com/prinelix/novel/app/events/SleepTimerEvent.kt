package com.prinelix.novel.app.events

import events.OpenSleepTimerControlsEvent

typealias SleepTimerEvent = OpenSleepTimerControlsEvent
