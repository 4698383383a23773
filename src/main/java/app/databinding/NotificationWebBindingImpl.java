/*
 * Binds one observable notification model to a screen. setNotification registers the model for
 * change callbacks, stores it, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * loads the content into the web view, sets the title text and toggles between the message
 * container and the progress bar. invalidateAll uses bit 0x2, and both bits fall in the 0x3 mask,
 * so the same view updates run for either.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.extra.OtherNotificationResponseModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationWebBindingImpl extends NotificationWebBinding {


    public long mDirtyFlags = -1;

    public NotificationWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots with neither include layouts nor an id map: 0 is the container, 1 the message
        // container, 2 the title, 3 the web view and 4 the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves registration slot 0, which setNotification fills with the
        // model.
        super(bindingComponent, root, 1
                , (WebView) bindings[3]
        );
        this.contentWebView.setTag(null);
        this.notificationContainer = (RelativeLayout) bindings[0];
        this.notificationContainer.setTag(null);
        this.messageContainer = (LinearLayout) bindings[1];
        this.messageContainer.setTag(null);
        this.notificationtitleText = (TextView) bindings[2];
        this.notificationtitleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0 (the notification) is watched; callbacks for any other slot
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeNotification((OtherNotificationResponseModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNotification(OtherNotificationResponseModel Notification, int fieldId) {
        // Only field id 0, a change to the whole object, marks the binding dirty; a change to a
        // single property returns false and does not rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String notificationContent = null;
        String notificationTitle = null;
        int messageContainerVisibility = 0;
        int progressBarVisibility = 0;
        OtherNotificationResponseModel Notification = this.notification;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both strings stay null, so null is passed to both the web view
            // loader and the title text.
            if (Notification != null) {
                notificationTitle = Notification.getTitle();
                notificationContent = Notification.getContent();
            }

            boolean notificationIsNull = Notification == null;
            // the progress bar stays visible until a notification is bound
            messageContainerVisibility = notificationIsNull ? View.GONE : View.VISIBLE;
            progressBarVisibility = notificationIsNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setNotification(model) the flags are 0x1. Since 0x1 & 0x3 is
            // non-zero, the container shows, the progress bar hides, and the title and content
            // come from the model.
            BindingAdapterUtils.setLoadData(this.contentWebView, notificationContent);
            this.messageContainer.setVisibility(messageContainerVisibility);
            TextViewBindingAdapter.setText(this.notificationtitleText, notificationTitle);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    public final RelativeLayout notificationContainer;

    public final LinearLayout messageContainer;

    public final TextView notificationtitleText;

    public final ProgressBar progressBar;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            setNotification((OtherNotificationResponseModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNotification(OtherNotificationResponseModel Notification) {
        // updateRegistration replaces any earlier model in slot 0, so changes to a previously
        // bound notification no longer mark this binding dirty.
        updateRegistration(0, Notification);
        this.notification = Notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
