/*
 * Click handler for a file field on the sign-up sheet. It records which field was tapped and
 * resets two waiting flags. It then opens a system file chooser if storage and camera permissions
 * are already granted, and otherwise asks for them. The field key is taken from the tag on the
 * root view of a binding held in a Kotlin reference box, read at click time.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.databinding.ActionFooterBindingBase;

import androidx.core.content.ContextCompat;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FileUploadClickListener implements View.OnClickListener {
    public final Ref.ObjectRef $layoutParent;
    public final SignUpBottomSheetFragment this$0;

    @Override
    public final void onClick(View view) {
        SignUpBottomSheetFragment imagePickerFragment = this.this$0;
        Ref.ObjectRef layoutParent = this.$layoutParent;
        Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(layoutParent, "$layoutParent");
        // The root view must carry a String tag. A missing tag throws at the null check, and a tag
        // of another type fails the cast.
        Object tag = ((ActionFooterBindingBase) layoutParent.element).getRoot().getTag();
        Intrinsics.checkNotNull(tag);
        // The key is saved before the chooser opens, so the result that comes back later can be
        // matched to this field.
        imagePickerFragment.currentFieldKey = (String) tag;
        imagePickerFragment.awaitingFileResultAlt = false;
        imagePickerFragment.awaitingFileResult = false;
        // Open the file chooser once all permissions are granted, otherwise ask for storage access
        if (ContextCompat.checkSelfPermission(imagePickerFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(imagePickerFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(imagePickerFragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            // GET_CONTENT with any MIME type and the OPENABLE category asks for files that can be
            // opened as a stream.
            Intent buildIntent = new Intent("android.intent.action.GET_CONTENT").setType("*/*").addCategory("android.intent.category.OPENABLE");
            try {
                // The picked file comes back to the fragment under request code 201.
                imagePickerFragment.startActivityForResult(Intent.createChooser(buildIntent, "Select a File to Upload"), 201);
            } catch (ActivityNotFoundException ignored) {
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permission requests exist only from API 23, so on older versions this branch
            // does nothing. The answer arrives under request code 1004.
            imagePickerFragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1004);
        }
    }

    public FileUploadClickListener(SignUpBottomSheetFragment imagePickerFragment, Ref.ObjectRef layoutParent) {
        this.this$0 = imagePickerFragment;
        this.$layoutParent = layoutParent;
    }
}
