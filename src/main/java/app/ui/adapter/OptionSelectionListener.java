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
        // While checking, the previous button is unchecked; while unchecking, it is checked again.
        if ($adapter.selectedButton != null) {
            selected = $adapter.selectedButton;
            selected.setChecked(isChecked ^ true);
        }

        buttonView.setChecked(isChecked);
        $adapter.selectedButton = (RadioButton) buttonView;
        // The value comes from the static selectedPosition, not from this button. That position
        // must already be set and lie within options.
        RadioVerticalAdapter.selectedValue = $adapter.getOptions().get(RadioVerticalAdapter.selectedPosition).getValue();
    }
}
