/*
 * Click handler for a category row with a view-more arrow. It flips the clicked category's
 * parent-expanded flag and animates the arrow to match. It then flips the expanded flag of each
 * non-heading row in the shared list whose parent category id equals that of the row data given at
 * construction. Each such row's position is passed to the setValue callback so the caller can
 * refresh it.
 */
package app.ui.adapter;

import android.view.View;

import com.lorvilia.mobikul.helpers.Animations;
import com.lorvilia.mobikul.models.CategoriesData;
import com.lorvilia.mobikul.models.homepage.Category;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryExpandClickListener  implements  View.OnClickListener{
    /**
     * Constructor.
     */
    public CategoryExpandClickListener(final CategoriesAdapter $adapter, final List mListData, final CategoriesData categoriesData, final Function1 setValue) {
        super();
        this.$mListData = mListData;
        this.$categoriesData = categoriesData;
        this.$setValue = setValue;
        this.$adapter = $adapter;
    }

    public final List $mListData;

    public final CategoriesData $categoriesData;

    public final Function1 $setValue;

    public final CategoriesAdapter $adapter;

    @Override
    public final void onClick(final View v) {
        List $mListData = CategoryExpandClickListener.this.$mListData;
        CategoriesData $categoriesData = CategoryExpandClickListener.this.$categoriesData;
        Function1 $setValue = CategoryExpandClickListener.this.$setValue;
        CategoriesAdapter $adapter = CategoryExpandClickListener.this.$adapter;
        // category and current are the same binding value read twice, and it must be non-null or
        // checkNotNull throws.
        Category category = $adapter.mBinding.category;
        Intrinsics.checkNotNull(category);
        Category current = $adapter.mBinding.category;
        Intrinsics.checkNotNull(current);
        boolean parentExpanded = current.isParentExpanded();
        // After this, current.isParentExpanded() already returns the new state, which drives the
        // arrow direction.
        category.setParentExpanded(!parentExpanded);
        Animations.INSTANCE.toggleArrow($adapter.mBinding.viewMoreBtn, current.isParentExpanded());
        // toggle every child of the same parent category (headings excluded)
        int index = 0;
        Iterator iterator = $mListData.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The index is counted by hand so that position equals the list index; the check below
            // throws once the counter wraps negative past Integer.MAX_VALUE.
            int position = index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Every list element must be a CategoriesData, or the cast throws.
            CategoriesData categoryData = (CategoriesData) item;
            // areEqual treats two null parent ids as equal, so rows without a parent id match each
            // other.
            if (Intrinsics.areEqual(categoryData.getParentCategoryId(), $categoriesData.getParentCategoryId())) {

                // Heading rows are neither toggled nor reported.
                if (categoryData.getViewType() != CategoriesAdapter.VIEW_TYPE_HEADING) {
                    Category childCategory = categoryData.getCategory();
                    // A row without a category is still reported to setValue below, only its flag
                    // is skipped; a row with a category but a null expanded flag makes
                    // checkNotNull throw.
                    if (childCategory != null) {
                        Boolean expanded = categoryData.getCategory().isExpanded();
                        Intrinsics.checkNotNull(expanded);
                        boolean wasExpanded = expanded.booleanValue();
                        childCategory.setExpanded(!wasExpanded);
                    }

                    // Example: matching non-heading rows at positions 3 and 4 invoke setValue with
                    // 3 and then 4.
                    $setValue.invoke(position);
                }
            }
        }
    }
}
