/*
 * Abstract base that keeps the popup menu's two option views, which a subclass passes in. It
 * declares no variables and leaves every binding hook to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of wish_list_popup_menu: the menu's two options, top and bottom.
 */
public abstract class AddRemoveBindingBase extends ViewDataBinding {

    public final TextView topOption;

    public final TextView bottomOption;

    /**
     * The two views are final, so they stay fixed for the life of the binding.
     */
    public AddRemoveBindingBase(Object bindingComponent, View root, int localFieldCount,
                                TextView topOption, TextView bottomOption) {
        super(bindingComponent, root, localFieldCount);
        this.topOption = topOption;
        this.bottomOption = bottomOption;
    }
}
