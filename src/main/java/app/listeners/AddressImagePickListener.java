/*
 * Starts image picking for a rich text field on the address screen. On click it focuses the
 * editor, records on the activity which field (code) should receive the image and switches the
 * activity into rich-editor mode. It then either opens the image picker or asks for the storage
 * and camera permissions.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.lorvilia.mobikul.activities.AddEditAddressActivity;

import androidx.core.content.ContextCompat;

import app.databinding.RichLayoutEditor;

import kotlin.jvm.internal.Intrinsics;

public final class AddressImagePickListener implements View.OnClickListener {

    public final RichLayoutEditor richEditorLayout;
    public final AddEditAddressActivity activity;
    public final String code;

    public AddressImagePickListener(RichLayoutEditor richEditorLayout, AddEditAddressActivity activity, String code) {
        this.richEditorLayout = richEditorLayout;
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(richEditorLayout, "$richLayoutEditor");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(code, "$code");
        richEditorLayout.richEditor.focusEditor();
        Intrinsics.checkNotNullParameter(code, "code");
        // These flags are written before any picker or permission prompt opens, so they already
        // hold this field's values when a result arrives.
        activity.richEditorTag = code;
        activity.isImageSelection = false;
        activity.useRichEditor = true;

        // All three permissions must be granted to open the picker directly; if any one is
        // missing, the whole set is requested again.
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            CropImage.startPickImageActivity(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1004 comes back in the permission result callback; below API 23, a
            // missing grant opens nothing.
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 1004);
        }
    }

}
