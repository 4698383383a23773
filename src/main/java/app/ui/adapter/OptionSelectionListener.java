/*
 * Keeps one radio button checked across a vertical option list by remembering the last button in
 * the adapter. It stores the changed button's option value in the static selectedValue, and when
 * the change is a check it passes that value to the adapter's choose.
 */
package app.ui.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class OptionSelectionListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Constructor.
     */
    public OptionSelectionListener(final RadioVerticalAdapter $adapter) {
        this.$adapter = $adapter;
    }

    public final RadioVerticalAdapter $adapter;



    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        RadioVerticalAdapter $adapter = OptionSelectionListener.this.$adapter;
        // uncheck the previously selected button so only one stays checked
        RadioButton selected;
        if ($adapter.selectedButton != null) {
            selected = $adapter.selectedButton;
            // isChecked ^ true equals !isChecked, so a newly checked button unchecks the
            // previously remembered one.
            selected.setChecked(isChecked ^ true);
        }

        buttonView.setChecked(isChecked);
        // The changed button is remembered even on an uncheck, so it is the one cleared next time.
        $adapter.selectedButton = (RadioButton) buttonView;
        // The value comes from this button's option.
        RadioVerticalAdapter.selectedValue = androidx.databinding.DataBindingUtil.<app.databinding.OptionsItemBinding>findBinding(buttonView).option.getValue();
        if (isChecked) $adapter.choose(RadioVerticalAdapter.selectedValue);
    }
}
