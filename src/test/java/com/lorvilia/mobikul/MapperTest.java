/*
 * Inflates every layout id registered in DataBinderMapperImpl.layoutIds under the app theme on
 * Robolectric. It records the resource entry name of any layout that yields no binding or throws.
 * The loop finishes before asserting, so one failed run reports every broken layout together.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.kgpedidos.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Every layout the binding mapper names inflates through it into its binding. */
@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        // Layouts that resolve theme attributes need a themed context, so a bare application
        // context would make them fail for reasons unrelated to their bindings.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // layoutIds is keyed by the layout resource id, so keyAt supplies the layout to inflate
        // and the value is not needed here.
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layout = DataBinderMapperImpl.layoutIds.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            try {
                // A throwaway FrameLayout gives the root view a parent to build its layout params
                // from, and attachToParent false keeps it detached.
                if (DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false) == null) failed.add(name);
            } catch (RuntimeException e) {
                // A crash in one layout is caught and kept with its message, so the remaining
                // layouts are still checked.
                failed.add(name + ": " + e);
            }
        }
        // The failures, one per line, become the assertion message, and an empty list passes.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
