/*
 * Abstract binding base with title and message text views and two bound variables, a
 * NotificationList and an EmptyPlaceholder handler. Both setters are abstract, so a subclass
 * decides how each value is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.extra.NotificationList;

import app.ui.handlers.EmptyPlaceholder;

public abstract class NotificationBindingBase extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TextView messageText;
    // variables
    public NotificationList mNotification;
    /**
     * Public and mutable; it is null until a value is assigned.
     */
    public EmptyPlaceholder mHandler;

    public NotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setNotification(NotificationList Notification);

    public abstract void setHandler(EmptyPlaceholder Handler);
}
