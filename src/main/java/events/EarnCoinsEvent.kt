/*
 * Another name for OpenRewardedVideoEvent: no new type, just an alias.
 */
package events

import app.events.OpenRewardedVideoEvent

typealias EarnCoinsEvent = OpenRewardedVideoEvent
