package app.ui

/**
 * A click callback that does nothing unless a subclass acts on the click.
 */
abstract class BaseClickCallback
