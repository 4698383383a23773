/*
 * Binds one chat message row on top of ChatMessageBinding, putting the message's text and display
 * time into two TextViews. setChatMessage stores the message and marks bit 0x1. executeBindings
 * later copies both strings, or clears both when the message is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.chat.ChatMessage;

/**
 * Binds delivery_chat_message: the message's text and the time it was sent. Dirty bits: 0x1
 * chatMessage, 0x2 everything.
 */
public class DeliveryChatMessageBinding extends ChatMessageBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The avatar and the message container have no binding tag, so mapBindings finds them by
        // id and places them in slots 3 and 4.
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.message_container, 4);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout messageRow;
    public final TextView timeText;

    public DeliveryChatMessageBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeliveryChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root row, which is passed to the superclass and also kept as messageRow.
        // Slot 1 is the message text and slot 2 is the time.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[1],
                (LinearLayout) bindings[0]);
        this.messageRow = (LinearLayout) bindings[0];
        this.messageRow.setTag(null);
        this.messageText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11 is accepted. A value that is not a ChatMessage throws ClassCastException,
        // while null clears the row.
        if (variableId == 11) {
            setChatMessage((ChatMessage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setChatMessage(@Nullable ChatMessage chatMessage) {
        this.mChatMessage = chatMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage chatMessage = mChatMessage;
        // Mask 0x3 covers a new message (0x1) and a full rebind (0x2), so both texts are rewritten
        // together. The message is read once into a local, so both views use the same object.
        if ((dirtyFlags & 0x3L) != 0) {
            messageText.setText(chatMessage == null ? null : chatMessage.getMsg());
            timeText.setText(chatMessage == null ? null : chatMessage.getDisplayTime());
        }
    }
}
