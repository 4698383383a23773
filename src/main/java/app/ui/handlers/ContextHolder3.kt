package app.ui.handlers

import android.content.Context

/**
 * Holds a context.
 */
class ContextHolder3(val mContext: Context)
