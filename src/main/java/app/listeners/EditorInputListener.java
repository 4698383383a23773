/*
 * Forwards every text change in a rich-text editor to the address form, which stores the editor's
 * current content under the attribute code fixed at construction. Each editor field therefore
 * needs its own instance with its own code.
 */
package app.listeners;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;

import jp.wasabeef.richeditor.RichEditor;

public final class EditorInputListener implements RichEditor.OnTextChangeListener {
    /**
     * Constructor.
     */
    public EditorInputListener(final AddEditAddressActivity $addEditAddressActivity, final String $code) {
        this.$addEditAddressActivity = $addEditAddressActivity;
        this.$code = $code;
    }

    public final AddEditAddressActivity $addEditAddressActivity;

    public final String $code;

    @Override
    public final void onTextChange(final String text) {
        AddEditAddressActivity $addEditAddressActivity = EditorInputListener.this.$addEditAddressActivity;
        String $code = EditorInputListener.this.$code;
        // The text is passed through unchanged, so the stored attribute always mirrors the
        // editor's latest full content.
        $addEditAddressActivity.updateAttribute($code, text.toString());
    }
}
