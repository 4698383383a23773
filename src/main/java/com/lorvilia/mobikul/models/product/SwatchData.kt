package com.lorvilia.mobikul.models.product

import androidx.databinding.BaseObservable

class SwatchData : BaseObservable() {

    // 45 and 15 are the data binding property ids of these fields
    var isSelected = false
        set(selected) {
            // The field is set before notifying, so bound views that re-read isSelected get the
            // new value.
            field = selected
            notifyPropertyChanged(45)
        }

    var position: Int = 0
    var id: String = ""
    var type: String = ""
    var value: String = ""

    /** The value's name (a colour's or a picture's); empty for a text swatch. */
    var label: String = ""

    var isEnabled = true
        set(enable) {
            field = enable
            notifyPropertyChanged(15)
        }
}
