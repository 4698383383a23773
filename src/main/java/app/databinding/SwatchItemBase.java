package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.product.SwatchData;

import app.ui.handlers.SwatchHandler;

/**
 * Base binding of item_attribute_swatch: one value of a configurable product's attribute, in its
 * container, with the variables swatchData and swatchHandler.
 */
public abstract class SwatchItemBase extends ViewDataBinding {

    public final RelativeLayout container;

    public SwatchData swatchData;

    public SwatchHandler swatchHandler;

    public SwatchItemBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setSwatchData(SwatchData swatchData);

    public abstract void setSwatchHandler(SwatchHandler swatchHandler);

    /** The variables by their ids: 11 swatchData, 17 swatchHandler. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            setSwatchData((SwatchData) variable);
        } else if (variableId == 17) {
            setSwatchHandler((SwatchHandler) variable);
        } else {
            return false;
        }
        return true;
    }
}
