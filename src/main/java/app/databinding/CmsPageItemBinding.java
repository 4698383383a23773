/*
 * Binds a CMS data item to a list row: executeBindings shows the item's title in contentText and
 * attaches one click listener to itemLayout. A click starts CmsPageActivity with the item's id and
 * title as extras. Each setter stores its variable, sets a dirty bit and requests a rebind, and
 * executeBindings consumes those bits under the same lock, so the views change only on the next
 * binding pass. A click does nothing until both the view model and the data are set.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.handlers.AppConstants;
import app.ui.items.ItemClickListener;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CmsPageActivity;
import com.lorvilia.mobikul.models.homepage.CmsData;

public class CmsPageItemBinding extends CmsBlockBinding implements ItemClickListener.ItemClickCallback {
    // values
    public long dirtyFlags = -1L;
    // views
    public final LinearLayoutCompat container;
    public final LinearLayout itemLayout;
    // listeners
    public final View.OnClickListener onItemClick2;

    public CmsPageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots are mapped from the layout: slot 0 is the container, 1 the clickable
        // item layout and 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CmsPageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]);
        this.contentText.setTag(null);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets it be found again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        onItemClick2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, but executeBindings tests it through both its 0x6 and 0x4
            // masks, so a full pass sets the title and also attaches the listener.
            dirtyFlags = 4;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCmsViewModel(@Nullable AppConstants cmsViewModel) {
        this.mCmsViewModel = cmsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setCmsData(@Nullable CmsData cmsData) {
        this.mCmsData = cmsData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bit 0x1 marks the view model, 0x2 the data and 0x4 a full rebind; the -1 start value is
        // replaced by 4 when the constructor calls invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        String cmsDataTitle = null;
        CmsData cmsData = this.mCmsData;

        // Runs when the data was replaced (0x2) or on a full pass (0x4); a change to only the view
        // model (0x1) leaves the text alone, since the model is read only at click time.
        if ((dirtyFlags & 0x6L) != 0) {
            if (cmsData != null) {
                // read cmsData.title
                cmsDataTitle = cmsData.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null data object leaves cmsDataTitle null, so the previous item's title is not
            // kept.
            TextViewBindingAdapter.setText(this.contentText, cmsDataTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full pass.
            this.itemLayout.setOnClickListener(onItemClick2);
        }
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // The view model is only checked for null here; the id and title come from the data as it
        // is at click time.
        AppConstants cmsViewModel = this.mCmsViewModel;
        CmsData cmsData = this.mCmsData;
        if (cmsViewModel != null && cmsData != null) {
            String id = cmsData.getId();
            String title = cmsData.getTitle();
            // open the CMS page for this item
            Intent intent = new Intent(view.getContext(), CmsPageActivity.class);
            // The flag argument is ignored because this row has only one listener.
            intent.putExtra("cmsPageId", id);
            intent.putExtra("cmsPageTitle", title);
            view.getContext().startActivity(intent);
        }
    }
}
