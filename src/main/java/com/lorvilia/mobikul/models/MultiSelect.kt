package com.lorvilia.mobikul.models

/** A multi-select attribute's choice in a form (the sign-up sheet keeps lists of them). */
class MultiSelect
