/*
 * Keeps one radio button checked across an image option list by remembering the last button in the
 * adapter. When the change is a check, the button's bound option value is passed to the adapter's
 * choose.
 */
package app.ui.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class SingleChoiceListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Constructor.
     */
    public SingleChoiceListener(final RadioImageAdapter $adapter) {
        this.$adapter = $adapter;
    }

    public final RadioImageAdapter $adapter;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        RadioImageAdapter $adapter = SingleChoiceListener.this.$adapter;
        // uncheck the previously selected button so only one stays checked
        RadioButton selected;
        if ($adapter.selectedButton != null) {
            selected = $adapter.selectedButton;
            // isChecked ^ true equals !isChecked, so a newly checked button unchecks the
            // previously remembered one.
            selected.setChecked(isChecked ^ true);
        }

        buttonView.setChecked(isChecked);
        $adapter.selectedButton = (RadioButton) buttonView;
        // The button must have a data binding with an option when checked, or this throws;
        // unchecks call nothing.
        if (isChecked) $adapter.choose(androidx.databinding.DataBindingUtil.<app.databinding.OptionItemBinding>findBinding(buttonView).option.getValue());
    }
}
