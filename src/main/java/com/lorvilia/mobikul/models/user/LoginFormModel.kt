package com.lorvilia.mobikul.models.user

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * What the login sheet's fields hold: the email typed as user name and the password. email is set
 * instead of username where the stored customer's password is checked again (delete account).
 */
class LoginFormModel : BaseObservable() {

    @get:Bindable
    var username: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var email: String = ""
}
