/*
 * Abstract binding for a loader view made of an icon, a container and a Lottie animation, with one
 * Boolean loading variable.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoaderBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final RelativeLayout container;
    public final LottieAnimationView lottieView;
    public Boolean mLoading;

    public LottieLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, RelativeLayout container, LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.lottieView = lottieView;
    }

    public abstract void setLoading(Boolean Loading);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 31 is the only one this layout takes; its value goes to setLoading, and a
        // non-Boolean value fails the cast. Any other id returns false.
        if (variableId == 31) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }
}
