/*
 * Copies the rich editor's text into the checkout fragment's attribute values under the code given
 * at construction, on every text change, so the stored value follows the editor.
 */
package app.ui.listeners;

import jp.wasabeef.richeditor.RichEditor;

public final class EditorTextListener implements RichEditor.OnTextChangeListener {
    public final CheckoutFragment fragment;
    public final String code;

    @Override
    public final void onTextChange(String string) {
        CheckoutFragment fragment = this.fragment;
        String code = this.code;
        fragment.putAttributeValue(code, string.toString());
    }

    public EditorTextListener(CheckoutFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }
}
