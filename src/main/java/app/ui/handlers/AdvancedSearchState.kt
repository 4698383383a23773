/*
 * Pairs the advanced search activity with a mutable JSON object that holds its search parameters.
 */
package app.ui.handlers

import com.lorvilia.mobikul.activities.AdvancedSearchActivity
import org.json.JSONObject

class AdvancedSearchState(val activity: AdvancedSearchActivity) {
    var searchParams = JSONObject()
}
