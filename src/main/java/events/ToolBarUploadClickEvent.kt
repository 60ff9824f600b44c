/*
 * A field-less marker; only its type is meaningful.
 */
package events

class ToolBarUploadClickEvent
