/*
 * Starts repeated quantity changes on the product details page when a button is long-pressed. The
 * callback must be the page's generated binding, whose product-actions holder and product model
 * are read. The holder is seeded with the current quantity, a direction and a repeat delay. A
 * touch listener is then attached to the pressed view, and the holder's runnable is posted at once
 * to begin repeating.
 */
package app.ui.items;

import android.view.View;

import com.lorvilia.mobikul.models.product.ProductDetailsPageModel;

import app.databinding.ProductDetailsBindingImpl;
import app.databinding.ProductDetailsPageBinding;
import app.ui.handlers.DecrementTouchListener;
import app.ui.handlers.IncrementTouchListener;
import app.ui.handlers.LoginDialogHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemLongClickCallback callback;
    public final int position;

    public ItemLongClickListener(ItemLongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The cast throws ClassCastException if the callback is any other type.
        ProductDetailsPageBinding binding = (ProductDetailsBindingImpl) callback;
        // 12 starts repeated decrements, 14 repeated increments while the button is held
        if (position == 12) {
            LoginDialogHolder handler = binding.mProductActions;
            ProductDetailsPageModel data = binding.mProductDetails;
            if (handler != null && data != null) {
                String qty = data.getQty();
                // A quantity that is not a plain integer string throws NumberFormatException here.
                handler.quantity = Integer.parseInt(qty);
                handler.isIncrement = false;
                handler.repeatDelay = 200;
                view.setOnTouchListener(new DecrementTouchListener(handler));
                handler.repeatHandler.postDelayed(handler.repeatRunnable, 0L);
                // True consumes the long press; returning false, when the holder or model is unset
                // or for any other position, leaves the press to the system.
                return true;
            }
            return false;
        }
        if (position == 14) {
            LoginDialogHolder handler = binding.mProductActions;
            ProductDetailsPageModel data = binding.mProductDetails;
            if (handler != null && data != null) {
                String qty = data.getQty();
                handler.quantity = Integer.parseInt(qty);
                handler.isIncrement = true;
                handler.repeatDelay = 200;
                view.setOnTouchListener(new IncrementTouchListener(handler));
                handler.repeatHandler.postDelayed(handler.repeatRunnable, 0L);
                return true;
            }
            return false;
        }
        return false;
    }

    public interface ItemLongClickCallback {}
}
