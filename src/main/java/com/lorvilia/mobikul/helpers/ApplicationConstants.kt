package com.lorvilia.mobikul.helpers

object ApplicationConstants {

    /** Push topics every installation subscribes to. */
    val DEFAULT_FCM_TOPICS = arrayOf("android")
}
