/*
 * Base binding for a grouped-product row that only exposes its views (name, price, special price,
 * quantity, stock and login-price controls) and binds no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedProductBinding extends ViewDataBinding {
    /**
     * All eleven view arguments are positional and seven share the AppCompatTextView type, so a
     * swapped pair still compiles. The order starts with the login button and the price text,
     * unlike the field order below.
     */
    public GroupedProductBinding(Object bindingComponent, View root, int localFieldCount, Button buttonLoginPrice, AppCompatTextView priceText, AppCompatImageView image, AppCompatTextView nameText, LinearLayoutCompat linearPrice, AppCompatTextView nameOfGroupedData, AppCompatTextView outOfStock, AppCompatTextView priceOfGroupedProduct, AppCompatTextView qty, LinearLayoutCompat quantityContainer, AppCompatTextView specialPrice) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.nameText = nameText;
        this.buttonLoginPrice = buttonLoginPrice;
        this.image = image;
        this.linearPrice = linearPrice;
        this.nameOfGroupedData = nameOfGroupedData;
        this.outOfStock = outOfStock;
        this.priceOfGroupedProduct = priceOfGroupedProduct;
        this.qty = qty;
        this.quantityContainer = quantityContainer;
        this.specialPrice = specialPrice;
    }

    public final AppCompatTextView nameText,priceText;
    public final Button buttonLoginPrice;
    public final AppCompatImageView image;
    public final LinearLayoutCompat linearPrice, quantityContainer;
    public final AppCompatTextView nameOfGroupedData, outOfStock, priceOfGroupedProduct, qty, specialPrice;

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means any variable set on this binding is rejected.
        return false;
    }
}
