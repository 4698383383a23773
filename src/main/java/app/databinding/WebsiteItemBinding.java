/*
 * Binds one row of a website list: it shows the website name, shows the selected icon only when
 * the row's id equals the id saved in AppSharedPref, and reacts to clicks on the row.
 * setWebsiteData registers the model as observed field 0, so its change events set dirty bit 0x1;
 * setActions sets 0x2 and invalidateAll sets 0x4. executeBindings attaches the click listener on a
 * full refresh, and rebinds name and icon when the data changes or a full refresh is pending. A
 * click goes through ItemClickListener to onItemClick, which switches the website at once or after
 * a delay.
 */
package app.databinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.homepage.WebsiteData;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.ui.handlers.WebsiteChangeTask;
import app.ui.handlers.WebsiteSelector;
import app.ui.items.ItemClickListener;

public class WebsiteItemBinding extends WebsiteBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bits: 0x1 website data, 0x2 actions, 0x4 full refresh. 0x8 and 0x10 are set only on the
     * local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatTextView nameText;
    public final AppCompatImageView selectedIcon;
    // listeners
    public final View.OnClickListener onClickListener;

    public WebsiteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private WebsiteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the observed WebsiteData.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[0]);
        this.container.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores its id argument, so the 1 selects no behaviour.
        onClickListener = new ItemClickListener(this, 1);
        // Sets 0x4, so the first pass attaches the listener and binds name and icon.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebsiteData(((WebsiteData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeWebsiteData(WebsiteData WebsiteData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWebsiteData(WebsiteData WebsiteData) {
        // updateRegistration moves observation from the previous model to this one, or drops it on
        // null, so events from the old object stop reaching onFieldChange.
        updateRegistration(0, WebsiteData);
        this.websiteData = WebsiteData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setActions(WebsiteSelector Actions) {
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Actions are read only at click time, so no view is refreshed by this bit.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebsiteData websiteData = this.websiteData;
        String nameWebsiteData = null;
        boolean websiteSelected = false;
        String idWebsiteData = null;
        int selectedIconAndroidVisibility = 0;

        // Mask 0x5 means the data changed or a full refresh is pending; an actions change alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (websiteData != null) {
                    // read websiteData.name
                    nameWebsiteData = websiteData.getName();
                    // read websiteData.id
                    idWebsiteData = websiteData.getId();
                }


                // read websiteData.id.equals(AppSharedPref.getWebsiteId())
                websiteSelected = (idWebsiteData) != null ? (idWebsiteData).equals(AppSharedPref.getWebsiteId(getRoot().getContext())) : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(websiteSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read websiteData.id.equals(AppSharedPref.getWebsiteId()) ? View.VISIBLE : View.GONE
                selectedIconAndroidVisibility = ((websiteSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener needs setting only once, and the constructor's invalidateAll guarantees
        // that first full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameWebsiteData);
            this.selectedIcon.setVisibility(selectedIconAndroidVisibility);
        }
    }


    /**
     * Click callback from ItemClickListener; the id argument is not read.
     */
    @Override
    public final void onItemClick(int id, View view1) {


        // Uses the fields as they are at click time, not the values last bound.
        WebsiteSelector actions = this.actions;

        WebsiteData websiteData = this.websiteData;

        // Without actions a click does nothing.
        if (actions != null) {
            AppSharedPref.Companion companion = AppSharedPref.Companion;
            Context context = view1.getContext();
            // only react when another website than the current one was picked
            if (!Objects.equals(companion.getWebsiteId(context), websiteData.getId())) {
                Context context1 = view1.getContext();
                if (companion.isLoggedIn(context1)) {
                    // logged-in users switch after a short delay on the main thread
                    new Handler(Looper.getMainLooper()).postDelayed(new WebsiteChangeTask(view1, actions, websiteData), 300L);
                } else {
                    // When not logged in, selectWebsite runs at once, inside the click callback.
                    actions.selectWebsite(view1, websiteData);
                }
            }
        }
    }
}
