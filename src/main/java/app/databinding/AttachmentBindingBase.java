/*
 * Abstract base that keeps the attachment row's three text views and the attachment and group
 * title it shows. The two setters are left to subclasses. The views are final and set once in the
 * constructor. The two data fields are public, start null and can be read by any caller.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.product.ProductAttachment;

/**
 * Binding base of item_product_attachment: one attachment of the product page with its group's
 * title, its name and a details button.
 */
public abstract class AttachmentBindingBase extends ViewDataBinding {

    public final AppCompatTextView detailsBtn;

    public final AppCompatTextView itemNameInput;

    public final AppCompatTextView titleInput;

    public ProductAttachment attachment;

    public String title;

    /**
     * Views arrive in the order details button, name, title.
     */
    public AttachmentBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView detailsBtn,
                                 AppCompatTextView itemNameInput, AppCompatTextView titleInput) {
        super(bindingComponent, root, localFieldCount);
        this.detailsBtn = detailsBtn;
        this.itemNameInput = itemNameInput;
        this.titleInput = titleInput;
    }

    public abstract void setAttachment(ProductAttachment attachment);

    public abstract void setTitle(String title);
}
