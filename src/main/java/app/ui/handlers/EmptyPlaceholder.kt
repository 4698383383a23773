package app.ui.handlers

/**
 * Declares no members or behaviour.
 */
class EmptyPlaceholder {

}
