/*
 * Abstract view binding for a single chat message. It keeps the avatar image, the message
 * container and the message text view as final fields, and holds the bound message in a variable
 * that the abstract setter receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final LinearLayout messageContainer;
    public final TextView messageText;
    public com.lorvilia.mobikul.models.chat.ChatMessage mChatMessage;

    public ChatMessageBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView avatarImage, LinearLayout messageContainer,
                                 TextView messageText, LinearLayout messageRow) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.messageContainer = messageContainer;
        this.messageText = messageText;
    }

    public abstract void setChatMessage(com.lorvilia.mobikul.models.chat.ChatMessage ChatMessage);


}
