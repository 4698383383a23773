/*
 * Binds one swatch of a product option, shown as an image or a text label, with selected and
 * disabled looks and a click that selects it and moves to the next attribute. The swatch data is
 * observed in slot 0: a whole-object change sets bit 0x1, property id 45 sets 0x4, and property id
 * 15 sets 0x8. executeBindings() then recomputes only the looks each bit affects. A click updates
 * the selection flag on every swatch in the handler's list, then asks the host to advance and
 * refresh.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.Attribute;
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel;
import com.lorvilia.mobikul.models.product.SwatchData;

import java.util.ArrayList;

import app.ui.items.ItemClickListener;
import app.ui.handlers.SwatchHandler;

public class SwatchItemBinding extends SwatchItemBase implements ItemClickListener.ItemClickCallback{

    // dirty flags: 0x1 swatchData, 0x2 swatchHandler, 0x4 selection, 0x8 enabled state, 0x10 invalidate all
    public long mDfValuesBitsChanged = -1L;
    // views
    public final RelativeLayout swatchRoot;
    public final AppCompatImageView swatchImage;
    public final AppCompatTextView swatchLabel;
    // listeners
    public final View.OnClickListener clickListener;

    public SwatchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the container passed to the base class at 1, then the image
        // and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SwatchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: the swatch data registered in setSwatchData().
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1]);
        this.container.setTag(null);
        this.swatchRoot = (RelativeLayout) bindings[0];
        this.swatchRoot.setTag(null);
        this.swatchImage = (AppCompatImageView) bindings[2];
        this.swatchImage.setTag(null);
        this.swatchLabel = (AppCompatTextView) bindings[3];
        this.swatchLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        SwatchHandler swatchHandler = this.swatchHandler;
        SwatchData swatchData = this.swatchData;

        if (swatchHandler != null && swatchData != null) {
            // mark only the clicked swatch as selected
            int position = swatchData.getPosition();
            // Walks indices 0 to lastIndex; an empty list gives lastIndex -1 and skips the loop.
            // Example: with three swatches and position 1, items 0 and 2 are deselected and item 1
            // is selected.
            int lastIndex = swatchHandler.swatchList.size() - 1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int nextIndex = index + 1;
                    // position comes from the swatch itself, so it must match this item's index in
                    // swatchList; if no index matches, every swatch ends up deselected.
                    swatchHandler.swatchList.get(index).setSelected(index == position);
                    if (nextIndex > lastIndex) {
                        break;
                    }
                    index = nextIndex;
                }
            }
            // The next attribute is selected only if it exists. With two attributes and
            // attributePosition 1, nextAttribute is 2 and nothing is selected; a null attribute
            // list counts as size 0.
            int nextAttribute = swatchHandler.attributePosition + 1;
            ProductDetailsPageModel productDetailsPageModel = swatchHandler.host.getBinding().getProductDetails();
            // Throws if the host binding has no product details, because getConfigurableData() is
            // called on the result next.
            kotlin.jvm.internal.Intrinsics.checkNotNull(productDetailsPageModel);
            ArrayList<Attribute> attributes = productDetailsPageModel.getConfigurableData().getAttributes();
            if (nextAttribute < (attributes != null ? attributes.size() : 0)) {
                swatchHandler.host.selectAttribute(swatchHandler.attributePosition + 1);
            }
            // Runs on every click that reaches this block, whether or not a next attribute was
            // selected.
            swatchHandler.host.updateSelection();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = mDfValuesBitsChanged;
            mDfValuesBitsChanged = 0;
        }
        SwatchData modelSwatchData = this.swatchData;
        Drawable swatchImageForeground = null;
        Drawable containerForeground = null;
        Drawable containerBackground = null;
        boolean swatchDataIsEnabled = false;
        int swatchLabelBackgroundColor = 0;
        int swatchLabelTextColor = 0;
        int swatchImageVisibility = 0;
        int swatchLabelVisibility = 0;
        String modelSwatchDataValue = null;

        // 0x1d is the union of the three masks below, so the whole block is skipped when only the
        // handler bit 0x2 is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 covers the data (0x1), selection (0x4) and full rebind (0x10) bits; a null
            // swatch counts as not selected.
            if ((dirtyFlags & 0x15L) != 0) {
                boolean swatchDataIsSelected = modelSwatchData != null && modelSwatchData.isSelected();
                if ((dirtyFlags & 0x15L) != 0) {
                    if (swatchDataIsSelected) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                    }
                }
                // A selected swatch gets the accent label background, white text, a tick on the
                // image and the black-bordered container; an unselected one gets a grey
                // background, primary text, no tick and the gray border.
                swatchLabelBackgroundColor = getColorFromResource(swatchLabel, swatchDataIsSelected ? R.color.colorAccent : R.color.grey_200);
                swatchImageForeground = swatchDataIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(swatchImage.getContext(), R.drawable.ic_tick_white) : null;
                swatchLabelTextColor = getColorFromResource(swatchLabel, swatchDataIsSelected ? android.R.color.white : R.color.text_color_primary);
                containerBackground = swatchDataIsSelected
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.shape_rect_white_bg_black_border_1_dp)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.shape_rectangular_white_bg_gray_border_1dp);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                String modelSwatchDataType = null;
                if (modelSwatchData != null) {
                    modelSwatchDataValue = modelSwatchData.getValue();
                    modelSwatchDataType = modelSwatchData.getType();
                }
                // A type of exactly "0" shows the text label and hides the image; any other type,
                // or null, does the reverse.
                boolean isTextSwatch = modelSwatchDataType != null && modelSwatchDataType.equals("0");
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isTextSwatch) {
                        dirtyFlags |= 0x40L | 0x100L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                swatchLabelVisibility = isTextSwatch ? View.VISIBLE : View.GONE;
                swatchImageVisibility = isTextSwatch ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // 0x19 covers the data, enabled state and full rebind bits. A null swatch counts
                // as disabled, which draws the strike-through foreground and makes the container
                // unclickable.
                swatchDataIsEnabled = modelSwatchData != null && modelSwatchData.isEnabled();
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= swatchDataIsEnabled ? 0x1000L : 0x800L;
                }
                containerForeground = swatchDataIsEnabled ? null
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.shape_rectangular_swatch_strike_through);
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.container.setBackground(containerBackground);
            this.swatchImage.setForeground(swatchImageForeground);
            this.swatchLabel.setBackground(new ColorDrawable(swatchLabelBackgroundColor));
            this.swatchLabel.setTextColor(swatchLabelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.container.setForeground(containerForeground);
            // Order matters here: setOnClickListener() makes the view clickable, so setClickable()
            // must come after it for a disabled swatch to stay unclickable.
            this.container.setOnClickListener(clickListener);
            this.container.setClickable(swatchDataIsEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.swatchImage.setVisibility(swatchImageVisibility);
            // The image loader receives the whole swatch, even when the type hides the image view.
            BindingAdapterUtils.loadSwatchData(this.swatchImage, modelSwatchData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swatchLabel, modelSwatchDataValue);
            this.swatchLabel.setVisibility(swatchLabelVisibility);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask (0x1d, 0x15, 0x11 and 0x19), so a full rebind
                // refreshes all views.
                mDfValuesBitsChanged = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDfValuesBitsChanged != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwatchData((SwatchData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSwatchData(SwatchData swatchData, int fieldId) {
        // Id 0 is a whole-object change and sets the data bit, which recomputes all three groups;
        // ids 45 and 15 set only 0x4 or 0x8, so just the selection or the enabled group is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDfValuesBitsChanged |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                mDfValuesBitsChanged |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                mDfValuesBitsChanged |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSwatchData(SwatchData SwatchData) {
        // Registers the new swatch in slot 0 so the property ids handled in onChangeSwatchData()
        // arrive for it.
        updateRegistration(0, SwatchData);
        this.swatchData = SwatchData;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setSwatchHandler(SwatchHandler SwatchHandler) {
        // The handler is read only by onItemClick(); no mask in executeBindings() tests 0x2.
        this.swatchHandler = SwatchHandler;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
