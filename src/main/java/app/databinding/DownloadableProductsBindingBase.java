/*
 * Abstract binding base holding a product RecyclerView and two bound variables, a
 * DownloadableProductsListResponseModel and a boxed loading flag. Subclasses implement both
 * setters; in DownloadableProductsBinding, setLoading drives progress bar visibility.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.DownloadableProductsListResponseModel;

public abstract class DownloadableProductsBindingBase extends ViewDataBinding {

    // views
    public final RecyclerView productsList;
    // variables
    public DownloadableProductsListResponseModel mProducts;
    /**
     * Boxed, so null is possible; DownloadableProductsBinding treats null as false.
     */
    public Boolean mLoading;

    public DownloadableProductsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView productsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productsList = productsList;
    }

    public abstract void setProducts(DownloadableProductsListResponseModel Products);

    public abstract void setLoading(Boolean Loading);
}
