/*
 * Shows a RecyclerView of reviews and a progress bar, switching each between VISIBLE and GONE.
 * reviewList (bit 0x1) is registered as an observed object in local slot 0, so both a new list and
 * a change notification from the list mark it dirty. isLoading uses bit 0x2 and invalidateAll uses
 * bit 0x4. executeBindings snapshots and clears the bits, then sets the progress bar from
 * isLoading and the list from whether its total count is above zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.ReviewListResponseModel;

public class ReviewProgressBinding extends ReviewListBinding {

    // views
    public final RelativeLayout loadingContainer;
    public final ProgressBar progressBar;
    // variables
    public long dirtyFlags = -1L;

    public ReviewProgressBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // Three slots are used: 0 is the root container, 1 the RecyclerView passed to the base
        // class, and 2 the progress bar, so no id map is needed.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the views are mapped once and handed to both the base class and this class
    private ReviewProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one observer slot that setReviewList registers
        // in.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.loadingContainer = (RelativeLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks 0x5 and 0x6, so a full refresh recomputes both visibilities.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 31 route to the two setters; anything else returns false.
        if (11 == variableId) {
            setReviewList((ReviewListResponseModel) variable);
        } else if (31 == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReviewList(ReviewListResponseModel reviewList) {
        // Registering slot 0 before storing the field moves the observer from the old list to the
        // new one, so later changes inside the list reach onFieldChange.
        updateRegistration(0, reviewList);
        this.reviewList = reviewList;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // gather variables
        Boolean isLoadingValue = isLoading;
        ReviewListResponseModel reviewListValue = reviewList;
        int reviewListTotalCount = 0;
        int reviewListVisibilityRvGoneViewGone = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsLoading = false;
        int isLoadingVisibilityProgressAndroidViewViewGone = 0;
        boolean reviewListTotalCountGe0 = false;


        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null isLoading hides the progress
            // bar.
            androidDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoadingValue);
            if (androidDatabindingViewDataBindingSafeUnboxIsLoading) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            isLoadingVisibilityProgressAndroidViewViewGone = androidDatabindingViewDataBindingSafeUnboxIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (reviewListValue != null) {
                // read reviewList.totalCount
                reviewListTotalCount = reviewListValue.getTotalCount();
            }
            // Only a strictly positive count shows the list. A null list keeps the count at 0, and
            // a count of 0 gives GONE, while a count of 3 gives VISIBLE.
            reviewListTotalCountGe0 = reviewListTotalCount > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (reviewListTotalCountGe0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            reviewListVisibilityRvGoneViewGone = reviewListTotalCountGe0 ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // set to views
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when isLoading changed or on a full refresh.
            this.progressBar.setVisibility(isLoadingVisibilityProgressAndroidViewViewGone);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when reviewList changed or on a full refresh.
            this.recyclerView.setVisibility(reviewListVisibilityRvGoneViewGone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observer; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeReviewList((ReviewListResponseModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeReviewList(ReviewListResponseModel ReviewList, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; notifications for other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
