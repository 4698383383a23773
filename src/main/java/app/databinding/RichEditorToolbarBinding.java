/*
 * Concrete binding for a rich-text editing layout: a root LinearLayout, a RichEditor and
 * twenty-six formatting ImageButtons for undo and redo, text styles, headings, colors, indenting,
 * alignment, lists, block quotes and check boxes. The views are found into a 28-slot array and
 * passed to the parent class. There are no layout variables, so binding comes down to clearing the
 * editor's tag on each full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import jp.wasabeef.richeditor.RichEditor;

public class RichEditorToolbarBinding extends RichLayoutEditor {

    /**
     * Slots 2 to 27 are the buttons, keyed by view id. Slot 0 (the toolbar layout) and slot 1 (the
     * editor) are not in the table, so mapBindings finds them through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_insert_image, 2);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_undo, 3);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_redo, 4);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_bold, 5);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_italic, 6);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_subscript, 7);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_superscript, 8);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_strikethrough, 9);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_underline, 10);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_heading1, 11);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_heading2, 12);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_heading3, 13);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_heading4, 14);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_heading5, 15);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_heading6, 16);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_txt_color, 17);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_bg_color, 18);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_indent, 19);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_outdent, 20);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_align_left, 21);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_align_center, 22);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_align_right, 23);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_insert_bullets, 24);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_insert_numbers, 25);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_blockquote, 26);
        sViewsWithIds.put(com.kgpedidos.android.R.id.action_insert_checkbox, 27);
    }

    public final LinearLayout toolbarLayout;
    public long mDirtyFlags = -1L;

    public RichEditorToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: the root, the editor and 26 buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private RichEditorToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the buttons in its own parameter order, not slot order, so each index
        // must match the id table. The first argument is slot 22 (align center), the last button
        // is slot 3 (undo), and the editor comes from slot 1.
        super(bindingComponent, root, 0, (ImageButton) bindings[22], (ImageButton) bindings[21],
                (ImageButton) bindings[23], (ImageButton) bindings[18], (ImageButton) bindings[26],
                (ImageButton) bindings[5], (ImageButton) bindings[11], (ImageButton) bindings[12],
                (ImageButton) bindings[13], (ImageButton) bindings[14], (ImageButton) bindings[15],
                (ImageButton) bindings[16], (ImageButton) bindings[19], (ImageButton) bindings[24],
                (ImageButton) bindings[27], (ImageButton) bindings[2], (ImageButton) bindings[25],
                (ImageButton) bindings[6], (ImageButton) bindings[20], (ImageButton) bindings[4],
                (ImageButton) bindings[9], (ImageButton) bindings[7], (ImageButton) bindings[8],
                (ImageButton) bindings[17], (ImageButton) bindings[10], (ImageButton) bindings[3],
                (RichEditor) bindings[1]);
        this.richEditor.setTag(null);
        // The root layout is kept in this class rather than in the parent, and its tag is cleared
        // like the editor's.
        this.toolbarLayout = (LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        root.setTag(com.kgpedidos.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll's 0x2 falls inside the 0x3 mask that executeBindings tests, so
                // every full rebind clears the editor's tag again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.richEditor.setTag(null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever marks this binding dirty.
        return false;
    }
}
