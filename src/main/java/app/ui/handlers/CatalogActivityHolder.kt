/*
 * Keeps a CatalogActivity reference in a read-only property, nothing else.
 */
package app.ui.handlers

import com.lorvilia.mobikul.activities.CatalogActivity

class CatalogActivityHolder(val context: CatalogActivity)
