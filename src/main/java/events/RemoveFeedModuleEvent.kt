/*
 * A field-less marker carrying no data with it.
 */
package events

class RemoveFeedModuleEvent
