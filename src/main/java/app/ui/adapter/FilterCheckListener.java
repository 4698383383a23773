package app.ui.adapter;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import java.util.Iterator;

import app.ui.listeners.ShippingInfoFragment;

/**
 * Keeps the static selectedValues set and the shared-preference condition in step with this
 * checkbox. It also pushes the title text into every ShippingInfoFragment under the adapter's
 * label.
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Constructor.
     */
    public FilterCheckListener(final MultiSelectAdapter $adapter, final MultiSelectAdapter.MultiSelectViewHolder $holder) {
        this.$adapter = $adapter;
        this.$holder = $holder;
    }

    public final MultiSelectAdapter $adapter;

    public final MultiSelectAdapter.MultiSelectViewHolder $holder;

    @Override

    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        MultiSelectAdapter $adapter = FilterCheckListener.this.$adapter;
        MultiSelectAdapter.MultiSelectViewHolder $holder = FilterCheckListener.this.$holder;
        if (isChecked) {
            // A check is recorded only while the condition flag is false. While it is true,
            // checking another box changes no stored state.
            if (!AppSharedPref.Companion.getCondition($adapter.context))
                if (!MultiSelectAdapter.selectedValues.contains($holder.binding.title.getText().toString())) {
                    MultiSelectAdapter.selectedValues.add($holder.binding.title.getText().toString());
                    AppSharedPref.Companion.setCondition($adapter.context, true);
                    // The adapter's context must be a BaseActivity, or the cast throws.
                    Iterable fragments = ((BaseActivity) $adapter.context).getSupportFragmentManager().getFragments();
                    Iterator iterator = fragments.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        Fragment it = (Fragment) element;
                        if (it instanceof ShippingInfoFragment)
                            ((ShippingInfoFragment) it).putAttributeValue($adapter.label, $holder.binding.title.getText().toString());
                    }
                }
        } else {
            // unchecking clears the value in every shipping info fragment
            MultiSelectAdapter.selectedValues.remove($holder.binding.title.getText().toString());
            // The flag is cleared even if the title was not in selectedValues.
            AppSharedPref.Companion.setCondition($adapter.context, false);
            Iterable fragments =  ((BaseActivity) $adapter.context).getSupportFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Object element =  iterator.next();
                Fragment it1 = (Fragment) element;
                if (it1 instanceof ShippingInfoFragment)
                    ((ShippingInfoFragment) it1).putAttributeValue($adapter.label, "");
            }
        }
    }
}
