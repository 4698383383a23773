/*
 * Base binding for a layout with a Lottie animation view and a button. It carries a title, a
 * subtitle, a visibility flag and a view model as public fields, and a subclass implements their
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.handlers.ReviewConstants;

public abstract class AnimatedTitleBinding extends ViewDataBinding {
    public AnimatedTitleBinding(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView, AppCompatButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.actionButton = actionButton;
    }

    public final LottieAnimationView animationView;
    public final AppCompatButton actionButton;

    public String subtitle,title;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    public Boolean visible;

    public ReviewConstants viewModel;

    public abstract void setSubtitle(String subTitle);
    public abstract void setTitle(String title);
    public abstract void setVisible(Boolean visible);
    public abstract void setViewModel(ReviewConstants viewModel);
}
