package gallelio.toc

/**
 * The screen that hosts a highlight list; the list's rows report to it.
 */
interface HighlightClickListener
