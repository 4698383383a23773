package com.lorvilia.mobikul.models

import android.net.Uri

/**
 * A file picked for a file attribute: the attribute's name and the file.
 */
class FileUri {

    var name: String = ""

    var uri: Uri? = null

    var fileName: String = ""
}
