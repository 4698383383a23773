package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one grouped-product row.
 */
public abstract class GroupedProductBinding extends ViewDataBinding {
    /**
     * Of the eleven views passed in, only priceText and nameText are stored. The others are not
     * reachable from this class.
     */
    public GroupedProductBinding(Object bindingComponent, View root, int localFieldCount, Button buttonLoginPrice, AppCompatTextView priceText, AppCompatImageView image, AppCompatTextView nameText, LinearLayoutCompat linearPrice, AppCompatTextView nameOfGroupedData, AppCompatTextView outOfStock, AppCompatTextView priceOfGroupedProduct, AppCompatTextView qty, LinearLayoutCompat quantityContainer, AppCompatTextView specialPrice) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.nameText = nameText;
    }

    public final AppCompatTextView nameText,priceText;
}
