/*
 * Only holds the home activity, as a read-only reference.
 */
package app.ui.handlers

import com.lorvilia.mobikul.activities.HomeActivity

class HomeActivityHolder(val activity: HomeActivity) {

}
