/*
 * Wraps an Android Context, exposed to Java as a plain field.
 */
package app.ui.handlers

import android.content.Context

class ContextHolder(@JvmField val context: Context)
