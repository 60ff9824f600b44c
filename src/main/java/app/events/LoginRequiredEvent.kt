/*
 * Holds nothing, so every instance gives the same signal through its type.
 */
package app.events

class LoginRequiredEvent
