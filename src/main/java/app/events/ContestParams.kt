/*
 * Wraps one contest id in a private property with no accessor, so outside code cannot read it.
 */
package app.events

class ContestParams(private val contestId : String)
