/*
 * Wraps one Android Context in a read-only property, nothing else.
 */
package app.ui.handlers

import android.content.Context

class ApplicationContextHolder(val context: Context)
