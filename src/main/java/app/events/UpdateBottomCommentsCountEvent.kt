/*
 * Carries no count or other data; only its type signals.
 */
package app.events

class UpdateBottomCommentsCountEvent
