/*
 * Only holds the forgot-password dialog, in a var so it can be replaced.
 */
package app.ui.handlers

import app.ui.listeners.ForgotPasswordDialog

class ForgotPasswordHolder(var fragment: ForgotPasswordDialog) {

}
