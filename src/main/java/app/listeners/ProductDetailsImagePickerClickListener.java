/*
 * Starts image capture for a product option field. On click it records the target edit text on the
 * activity. It then opens ImageCaptureActivity for a result when camera and both storage
 * permissions are granted, or asks for all three permissions otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import media.capture.ImageCaptureActivity;

public final class ProductDetailsImagePickerClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public final AppCompatEditText editText;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Set before the permission check, so the activity points at this field whether the camera
        // opens now or the permission prompt comes first.
        this.activity.imageEditText = this.editText;
        // All three permissions are required.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // The same request code 1016 is passed here and to requestPermissions, so both
            // callbacks can be matched with a single value.
            this.activity.startActivityForResult(new Intent(this.activity, ImageCaptureActivity.class), 1016);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Activity.requestPermissions exists only from API 23. On older versions with a
            // permission missing, neither branch runs and the click has no visible effect.
            this.activity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1016);
        }
    }

    public ProductDetailsImagePickerClickListener(ProductDetailsActivity productDetailsActivity, AppCompatEditText appCompatEditText) {
        this.activity = productDetailsActivity;
        this.editText = appCompatEditText;
    }
}
