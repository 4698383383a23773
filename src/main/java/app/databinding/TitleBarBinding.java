/*
 * Abstract data-binding base with no variables for a title bar, keeping the title text view and
 * the left and right LinearLayout containers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * Both containers share the LinearLayout type, so swapping leftContainer and rightContainer in
     * a call compiles but mixes up the sides.
     */
    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            LinearLayout leftContainer, LinearLayout rightContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
