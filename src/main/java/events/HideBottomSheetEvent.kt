/*
 * A field-less marker; receivers react to its type alone.
 */
package events

class HideBottomSheetEvent
