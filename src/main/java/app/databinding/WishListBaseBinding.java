/*
 * Declares the wish list page's two views and routes three variable ids to abstract setters. The
 * base never writes the variable fields, so each getter reads null until something assigns the
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.WishListResponseModel;

import app.ui.handlers.WishListHandler;

/**
 * Base of the wish list page's binding (activity_my_wishlist): the page's root and its list, and
 * the variables wishList (11), handler (17) and loading (31). The variables' fields are protected,
 * so that Kotlin's property syntax goes through the setters and rebinds.
 */
public abstract class WishListBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RecyclerView wishListRv;

    @Nullable
    protected WishListResponseModel wishList;
    @Nullable
    protected WishListHandler handler;
    @Nullable
    protected Boolean loading;

    /**
     * The views arrive from a subclass and stay fixed for the binding's life.
     */
    protected WishListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout rootLayout, RecyclerView wishListRv) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.wishListRv = wishListRv;
    }

    /**
     * Reads the field directly; what a setter stores is up to the subclass.
     */
    @Nullable
    public WishListResponseModel getWishList() {
        return wishList;
    }

    @Nullable
    public WishListHandler getHandler() {
        return handler;
    }

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    public abstract void setWishList(@Nullable WishListResponseModel wishList);

    public abstract void setHandler(@Nullable WishListHandler handler);

    public abstract void setLoading(@Nullable Boolean loading);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each cast happens before its setter runs. A value of the wrong type throws
        // ClassCastException, null reaches the setter as it is, and any other id returns false
        // without touching anything.
        switch (variableId) {
            case 11: setWishList((WishListResponseModel) variable); return true;
            case 17: setHandler((WishListHandler) variable); return true;
            case 31: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }
}
