/*
 * Declares the binding contract for one gallery image: the ImageView is captured at construction,
 * and the gallery data field is filled by a subclass's setImageGallery.
 */
package app.databinding;

import android.view.View;

public abstract class ImageGalleryBinding extends androidx.databinding.ViewDataBinding {

    public com.lorvilia.mobikul.models.product.ImageGalleryData mImageGallery;
    public final android.widget.ImageView imageView;

    public ImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImageGallery(com.lorvilia.mobikul.models.product.ImageGalleryData imageGallery);

}
