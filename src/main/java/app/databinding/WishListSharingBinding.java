/*
 * Keeps the wish-list sharing form and its views in step both ways: executeBindings copies the
 * form's addresses and message into the two text fields and the loading flag into the progress bar
 * and share button, while a FormWatcher on each field writes every edit back into the current
 * form. Setters and invalidateAll only mark dirty bits under the object's lock and request a
 * rebind; executeBindings takes and clears the bits at once and updates only the views those bits
 * cover.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.WishListShareFormModel;

import app.ui.handlers.WishListSharer;
import app.ui.items.ItemClickListener;

/**
 * Binding of activity_wish_list_sharing: the addresses and the message, each in its input layout,
 * written back into shareForm as they are typed; the share button calls viewModel.shareWishList().
 * Variables: shareForm (11), viewModel (17), loading (31). Dirty bits: 0x1 shareForm, 0x2 loading,
 * 0x4 viewModel, 0x8 full rebind.
 */
public class WishListSharingBinding extends WishListShareBinding implements ItemClickListener.ItemClickCallback {

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextInputEditText emailsInput;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final AppCompatButton shareButton;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit alone.
     */
    public long mDirtyFlags = -1L;

    public WishListSharingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private WishListSharingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputLayout) bindings[1], (TextInputLayout) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.emailsInput = (TextInputEditText) bindings[2];
        this.nameInputLayout = (TextInputLayout) bindings[3];
        this.messageInput = (TextInputEditText) bindings[4];
        this.shareButton = (AppCompatButton) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // The flag decides whether a field's edits go to the form's emails or to its message.
        emailsInput.addTextChangedListener(new FormWatcher(true));
        messageInput.addTextChangedListener(new FormWatcher(false));
        invalidateAll();
    }

    /** Writes a field's text into the form as it changes. */
    private final class FormWatcher implements TextWatcher {
        private final boolean emails;

        FormWatcher(boolean emails) {
            this.emails = emails;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads shareForm at each edit, so edits follow the latest setShareForm; with no form
            // set they stay in the view only.
            WishListShareFormModel form = shareForm;
            if (form == null) {
                return;
            }
            if (emails) {
                form.setEmails(s.toString());
            } else {
                form.setMessage(s.toString());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone already makes executeBindings update every group.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the form model reach the
        // fields only through setShareForm or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 11: setShareForm((WishListShareFormModel) variable); return true;
            case 17: setViewModel((WishListSharer) variable); return true;
            case 31: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setShareForm(@Nullable WishListShareFormModel shareForm) {
        this.shareForm = shareForm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WishListSharer viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No step in executeBindings masks 0x4; the click reads viewModel when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // callbackId is not checked, as the share button is the only view given this listener;
        // with no view model a tap does nothing.
        WishListSharer viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.shareWishList();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A setter run during this pass sets fresh bits, and its requestRebind schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null loading unboxes to false: button enabled, progress bar hidden.
        boolean loading = ViewDataBinding.safeUnbox(this.loading);
        WishListShareFormModel form = this.shareForm;
        // 0x9 covers the form bit and the full rebind; a null form leaves the fields' text as it
        // is. Writing changed text here fires the FormWatchers, which store the same value back
        // into the form.
        if ((dirtyFlags & 0x9L) != 0 && form != null) {
            TextViewBindingAdapter.setText(emailsInput, form.getEmails());
            TextViewBindingAdapter.setText(messageInput, form.getMessage());
        }
        // Example: setLoading(true) leaves 0x2; 0x2 & 0xa is nonzero but 0x2 & 0x9 is zero, so
        // only the progress bar and button change.
        if ((dirtyFlags & 0xaL) != 0) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            shareButton.setEnabled(!loading);
        }
        // Only a full rebind sets the theme and the click listener, which gets this binding as the
        // callback for onItemClick.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterUtils.setAppThem(shareButton, 0);
            shareButton.setOnClickListener(new ItemClickListener(this, 1));
        }
    }
}
