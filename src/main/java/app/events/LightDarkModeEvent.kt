/*
 * A marker with no state, so only its type carries meaning.
 */
package app.events

class LightDarkModeEvent
