package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a compared attribute's row (item_compare_products_attribute): its name and the list of
 * its values, one per compared product. It has no variables.
 */
public abstract class AttributeListBindingBase extends ViewDataBinding {

    public final AppCompatTextView attributeName;
    public final RecyclerView attributeRv;

    protected AttributeListBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatTextView attributeName, RecyclerView attributeRv) {
        super(bindingComponent, root, localFieldCount);
        this.attributeName = attributeName;
        this.attributeRv = attributeRv;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
