/*
 * Binds one FeaturedCategory to a card layout: a text view for the category name, an image view
 * loaded from the category URL with its dominant color, and click handling on the card and the
 * image. Setters store the value, OR a bit into dirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits and writes only the views whose mask
 * matched. Both click listeners are built once in the constructor and report back through
 * onItemClick, which reads the current handler and category at tap time, so clicks follow later
 * setter calls without a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.FeaturedCategory;

import app.ui.handlers.FeaturedCategoryHandler;
import app.ui.items.ItemClickListener;

/**
 * Implements the item click callback so the two listeners built in the constructor can route taps
 * back here by id.
 */
public class FeaturedCategoryBinding3 extends FeaturedCategoryBaseBinding implements ItemClickListener.ItemClickCallback {

    // dirty flag bits: 0x1 handler, 0x2 category, 0x4 invalidate all
    public long dirtyFlags = -1L;
    public final MaterialCardView mboundView0;
    public final ZoomImageView mboundView1;
    public final View.OnClickListener imageClickListener;
    public final View.OnClickListener cardClickListener;

    public FeaturedCategoryBinding3(androidx.databinding.DataBindingComponent component, View root) {
        // Three slots are read below: 0 is the card, 1 the image and 2 the name text view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private FeaturedCategoryBinding3(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (AppCompatTextView) bindings[2]);
        this.mCategoryNameTextView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZoomImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view under the dataBinding id key.
        root.setTag(R.id.dataBinding, this);
        // listeners
        imageClickListener = new ItemClickListener(this, 2);
        // Ids 1 (card) and 2 (image) are the callbackId values onItemClick switches on; both cases
        // make the same handler call.
        cardClickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with 0x4, so the first executeBindings pass writes the text, the
        // image and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits; 0x4 alone satisfies every mask in executeBindings().
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or invalidateAll counts as pending until executeBindings
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(FeaturedCategoryHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // executeBindings() tests no mask containing 0x1, so setting the handler rewrites nothing; clicks
            // read it when tapped.
            dirtyFlags |= 0x1L;
        }
        // 17 is the id setVariable maps to setHandler.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCategory(FeaturedCategory category) {
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 11 is the id setVariable maps to setCategory.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: edits inside a FeaturedCategory are not picked up until setCategory
        // or invalidateAll() runs.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryUrl = null;
        String categoryDominantColor = null;
        FeaturedCategory category = this.category;
        String categoryCategoryName = null;

        // 0x6 is category (0x2) or invalidate-all (0x4); with a null category all three strings
        // stay null, so the name is set to null and setImageUrl receives a null url and color.
        if (((dirtyFlags & 0x6L) != 0)) {

                if (category != null) {
                    // read category.url
                    categoryUrl = category.getUrl();
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                    // read category.dominantColor
                    categoryDominantColor = category.getDominantColor();
                }
        }
        if (((dirtyFlags & 0x6L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCategoryNameTextView, categoryCategoryName);
        }
        if (((dirtyFlags & 0x6L)) != 0) {

                BindingAdapterUtils.setImageUrl(this.mboundView1, categoryUrl, categoryDominantColor);
        }
        // The listeners never change, so they are attached only on a full invalidate, which the
        // constructor always triggers.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView0.setOnClickListener(cardClickListener);
                this.mboundView1.setOnClickListener(imageClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // A tap does nothing while either the handler or the category is null.
        switch(callbackId) {
            case 1: {
                FeaturedCategoryHandler categoryHandler = this.handler;
                FeaturedCategory category = this.category;
                if (categoryHandler != null && category != null) {
                    categoryHandler.onClickCategory(category.getCategoryName(), category.getCategoryId());
                }
                break;
            }
            case 2: {
                FeaturedCategoryHandler categoryHandler = this.handler;
                FeaturedCategory category = this.category;
                if (categoryHandler != null && category != null) {
                    categoryHandler.onClickCategory(category.getCategoryName(), category.getCategoryId());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids match the notifyPropertyChanged values in the setters; a matched id with a value of
        // the wrong type throws ClassCastException at the cast, and an unknown id returns false
        // without touching state.
        if (11 == variableId) {
            setCategory((com.lorvilia.mobikul.models.homepage.FeaturedCategory) variable);
        }
        else if (17 == variableId) {
            setHandler((app.ui.handlers.FeaturedCategoryHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
