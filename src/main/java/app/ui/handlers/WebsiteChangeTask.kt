package app.ui.handlers

import android.view.View
import com.lorvilia.mobikul.models.homepage.WebsiteData

/**
 * Switches to the chosen website once the short delay after the tap has passed.
 */
class WebsiteChangeTask(val view: View, val selector: WebsiteSelector, val data: WebsiteData) : Runnable {
    override fun run() {
        selector.selectWebsite(view, data)
    }
}
