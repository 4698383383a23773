/*
 * Dialog button handler that only dismisses the dialog; having no state, its one shared INSTANCE
 * can be reused across every dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissOnlyListenerAlt implements
        DialogInterface.OnClickListener
{
    /**
     * Shared instance.
     */
    public static final DismissOnlyListenerAlt INSTANCE =
            new DismissOnlyListenerAlt();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
