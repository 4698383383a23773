package com.lorvilia.mobikul.models.user

/**
 * One row of the drawer's preferences list: what the preference is and its current choice.
 */
class PreferencesRvModel(val title: String, val value: String?)
