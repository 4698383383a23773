/*
 * Binds the login bottom sheet. A LoginFormModel's username and password flow into two text inputs
 * and back out through inverse listeners. A loading flag enables or disables the buttons and shows
 * the progress bar. Four click listeners route cancel, forgot-password, login and sign-up taps to
 * a handler. Setters record changes as bits in dirtyFlags and request a rebind, and
 * executeBindings() clears the flags and refreshes only the views whose mask matches. The model is
 * observed in slot 0, so a whole-object change on it sets the model bit again through
 * onFieldChange().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.handlers.LoginBottomSheetHandler;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.user.LoginFormModel;

import app.ui.items.ItemClickListener;
import common.support.BindingViewHelper;

/**
 * Binding for login bottom sheet
 */
public class LoginBottomSheetBinding extends LoginBottomSheetBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * The views listed here are found by id instead of by layout tag, and each value is the view's
     * slot in the bindings array.
     */
    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

    public final Button loginButton;
    public final Button signUpButton;
    public final AppCompatImageView cancelButton;
    public final AppCompatTextView titleText;
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final MaterialCardView loginCard;
    public final ProgressBar loadingBar;

    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener signUpClickListener;
    public final View.OnClickListener forgotClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
     * The constructor's invalidateAll() call then narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent binding component
     * @param root Root {@link View}
     */
    public LoginBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // There are fifteen slots. Slot 0 is the RelativeLayout root, and slots 12 to 14 are the
        // views found through ID_INDEX_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, ID_INDEX_MAP));
    }

    private LoginBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextInputLayout) bindings[4], (LottieAnimationView) bindings[14],
                (TextView) bindings[13], (AppCompatTextView) bindings[8], (View) bindings[12],
                (RelativeLayout) bindings[0], (TextInputLayout) bindings[6]);
        // Each tag is cleared once its view has been mapped, which leaves the tag free for other
        // uses.
        emailLayout.setTag(null);
        forgotButton.setTag(null);
        container.setTag(null);

        loginCard = (MaterialCardView) bindings[1];
        loginCard.setTag(null);

        signUpButton = (Button) bindings[10];
        signUpButton.setTag(null);

        loadingBar = (ProgressBar) bindings[11];
        loadingBar.setTag(null);

        cancelButton = (AppCompatImageView) bindings[2];
        cancelButton.setTag(null);

        titleText = (AppCompatTextView) bindings[3];
        titleText.setTag(null);

        usernameInput = (TextInputEditText) bindings[5];
        usernameInput.setTag(null);

        passwordInput = (TextInputEditText) bindings[7];
        passwordInput.setTag(null);

        loginButton = (Button) bindings[9];
        loginButton.setTag(null);

        passwordLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids 1 to 4 given here match the cases in onItemClick(): 1 is cancel, 2 forgot
        // password, 3 login and 4 sign up.
        loginClickListener = new ItemClickListener(this, 3);
        cancelClickListener = new ItemClickListener(this, 1);
        signUpClickListener = new ItemClickListener(this, 4);
        forgotClickListener = new ItemClickListener(this, 2);

        // Pending bits become just 0x8. That bit falls inside both the 0xa and 0x9 masks, so the
        // first executeBindings() pass sets the listeners and themes, the loading state and the model text.
        invalidateAll();
    }

    static {
        ID_INDEX_MAP.put(R.id.keyboard_height_layout, 12);
        ID_INDEX_MAP.put(R.id.fingerprint_error_tv, 13);
        ID_INDEX_MAP.put(R.id.finger_print_iv, 14);
    }

    /**
     * Set loading state
     *
     * @param loading {@link Boolean}
     */
    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Only the loading views are refreshed. Bit 0x2 falls in the 0xa mask of executeBindings().
            dirtyFlags |= 0x2;
        }
        // 31, 11 and 17 are the property ids that the loading, model and handler setters announce
        // through notifyPropertyChanged().
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. No pending work is lost because 0x8 is inside every
            // mask that executeBindings() tests. Bit 0x4 is never tested there; the handler is read only when a
            // click arrives.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    // Flag bits: 0x1 model, 0x2 loading, 0x4 handler, 0x8 full rebind
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset inside the lock, so bits that a setter sets during this
            // pass carry over to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        LoginFormModel model = this.model;
        boolean notLoading = false;
        int loadingVisibility = 0;
        String modelUsername = null;
        String modelPassword = null;

        // 0xa matches the loading bit or a full rebind. A null loading unboxes to false, which
        // enables the buttons and hides the bar. For example, setLoading(true) alone gives flags
        // 0x2, so notLoading is false and loadingVisibility is VISIBLE, while the model text and
        // the full-rebind block are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            notLoading = !isLoading;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // 0x9 matches the model bit or a full rebind. With a null model both strings stay null and
        // are passed to setText as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.password
                modelPassword = model.getPassword();
                // read model.username
                modelUsername = model.getUsername();
            }
        }

        // Labels, themes, click listeners, text watchers and the container height depend on no
        // variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingViewHelper.setLabel(this.emailLayout, R.string.email_address, this.emailLayout);
            this.forgotButton.setOnClickListener(forgotClickListener);
            BindingAdapterUtils.setLayoutHeight(this.container, Utils.getScreenHeight());
            BindingAdapterUtils.setAppThem(this.loginCard, 6);
            this.signUpButton.setOnClickListener(signUpClickListener);
            BindingAdapterUtils.setAppThem(this.signUpButton, 7);
            BindingAdapterUtils.setAppThem(this.cancelButton, 4);
            this.cancelButton.setOnClickListener(cancelClickListener);
            BindingAdapterUtils.setAppThem(this.titleText, 5);
            // The last argument is the text-changed listener. Each edit in the field therefore
            // runs usernameListener or passwordListener, which copy the text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            BindingAdapterUtils.setAppThem(this.loginButton, 0);
            this.loginButton.setOnClickListener(loginClickListener);
            BindingViewHelper.setLabel(this.passwordLayout, R.string.password, this.passwordLayout);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.forgotButton.setEnabled(notLoading);
            this.signUpButton.setEnabled(notLoading);
            this.loadingBar.setVisibility(loadingVisibility);
            this.loginButton.setEnabled(notLoading);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows. Writing back a value that the inverse listener just stored
            // therefore does not reset the input.
            TextViewBindingAdapter.setText(this.usernameInput, modelUsername);
            TextViewBindingAdapter.setText(this.passwordInput, modelPassword);
        }
    }

    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs on each edit. With no model, the typed text is not stored anywhere.
            String textString = TextViewBindingAdapter.getTextString(usernameInput);
            LoginFormModel model = LoginBottomSheetBinding.this.model;
            if ((model != null)) {
                model.setUsername(textString);
            }
        }
    };
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordInput);
            LoginFormModel model = LoginBottomSheetBinding.this.model;
            if ((model != null)) {
                model.setPassword(textString);
            }
        }
    };

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setModel(), so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LoginFormModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(LoginFormModel model, int fieldId) {
        // Field id 0 means the whole object changed. Changes to a single property of the model
        // return false and do not schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(LoginFormModel model) {
        // Index 0 must match case 0 in onFieldChange().
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(LoginBottomSheetHandler handler) {
        // The handler is read only when a click arrives, so a new handler takes effect on the next
        // tap even before any rebind runs.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Each case copies fields to locals first, and a tap with no handler is ignored.
        switch (viewId) {
            case 1: {
                LoginBottomSheetHandler handler = this.handler;
                if (handler != null) {
                    handler.onClickCancelBtn();
                }
            }
            break;
            case 2: {
                LoginBottomSheetHandler handler = this.handler;
                LoginFormModel model = this.model;
                // The forgot-password tap also needs the model, because it passes the username
                // currently entered.
                if (handler != null && model != null) {
                    handler.onClickForgotPassword(model.getUsername());
                }
            }
            break;
            case 3: {
                LoginBottomSheetHandler handler = this.handler;
                LoginFormModel model = this.model;
                if ((handler != null)) {
                    handler.onClickLogin(model);
                }
            }
            break;
            case 4: {
                LoginBottomSheetHandler handler = this.handler;
                if (handler != null) {
                    handler.onClickSignUp();
                }
            }
            break;
            default: {
            }
        }
    }

}
