package app.ui.listeners;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Stores the html reported by the editor
 * as the value of the given field.
 */
public final class HtmlReadyCallback implements RichEditor.OnTextChangeListener
{
    /**
     * The field code.
     */
    public final String code;

    /**
     * The host fragment.
     */
    public final SignUpBottomSheetFragment host;

    public HtmlReadyCallback(SignUpBottomSheetFragment signUpBottomSheet,
                             String code)
    {
        this.host = signUpBottomSheet;
        this.code = code;
    }

    /**
     * Stores the reported html under the code fixed at construction, so each callback instance
     * serves only one field.
     */
    @Override
    public final void onTextChange(String html)
    {
        SignUpBottomSheetFragment signUpBottomSheet = this.host;
        String customCode = this.code;
        // Store the html as the field's value
        String value = html.toString();
        signUpBottomSheet.storeFieldValue(customCode, value);
    }
}
