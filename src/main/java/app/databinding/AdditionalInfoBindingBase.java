/*
 * Abstract binding base for a layout holding a WebView, with one bound variable of type
 * AdditionalInformationData. The generic setVariable entry point routes id 11 to the abstract
 * setInformation, which a subclass implements. getInformation returns whatever that subclass
 * stored in mInformation, or null if nothing was stored.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.product.AdditionalInformationData;

public abstract class AdditionalInfoBindingBase extends ViewDataBinding {

    // views
    public final WebView webView;
    // variables
    public AdditionalInformationData mInformation;

    public AdditionalInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setInformation(AdditionalInformationData Information);

    public AdditionalInformationData getInformation() {
        return mInformation;
    }

    /** The one variable, information, has the id 11. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            // The cast throws ClassCastException if a value of another type arrives under id 11.
            setInformation((AdditionalInformationData) variable);
            return true;
        }
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        return false;
    }
}
