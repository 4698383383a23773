/*
 * Binds the empty-state layout: the title and subtitle texts and the action button's visibility.
 * Each setter stores its value in a field kept by the base class, marks its own dirty bit,
 * notifies observers of its variable id and asks for a rebind. executeBindings then takes the bits
 * and writes only the views whose own bit, or the full bit, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.kgpedidos.android.R;

import app.ui.handlers.ReviewConstants;

/**
 * Binds fragment_empty: the animation, a title, a subtitle and the action button, shown only
 * when visible is true. Dirty bits are 0x1 title, 0x2 subtitle, 0x4 visible, 0x8 viewModel and
 * 0x10 everything.
 */
public class FragmentEmptyBinding extends AnimatedTitleBinding {

    /**
     * Starts as all ones; the constructor's invalidateAll leaves only 0x10, so the first pass
     * writes every view.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;
    public final TextView titleText;
    public final TextView subtitleText;

    public FragmentEmptyBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, animation 1, title 2, subtitle 3, button 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation view and the action button are handed to the base class, which holds them;
        // the two text views are kept here.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatButton) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.animationView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 40, 41, 42 and 17 map to title, subtitle, visible and viewModel; any other id
        // returns false.
        if (variableId == 40) setTitle((String) variable);
        else if (variableId == 41) setSubtitle((String) variable);
        else if (variableId == 42) setVisible((Boolean) variable);
        else if (variableId == 17) setViewModel((ReviewConstants) variable);
        else return false;
        return true;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReviewConstants viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setTitle alone the flags are 0x1. Then 0x1 & 0x11 is non-zero and the
        // title is written, while 0x1 & 0x12 is zero and the subtitle is left alone.
        // TextViewBindingAdapter leaves the view untouched when the text has not changed.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null visible unboxes to false, so the button stays hidden until visible is set to
            // true.
            this.actionButton.setVisibility(ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE);
        }
    }
}
