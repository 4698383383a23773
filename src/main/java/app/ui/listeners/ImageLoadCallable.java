package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Loads the image at url as a 50 by 50 bitmap and wraps it as a drawable.
 */
public final class ImageLoadCallable implements Callable {
    public final PaymentInfoFragment fragment;
    public final String url;

    public ImageLoadCallable(PaymentInfoFragment checkoutFragment, String str) {
        this.fragment = checkoutFragment;
        this.url = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs on a worker thread, which may not have a looper yet
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        Bitmap bitmap = null;
        try {
            // get() blocks until Glide finishes, so this must not run on the main thread.
            bitmap = (Bitmap) Glide.with(fragment.requireContext()).asBitmap().load(url).into(50, 50).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // On an error, bitmap stays null and an empty drawable is still returned.
        return new BitmapDrawable(fragment.getResources(), bitmap);
    }
}
