/*
 * Opens the camera app once, turns the thumbnail it returns into a JPEG file in the app's cache
 * and finishes with that file's path, or with a cancelled result when no camera app is found, no
 * picture comes back or the result belongs to another request.
 */
package media.capture

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture with the device's camera app, keeps it as a file and hands the file's path back
 * to the caller (extra "imagePath"); cancelled when no picture comes back.
 */
class ImageCaptureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a first start, so a recreated screen does not open a second camera while
        // the first request is still out.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_REQUEST)
            } catch (e: ActivityNotFoundException) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera app's small bitmap comes in the data extra; a missing or non-Bitmap value
        // gives null and leads to a cancelled result.
        val picture = data?.extras?.get("data") as? Bitmap
        if (requestCode == CAPTURE_REQUEST && resultCode == RESULT_OK && picture != null) {
            val file = File(cacheDir, "capture_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra("imagePath", file.absolutePath))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val CAPTURE_REQUEST = 1
    }
}
