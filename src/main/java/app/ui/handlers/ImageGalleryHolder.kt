/*
 * Wraps a list of gallery image entries, any of which may be null, in one object.
 */
package app.ui.handlers

import com.lorvilia.mobikul.models.product.ImageGalleryData

class ImageGalleryHolder(
    val images: ArrayList<ImageGalleryData?>
)
