/*
 * Adds a value only while the shared-preference condition is false, so once one value is checked,
 * later checks add nothing until an uncheck clears the condition. Unchecking always removes this
 * row's text, clears the condition and blanks the attribute. The static set is shared by all
 * adapter instances.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;

import java.util.Iterator;

import app.ui.listeners.CheckoutFragment;

/**
 * Keeps the static selectedValues set and the shared-preference condition in step with this
 * checkbox. It also pushes the title text into every CheckoutFragment (the shipping step) under the
 * adapter's label.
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
            // Example: checking "A" stores A and sets the condition; checking "B" next finds the
            // condition true, so B is not stored and no fragment is updated.
            if (!AppSharedPref.Companion.getCondition($adapter.context))
                if (!MultiSelectAdapter.selectedValues.contains($holder.binding.labelText.getText().toString())) {
                    MultiSelectAdapter.selectedValues.add($holder.binding.labelText.getText().toString());
                    AppSharedPref.Companion.setCondition($adapter.context, true);
                    // The adapter's context must be a BaseActivity, or the cast throws; only
                    // fragments currently held by its fragment manager are updated.
                    Iterable fragments = ((BaseActivity) $adapter.context).getSupportFragmentManager().getFragments();
                    Iterator iterator = fragments.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        Fragment it = (Fragment) element;
                        if (it instanceof CheckoutFragment)
                            ((CheckoutFragment) it).putAttributeValue($adapter.label, $holder.binding.labelText.getText().toString());
                    }
                }
        } else {
            // unchecking clears the value in every shipping info fragment
            MultiSelectAdapter.selectedValues.remove($holder.binding.labelText.getText().toString());
            // The condition is cleared even when the unchecked text was not in the set.
            AppSharedPref.Companion.setCondition($adapter.context, false);
            Iterable fragments =  ((BaseActivity) $adapter.context).getSupportFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Object element =  iterator.next();
                Fragment it1 = (Fragment) element;
                if (it1 instanceof CheckoutFragment)
                    ((CheckoutFragment) it1).putAttributeValue($adapter.label, "");
            }
        }
    }
}
