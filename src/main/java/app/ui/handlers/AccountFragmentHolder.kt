package app.ui.handlers

import app.ui.listeners.AccountFragment2

/**
 * Only wraps the AccountFragment2 reference, which can be swapped since it is a var.
 */
class AccountFragmentHolder(@JvmField var fragment: AccountFragment2) {

}
