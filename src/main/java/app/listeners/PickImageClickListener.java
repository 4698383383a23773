/*
 * Click handler for the image button of a rich text editor on the account info screen. It focuses
 * the editor and records three things on AccountInfoActivity: which editor field, by code, is
 * uploading, that the upload is an editor image, and that it is not a file attribute. It then
 * either opens the crop library's image picker or requests the storage and camera permissions.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.theartofdev.edmodo.cropper.CropImage;
import com.lorvilia.mobikul.activities.AccountInfoActivity;

import app.databinding.RichLayoutEditor;

public final class PickImageClickListener implements View.OnClickListener {
    public final AccountInfoActivity activity;
    public final String code;
    public final RichLayoutEditor editor;
    
    public PickImageClickListener(final RichLayoutEditor richLayoutEditor, final AccountInfoActivity activity, final String code) {
        this.editor = richLayoutEditor;
        this.activity = activity;
        this.code = code;
    }
    
    @Override
    public final void onClick(final View view) {
        final RichLayoutEditor richLayoutEditor = this.editor;
        final AccountInfoActivity activity = this.activity;
        final String code = this.code;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(richLayoutEditor, "$richLayoutEditor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "$code");
        richLayoutEditor.richEditor.focusEditor();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        // These fields are written before either branch runs, so they are already set whether the
        // picker opens now or only a permission request is made.
        activity.editorTag = code;
        activity.isFileAttribute = false;
        activity.isEditorImageUpload = true;
        // All three permissions must be granted before the picker opens directly.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            CropImage.startPickImageActivity(activity);
            return;
        }
        // Runtime permission requests exist only from API 23 on, so below it the click ends here
        // after setting the fields. Request code 1004 is passed to requestPermissions and comes
        // back with the permission result.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA" }, 1004);
        }
    }
}
