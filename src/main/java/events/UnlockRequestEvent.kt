/*
 * Another name for ShowMessageEvent; no separate type exists.
 */
package events

import app.events.ShowMessageEvent

typealias UnlockRequestEvent = ShowMessageEvent
