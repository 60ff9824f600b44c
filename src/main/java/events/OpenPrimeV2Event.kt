/*
 * A field-less marker class whose only content is its type.
 */
package events

class OpenPrimeV2Event
