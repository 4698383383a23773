/*
 * Concrete binding for one row of a currency picker. It shows a currency's code and label, plus a
 * check mark for the currency saved in AppSharedPref. On a tap it stores the chosen currency there
 * and starts SplashScreenActivity. Each setter sets a dirty bit and requests a rebind;
 * executeBindings copies and clears the bits under the lock, then writes only the views those bits
 * cover. cartModel is read only at tap time, and when it is null the tap does nothing.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.SplashScreenActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.homepage.Currency;

import java.util.Objects;

import app.ui.handlers.ShipmentStub;
import app.ui.items.ItemClickListener;

public class CurrencyItemBinding extends CurrencyBinding implements ItemClickListener.ItemClickCallback {
    // dirty flags: 0x1 cartModel, 0x2 currency, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView codeText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView checkImage;
    /**
     * Attached to the whole row on the first, full rebind; onItemClick does not inspect its source
     * id 1.
     */
    public final View.OnClickListener clickListener;

    public CurrencyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: the root layout first, then codeText, labelText and
        // checkImage in array order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CurrencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout goes to the superclass constructor, and this class then reads it back as
        // rootLayout to clear its tag.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0]);
        this.rootLayout.setTag(null);
        this.codeText = (AppCompatTextView) bindings[1];
        this.codeText.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.checkImage = (AppCompatImageView) bindings[3];
        this.checkImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings fills all three views
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCartModel(@Nullable ShipmentStub cartModel) {
        this.cartModel = cartModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCurrency(@Nullable Currency currency) {
        this.currency = currency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Currency currency = this.currency;
        // Nonzero when currency changed (0x2) or on a full rebind (0x4). A change to cartModel
        // alone (0x1) skips every view update.
        long currencyFlags = dirtyFlags & 0x6L;
        String currencyCode = null;
        int checkVisible = 0;
        String currencyLabel;

        if (currencyFlags != 0L) {
            // A null currency leaves both code and label null, so both texts are cleared and the
            // check mark is hidden.
            if (currency != null) {
                currencyLabel = currency.getLabel();
                currencyCode = currency.getCode();
            } else {
                currencyLabel = null;
            }
            boolean isSelected;
            if (currencyCode != null) {
                // the check mark shows only for the currency stored in the preferences
                isSelected = currencyCode.equals(AppSharedPref.getCurrencyCode(getRoot().getContext()));
            } else {
                isSelected = false;
            }
            if (currencyFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A selected row shows the check with VISIBLE. Other rows use GONE, which also removes
            // the check's space from the layout.
            checkVisible = isSelected ? View.VISIBLE : View.GONE;
        } else {
            currencyLabel = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, currencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, currencyLabel);
            this.checkImage.setVisibility(checkVisible);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ShipmentStub cartModel = this.cartModel;
        Currency currency = this.currency;
        if (cartModel != null) {
            // switch to the clicked currency and restart through the splash screen
            AppSharedPref.Companion companion = AppSharedPref.Companion;
            Context context = view.getContext();
            // Nothing happens when the tapped currency's code already matches the stored one;
            // Objects.equals treats two nulls as equal.
            if (!Objects.equals(companion.getCurrencyCode(context), currency.getCode())) {
                String label = currency.getLabel();
                // A null label or code is skipped, so the value stored earlier stays in place.
                if (label != null) {
                    companion.setCurrencyLabel(view.getContext(), label);
                }
                String code = currency.getCode();
                if (code != null) {
                    companion.setCurrencyCode(view.getContext(), code);
                }
                companion.setShowSplash(view.getContext(), false);
                Intent intent = new Intent(view.getContext(), SplashScreenActivity.class);
                // Started from the row view's context with a plain Intent and no flags.
                view.getContext().startActivity(intent);
            }
        }
    }
}
