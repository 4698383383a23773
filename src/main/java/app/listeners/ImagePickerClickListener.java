package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.helpers.ToastHelper;

/**
 * This class implements an on click listener which opens the gallery for image pick,
 * asking for the storage permission first when it is missing
 * @see ProductDetailsActivity
 */
public final class ImagePickerClickListener implements View.OnClickListener {

    public final int requestTarget;
    public final ProductDetailsActivity activity;

    public ImagePickerClickListener(ProductDetailsActivity activity, int requestTarget) {
        this.activity = activity;
        this.requestTarget = requestTarget;
    }

    @Override
    public final void onClick(View v) {
        // Stored before the permission check, so it is still set when the permission result under
        // code 1003 comes back.
        activity.imageRequestTarget = requestTarget;
        // Without the permission the click only asks for it. The gallery is not opened on that
        // click.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1003);
        } else {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            try {
                // The picked image comes back under request code 1007. If no app handles the
                // chooser, a toast is shown instead.
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)), 1007);
            } catch (ActivityNotFoundException e) {
                ToastHelper.Companion.showToast(activity, activity.getString(R.string.file_manager_error), 0);
            }
        }
    }
}
