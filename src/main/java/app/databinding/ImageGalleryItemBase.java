/*
 * Abstract base for one gallery page binding. It holds the image view passed in by a subclass
 * constructor and four public variable fields. The subclass supplies the setters that store and
 * render those values, and setVariable routes a numeric id to the matching typed setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.product.ImageGalleryData;

import app.ui.handlers.ImageGalleryHolder;

/**
 * Base binding of item_product_page_view_pager: one page of the product page's gallery, with its
 * image and the variables galleryHandler, position, productName and imageData.
 */
public abstract class ImageGalleryItemBase extends ViewDataBinding {

    public final ImageView image;

    public ImageGalleryHolder galleryHolder;

    public Integer position;

    public String productName;

    public ImageGalleryData imageData;

    public ImageGalleryItemBase(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        // The image view is fixed at construction, so the same view shows every value later bound
        // to this page.
        this.image = image;
    }

    public abstract void setGalleryHandler(ImageGalleryHolder galleryHandler);

    public abstract void setPosition(Integer position);

    public abstract void setProductName(String productName);

    public abstract void setImageData(ImageGalleryData imageData);

    /** The variables by their ids: 17 galleryHandler, 36 position, 38 productName, 11 imageData. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setGalleryHandler((ImageGalleryHolder) variable);
        } else if (variableId == 36) {
            setPosition((Integer) variable);
        } else if (variableId == 38) {
            setProductName((String) variable);
        } else if (variableId == 11) {
            setImageData((ImageGalleryData) variable);
        } else {
            // False tells the caller that this binding has no variable with that id. A known id
            // with a value of the wrong type fails at the cast with ClassCastException instead.
            return false;
        }
        return true;
    }
}
