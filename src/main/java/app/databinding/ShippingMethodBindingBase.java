/*
 * Abstract binding base for a radio button in a linear container, with one bound Method variable.
 * setVariable routes id 11 to the abstract setMethod, and a subclass decides how the method is
 * shown.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.checkout.Method;

public abstract class ShippingMethodBindingBase extends ViewDataBinding {

    // views
    public final LinearLayoutCompat container;
    public final AppCompatRadioButton radioButton;
    // variables
    public Method mMethod;

    public ShippingMethodBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat container
        , AppCompatRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.radioButton = radioButton;
    }

    public abstract void setMethod(Method Method);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            // Throws ClassCastException if the value under id 11 is not a Method.
            setMethod((Method) variable);
            return true;
        }
        // Unknown ids return false so the caller knows the variable was not applied.
        return false;
    }
}
