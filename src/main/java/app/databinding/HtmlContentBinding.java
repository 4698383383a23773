/*
 * Concrete binding that loads an html string into a WebView and paints the WebView's background
 * with a tier price colour. setHtml stores the string, sets dirty bit 0x2 and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It then sets the background when bit
 * 0x1 or the full-rebind bit 0x4 is set, and loads the html when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;

public class HtmlContentBinding extends TextItemBinding {
    // dirty flags: 0x2 html, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final WebView webView;

    public HtmlContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view, the WebView, is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private HtmlContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHtml(@Nullable String html) {
        this.html = html;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 is the only variable id handled; any other id returns false before any cast.
        if (variableId != 11) return false;
        setHtml((String) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String html = this.html;
        long colorFlags = dirtyFlags & 0x5L;
        int backgroundColor = 0;

        if (colorFlags != 0L) {
            // pick the light or darker tier price background colour
            boolean evenRow = ViewDataBinding.safeUnbox((Integer) null) % 2 == 0;
            if (colorFlags != 0L) {
                if (evenRow) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // ViewDataBinding.getColorFromResource resolves the colour id through the WebView's
            // context and returns it as an int.
            backgroundColor = getColorFromResource(webView,
                    evenRow ? R.color.tier_price_light_background : R.color.tier_price_darker_background);
        }
        long htmlFlags = 0x6L & dirtyFlags;
        if ((dirtyFlags & 0x5L) != 0L) {
            this.webView.setBackground(new ColorDrawable(backgroundColor));
        }
        if (htmlFlags != 0L) {
            // The html, which may be null, is handed to BindingAdapterUtils.setLoadData on each
            // html change or full rebind.
            BindingAdapterUtils.setLoadData(this.webView, html);
        }
    }
}
