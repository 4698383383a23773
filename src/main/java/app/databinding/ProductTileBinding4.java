/*
 * Abstract binding for a product tile with no exposed views, carrying tile data and a tile
 * handler; subclasses bind them through setData and setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.ProductTileHandler;

public abstract class ProductTileBinding4 extends ViewDataBinding {
    public ProductTileBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public ProductTileData data;

    public ProductTileHandler handler;

    public abstract void setData(ProductTileData data);
    public abstract void setHandler(ProductTileHandler handler);
}
