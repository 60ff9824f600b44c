/*
 * EarnCoinsEvent is another name for OpenRewardedVideoEvent, not a separate type.
 */
package com.prinelix.novel.app.events

import app.events.OpenRewardedVideoEvent

typealias EarnCoinsEvent = OpenRewardedVideoEvent
