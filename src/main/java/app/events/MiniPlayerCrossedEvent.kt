/*
 * A stateless marker event; receivers match on its class only.
 */
package app.events

class MiniPlayerCrossedEvent
