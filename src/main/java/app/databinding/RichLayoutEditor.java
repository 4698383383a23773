/*
 * Declares the rich text editor screen's views for subclasses: the RichEditor and the 26 toolbar
 * buttons, each stored once in a final public field. It binds no variables, so a subclass only has
 * to supply the views. No click handling or formatting logic is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Base of the rich text editor with its toolbar (rich_edit_text): the editor and its 26 buttons.
 */
public abstract class RichLayoutEditor extends ViewDataBinding {

    /**
     * Every view field is final and public, so callers reach the toolbar directly, for example
     * binding.boldButton, and no field can be pointed at another view after construction.
     */
    public final ImageButton justifyCenterButton;
    public final ImageButton justifyLeftButton;
    public final ImageButton justifyRightButton;
    public final ImageButton bgColorButton;
    public final ImageButton blockquoteButton;
    public final ImageButton boldButton;
    public final ImageButton heading1Button;
    public final ImageButton heading2Button;
    public final ImageButton heading3Button;
    public final ImageButton heading4Button;
    public final ImageButton heading5Button;
    public final ImageButton heading6Button;
    public final ImageButton indentButton;
    public final ImageButton bulletsButton;
    public final ImageButton checkboxButton;
    public final ImageButton imagePickButton;
    public final ImageButton numbersButton;
    public final ImageButton italicButton;
    public final ImageButton outdentButton;
    public final ImageButton redoButton;
    public final ImageButton strikeThroughButton;
    public final ImageButton subscriptButton;
    public final ImageButton superscriptButton;
    public final ImageButton textColorButton;
    public final ImageButton underlineButton;
    public final ImageButton undoButton;
    public final RichEditor richEditor;

    /**
     * All 26 buttons have the same type, so the subclass must pass the views in exactly this
     * parameter order. Two ImageButton arguments in swapped places still compile and would leave,
     * say, boldButton holding the italic view. The editor comes last, after the buttons.
     */
    protected RichLayoutEditor(Object bindingComponent, View root, int localFieldCount,
                               ImageButton justifyCenterButton, ImageButton justifyLeftButton, ImageButton justifyRightButton,
                               ImageButton bgColorButton, ImageButton blockquoteButton, ImageButton boldButton,
                               ImageButton heading1Button, ImageButton heading2Button, ImageButton heading3Button,
                               ImageButton heading4Button, ImageButton heading5Button, ImageButton heading6Button,
                               ImageButton indentButton, ImageButton bulletsButton, ImageButton checkboxButton,
                               ImageButton imagePickButton, ImageButton numbersButton, ImageButton italicButton,
                               ImageButton outdentButton, ImageButton redoButton, ImageButton strikeThroughButton,
                               ImageButton subscriptButton, ImageButton superscriptButton, ImageButton textColorButton,
                               ImageButton underlineButton, ImageButton undoButton, RichEditor richEditor) {
        // localFieldCount is handed on unchanged to ViewDataBinding, which sizes its tracking of
        // observed fields with it.
        super(bindingComponent, root, localFieldCount);
        this.justifyCenterButton = justifyCenterButton;
        this.justifyLeftButton = justifyLeftButton;
        this.justifyRightButton = justifyRightButton;
        this.bgColorButton = bgColorButton;
        this.blockquoteButton = blockquoteButton;
        this.boldButton = boldButton;
        this.heading1Button = heading1Button;
        this.heading2Button = heading2Button;
        this.heading3Button = heading3Button;
        this.heading4Button = heading4Button;
        this.heading5Button = heading5Button;
        this.heading6Button = heading6Button;
        this.indentButton = indentButton;
        this.bulletsButton = bulletsButton;
        this.checkboxButton = checkboxButton;
        this.imagePickButton = imagePickButton;
        this.numbersButton = numbersButton;
        this.italicButton = italicButton;
        this.outdentButton = outdentButton;
        this.redoButton = redoButton;
        this.strikeThroughButton = strikeThroughButton;
        this.subscriptButton = subscriptButton;
        this.superscriptButton = superscriptButton;
        this.textColorButton = textColorButton;
        this.underlineButton = underlineButton;
        this.undoButton = undoButton;
        this.richEditor = richEditor;
    }

    /**
     * No variable id is recognised, so every setVariable call, including any made during layout
     * inflation, returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
