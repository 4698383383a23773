/*
 * Binds a notification row. The title goes through TextViewBindingAdapter and the content through
 * BindingAdapterUtils.setLoadHtmlText, and a tap on the row calls the handler's
 * onNotificationClick with the notification. Setters write the base's fields, set a bit under the
 * object's lock, notify id 11 or 17 and request a rebind. executeBindings takes and clears the
 * bits, rewrites both texts when the notification or a full rebind is dirty, and attaches the one
 * click callback only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.extra.NotificationList;

import app.ui.handlers.EmptyPlaceholder;
import app.ui.items.ItemClickListener;

/**
 * Binds item_notification_list: the notification's title and message; a tap on the row goes to
 * the handler. Dirty bits are 0x1 notification, 0x2 handler and 0x4 everything.
 */
public class ItemNotificationListBinding extends NotificationBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    /**
     * The row's LinearLayout from slot 0; it receives the click callback.
     */
    public final LinearLayout mboundView0;

    /**
     * One listener with source id 1, made in the constructor and reused on every full rebind.
     */
    public final View.OnClickListener mCallback1;

    public ItemNotificationListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: the row at 0, the title at 1, the message at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemNotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Ids 11 and 17 reach the setters; other ids return false with nothing changed.
        if (variableId == 11) setNotification((NotificationList) variable);
        else if (variableId == 17) setHandler((EmptyPlaceholder) variable);
        else return false;
        return true;
    }

    @Override
    public void setNotification(@Nullable NotificationList notification) {
        this.mNotification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable EmptyPlaceholder handler) {
        // No view depends on the handler, because onItemClick reads mHandler at tap time.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        NotificationList notification = mNotification;
        String title = null;
        String content = null;
        // 0x5 is notification plus full rebind. With a null notification, title and content stay
        // null and are still passed to both setters.
        if ((dirtyFlags & 0x5L) != 0) {
            if (notification != null) {
                title = notification.getTitle();
                content = notification.getContent();
            }
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapterUtils.setLoadHtmlText(this.messageText, content);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        EmptyPlaceholder handler = mHandler;
        NotificationList notification = mNotification;
        // A tap does nothing until both handler and notification are set.
        if (handler != null && notification != null) {
            handler.onNotificationClick(notification);
        }
    }
}
