/*
 * Binds one onboarding page. setOnBoardItem stores the item and marks bit 0x1, and executeBindings
 * passes its title, content, image, dominant colour and colour code to the views and
 * BindingAdapterUtils. Bit 0x2, set only by invalidateAll, also passes 70 percent of the screen
 * width to both setLayoutWidth and setLayoutHeight on the image. Title and content are hidden when
 * null or empty. Dirty bits are read and cleared under the lock, so a setter call during a pass
 * only schedules another pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.homepage.OnBoardListData;

public class OnBoardBinding2 extends FragmentOnBoardBinding {

    public final AppCompatTextView content;

    public final AppCompatTextView title;

    public final NestedScrollView scrollView;
    /**
     * All bits stay set until the constructor's invalidateAll() leaves only the initial-pass bit 0x2.
     */
    public long dirtyFlags = -1;


    public OnBoardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map, all four slots are filled from the layout's binding tags, in the order
        // the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private OnBoardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.title = (AppCompatTextView) bindings[2];
        this.title.setTag(null);
        this.content = (AppCompatTextView) bindings[3];
        this.content.setTag(null);
        this.image.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // instance from the view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, not 0x1, yet the item branch still runs on this pass because
            // executeBindings tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnBoardItem(OnBoardListData OnBoardItem) {
        // The item is stored before the bit is set, so a pass that sees 0x1 reads the new item;
        // with a null item every read stays null, and title and content are hidden.
        this.mOnBoardItem = OnBoardItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnBoardListData onBoardItem = mOnBoardItem;
        String onBoardItemTitle = null;
        String onBoardItemContent = null;
        String onBoardItemImage = null;
        String onBoardItemImageDominantColor = null;
        String onBoardItemColorCode = null;
        boolean onBoardItemTitleEmpty0 = false;
        boolean onBoardItemContentEmpty2 = false;
        boolean onBoardItemTitleLEmpty = false;
        boolean onBoardItemContentLEmpty = false;
        boolean onBoardItemTitleBindUtilsImplNull = false;
        boolean onBoardItemContentBindUtilsImplGone = false;
        int onBoardItemTitleEmptyContentScrollViewBgRVImageUtilsJavaGone = 0;
        int onBoardItemContentEmptyTitleScrollViewBgRVImageUtilsJavaGone = 0;
        int scrollViewGetScreenWidthImageBindingUtilsImageGetScreenWidth = 0;
        // A new item (0x1) or the first pass (0x2) both cause the item to be read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onBoardItem != null) {
                // read onBoardItem.title
                onBoardItemTitle = onBoardItem.getTitle();
                // read onBoardItem.content
                onBoardItemContent = onBoardItem.getContent();
                // read onBoardItem.image
                onBoardItemImage = onBoardItem.getImage();
                // read onBoardItem.imageDominantColor
                onBoardItemImageDominantColor = onBoardItem.getImageDominantColor();
                // read onBoardItem.colorCode
                onBoardItemColorCode = onBoardItem.getColorCode();
            }


            // read onBoardItem.title == null
            onBoardItemTitleEmpty0 = (onBoardItemTitle) == (null);
            // read onBoardItem.content == null
            onBoardItemContentEmpty2 = (onBoardItemContent) == (null);
            // Bits 0x10 and 0x100 mark a non-null title and content; they are what let the isEmpty
            // calls below run without a null check failing.
            if ((dirtyFlags & 0x3L) != 0) {
                if (onBoardItemTitleEmpty0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (onBoardItemContentEmpty2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0 && onBoardItemTitle != null) {
            // read onBoardItem.title.isEmpty()
            onBoardItemTitleLEmpty = onBoardItemTitle.isEmpty();

        }
        if ((dirtyFlags & 0x100L) != 0 && onBoardItemContent != null) {
            // read onBoardItem.content.isEmpty()
            onBoardItemContentLEmpty = onBoardItemContent.isEmpty();

        }
        // Null counts as empty: a null title gives true without calling isEmpty, while a title of
        // "Hi" gives false and stays visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // read onBoardItem.title == null ? true : onBoardItem.title.isEmpty()
            onBoardItemTitleBindUtilsImplNull = (onBoardItemTitleEmpty0) ? (onBoardItemTitleEmpty0) : onBoardItemTitleLEmpty;
            // read onBoardItem.content == null ? true : onBoardItem.content.isEmpty()
            onBoardItemContentBindUtilsImplGone = (onBoardItemContentEmpty2) ? (onBoardItemContentEmpty2) : onBoardItemContentLEmpty;
            // Bits 0x4/0x8 and 0x40/0x80 record the chosen visibilities; nothing later in this
            // method reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (onBoardItemTitleBindUtilsImplNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (onBoardItemContentBindUtilsImplGone) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            onBoardItemTitleEmptyContentScrollViewBgRVImageUtilsJavaGone = ((onBoardItemTitleBindUtilsImplNull) ? (View.GONE) : (View.VISIBLE));
            onBoardItemContentEmptyTitleScrollViewBgRVImageUtilsJavaGone = ((onBoardItemContentBindUtilsImplGone) ? (View.GONE) : (View.VISIBLE));


        }
        // Only the first pass computes the size; multiplying before dividing keeps precision, e.g.
        // width 1085 gives 7595 / 10 = 759 after integer truncation.
        if ((dirtyFlags & 0x2L) != 0) {
            // read getScreenWidth() * 7 / 10
            scrollViewGetScreenWidthImageBindingUtilsImageGetScreenWidth = Utils.getScreenWidth() * 7 / 10;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All item-driven updates run together whenever a new item or the first pass is
            // pending, including with a null item.
            BindingAdapterUtils.setWalkThroughBackGroundColor(this.scrollView, onBoardItemColorCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, onBoardItemTitle);
            this.title.setVisibility(onBoardItemTitleEmptyContentScrollViewBgRVImageUtilsJavaGone);
            this.content.setVisibility(onBoardItemContentEmptyTitleScrollViewBgRVImageUtilsJavaGone);
            BindingAdapterUtils.setLoadHtmlText(this.content, onBoardItemContent);
            BindingAdapterUtils.setWalkThroughImageUrl(this.image, onBoardItemImage, onBoardItemImageDominantColor);
        }
        // Width and height get the same value, and this block is skipped on later item changes, so
        // the size is applied once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapterUtils.setLayoutWidth(this.image, scrollViewGetScreenWidthImageBindingUtilsImageGetScreenWidth);
            BindingAdapterUtils.setLayoutHeight(this.image, scrollViewGetScreenWidthImageBindingUtilsImageGetScreenWidth);
        }
    }

    /* flag mapping
        flag 0 (0x1L): onBoardItem
        flag 1 (0x2L): null
    flag mapping end*/
}
