/*
 * Binds the contact form. setLoading and setViewState store their values and mark dirty bits 0x1
 * and 0x2. executeBindings turns a pending loading value into progress-bar visibility, and on the
 * first pass (bit 0x4) calls setAppThem on the submit button and attaches the click listener. That
 * listener forwards to onItemClick with id 1, which reads every form field through the view
 * state's activity binding. When all fields pass, it sets loading on that binding and hands the
 * network reply to ContactUsSubscriber.
 */
package app.databinding;

import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ContactUsActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.BaseModel;
import com.lorvilia.mobikul.network.ApiDetails;

import com.lorvilia.mobikul.network.ApiClient;
import app.ui.handlers.ContactUsSubscriber;
import app.ui.handlers.ContactUsViewState;
import androidx.databinding.DataBindingComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

/**
 * Binding for the contact form. Clicks on the submit button arrive in onItemClick, which checks the
 * four fields and posts the form only when all of them pass.
 */
public class ContactUsBinding extends ContactUsBaseBinding implements app.ui.items.ItemClickListener.ItemClickCallback {

    /**
     * Maps each input and its text-input layout by view id to a slot in the bindings array,
     * layouts in odd slots and fields in even ones; slots 0 to 2 are not in this map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.name_til, 3);
        viewIds.put(R.id.name, 4);
        viewIds.put(R.id.email_til, 5);
        viewIds.put(R.id.email, 6);
        viewIds.put(R.id.phone_til, 7);
        viewIds.put(R.id.phone, 8);
        viewIds.put(R.id.msg_til, 9);
        viewIds.put(R.id.msg, 10);

    }

    /**
     * Built once in the constructor with id 1, and attached to the submit button only during the
     * first binding pass.
     */
    public final View.OnClickListener clickListener;
    public final RelativeLayout root;
    public final AppCompatButton submitButton;
    public final ProgressBar progressBar;
    /**
     * All bits stay set until the constructor calls invalidateAll(), which replaces the value with the
     * initial-pass bit 0x4.
     */
    public long dirtyFlags = -1;


    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 2 for root, button and progress bar, and 3 to 10 for the four layout
        // and field pairs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the pairs in email, message, name, phone order, each field before
        // its layout; swapping two slots here would hand it the wrong views.
        super(bindingComponent, root, 0,
                (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[9],
                (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[3],
                (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.submitButton = (AppCompatButton) bindings[1];
        this.submitButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new app.ui.items.ItemClickListener(this, 1);
        // Sets the flags to the first-pass bit and schedules a rebind, which is what attaches
        // clickListener, so the listener must already exist here.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The constructor passes 0 observed local fields, so no field change ever reaches this method
     * with work to do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(ContactUsViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            // No branch of executeBindings tests 0x2; the view state is read directly by
            // onItemClick at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = mLoading;

        boolean that = false;
        int loadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null Loading into false, so the bar stays hidden until loading is
            // set true.
            that = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x5L) != 0) {
                if (that) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            loadingViewVISIBLEViewGONE = ((that) ? (View.VISIBLE) : (View.GONE));
        }
        // First pass only, so later setLoading or setViewState calls never re-theme the button or
        // reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setAppThem(this.submitButton, 0);

            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int inputId, View callbackArg_0) {
        // The view state is read once; with none set, the click does nothing.
        ContactUsViewState ViewState = mViewState;
        boolean mViewStateNonNull = (ViewState != null);

        if (mViewStateNonNull) {
            // checks run from the last field to the first, so the topmost invalid field keeps the focus
            boolean data_status = true;
            // Trimming before isBlank means whitespace-only text counts as empty, e.g. "   " fails
            // the message check.
            if (StringsKt.isBlank(StringsKt.trim(ViewState.activity.getContentViewBinding().msg.getText()))) {
                ViewState.activity.getContentViewBinding().msgTil.setError(ViewState.activity.getString(R.string.comment) + " " + ViewState.activity.getString(R.string.is_required));
                Utils.Companion.showShakeError(ViewState.activity, ViewState.activity.getContentViewBinding().msgTil);
                ViewState.activity.getContentViewBinding().msg.requestFocus();
                data_status = false;
            } else {
                // A valid field clears both the error text and the error slot, so an error left by
                // an earlier click disappears.
                ViewState.activity.getContentViewBinding().msgTil.setErrorEnabled(false);
                ViewState.activity.getContentViewBinding().msgTil.setError(null);
            }
            // the phone number is optional, it is only checked when given
            if (!StringsKt.isBlank(StringsKt.trim(ViewState.activity.getContentViewBinding().phone.getText()))) {
                // The trimmed text is matched, so leading or trailing spaces alone never make a
                // number invalid.
                if (!Patterns.PHONE.matcher(StringsKt.trim(ViewState.activity.getContentViewBinding().phone.getText())).matches()) {
                    ViewState.activity.getContentViewBinding().phoneTil.setError(ViewState.activity.getString(R.string.enter_a_valid) + " " + ViewState.activity.getString(R.string.mobile));
                    Utils.Companion.showShakeError(ViewState.activity, ViewState.activity.getContentViewBinding().phoneTil);
                    ViewState.activity.getContentViewBinding().phone.requestFocus();
                    data_status = false;
                } else {
                    ViewState.activity.getContentViewBinding().phoneTil.setErrorEnabled(false);
                    ViewState.activity.getContentViewBinding().phoneTil.setError(null);
                }
            }
            // Email is both required and format-checked; blank is tested first, so an empty field
            // gets the "is required" message rather than "enter a valid".
            if (StringsKt.isBlank(StringsKt.trim(ViewState.activity.getContentViewBinding().email.getText()))) {
                ViewState.activity.getContentViewBinding().emailTil.setError(ViewState.activity.getString(R.string.email) + " " + ViewState.activity.getString(R.string.is_required));
                Utils.Companion.showShakeError(ViewState.activity, ViewState.activity.getContentViewBinding().emailTil);
                ViewState.activity.getContentViewBinding().email.requestFocus();
                data_status = false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim(ViewState.activity.getContentViewBinding().email.getText())).matches()) {
                ViewState.activity.getContentViewBinding().emailTil.setError(ViewState.activity.getString(R.string.enter_a_valid) + " " + ViewState.activity.getString(R.string.email));
                Utils.Companion.showShakeError(ViewState.activity, ViewState.activity.getContentViewBinding().emailTil);
                ViewState.activity.getContentViewBinding().email.requestFocus();
                data_status = false;
            } else {
                ViewState.activity.getContentViewBinding().emailTil.setErrorEnabled(false);
                ViewState.activity.getContentViewBinding().emailTil.setError(null);
            }
            // Checked last, so with name and email both blank the focus ends on name.
            if (StringsKt.isBlank(StringsKt.trim(ViewState.activity.getContentViewBinding().name.getText()))) {
                ViewState.activity.getContentViewBinding().nameTil.setError(ViewState.activity.getString(R.string.name) + " " + ViewState.activity.getString(R.string.is_required));
                Utils.Companion.showShakeError(ViewState.activity, ViewState.activity.getContentViewBinding().nameTil);
                ViewState.activity.getContentViewBinding().name.requestFocus();
                data_status = false;
            } else {
                ViewState.activity.getContentViewBinding().nameTil.setErrorEnabled(false);
                ViewState.activity.getContentViewBinding().nameTil.setError(null);
            }

            // Stays true only if none of the four checks above set it false.
            if (data_status) {
                Utils.Companion.hideKeyboard(ViewState.activity);

                // Loading is raised on the activity's binding before the request is built.
                ViewState.activity.getContentViewBinding().setLoading(true);
                //getting all data at once
                ContactUsActivity context = ViewState.activity;
                // Values are trimmed again as Strings, so the request carries the same text the
                // checks accepted; a whitespace-only phone is sent as "".
                String name = StringsKt.trim(String.valueOf(context.getContentViewBinding().name.getText())).toString();
                String email = StringsKt.trim(String.valueOf(ViewState.activity.getContentViewBinding().email.getText())).toString();
                String telephone = StringsKt.trim(String.valueOf(ViewState.activity.getContentViewBinding().phone.getText())).toString();
                String comment = StringsKt.trim(String.valueOf(ViewState.activity.getContentViewBinding().msg.getText())).toString();

                // A service proxy is created from ApiClient.getClient() on each submit, and the
                // store id is read through AppSharedPref for the activity.
                ApiDetails apiDetails = ApiClient.getClient().create(ApiDetails.class);
                AppSharedPref.Companion companion = AppSharedPref.Companion;
                // subscribeOn(io) runs the request on the IO scheduler and observeOn(mainThread)
                // delivers results on the main thread, regardless of their order in this chain.
                Observable<BaseModel> call = apiDetails.postContactUs(companion.getStoreId(context), name, email, telephone, comment)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                // The subscriber gets both the view state and the activity to work with when the
                // reply arrives on the main thread.
                call.subscribe(new ContactUsSubscriber(ViewState, ViewState.activity));
            }
        }
    }
}
