/*
 * Only holds the website bottom-sheet fragment, in a var so it can be replaced.
 */
package app.ui.handlers

import app.ui.listeners.WebsiteBottomSheetFragment

class CheckoutFragmentHolder(var fragment: WebsiteBottomSheetFragment) {

}
