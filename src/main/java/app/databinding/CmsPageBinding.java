/*
 * Base binding for a page shown in a WebView. It holds the WebView and the CMSPageDataModel
 * variable, and leaves setCmsPage, the setter for mCmsPage, abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.extra.CMSPageDataModel;

public abstract class CmsPageBinding extends ViewDataBinding {

    // variables
    public CMSPageDataModel mCmsPage;
    // views
    public final WebView webView;

    public CmsPageBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setCmsPage(CMSPageDataModel cmsPage);

}
