package com.lorvilia.mobikul.helpers

import android.view.View

object Animations {

    /** Turns an expand arrow to point up while its section is expanded, and back down otherwise. */
    fun toggleArrow(view: View, isExpanded: Boolean) {
        view.animate().setDuration(200).rotation(if (isExpanded) 180f else 0f)
    }
}
