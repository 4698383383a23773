/*
 * Declares an empty class with no members or body.
 */
package app.ui.handlers

class ReviewConstants
