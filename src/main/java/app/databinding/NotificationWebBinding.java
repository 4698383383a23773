/*
 * Base binding for a notification screen: a web view for the content and a notification model
 * whose setter, implemented in a subclass, fills the title, content and loading state.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.extra.OtherNotificationResponseModel;

public abstract class NotificationWebBinding extends ViewDataBinding {
    public NotificationWebBinding(Object bindingComponent, View root, int localFieldCount, WebView contentWebView) {
        super(bindingComponent, root, localFieldCount);
        this.contentWebView = contentWebView;
    }

    public final WebView contentWebView;
    public OtherNotificationResponseModel notification;

    public abstract void setNotification(OtherNotificationResponseModel notification);
}
