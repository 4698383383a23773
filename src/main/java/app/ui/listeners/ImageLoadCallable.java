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
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        // Reached only when the bitmap loaded; errors are thrown to the caller.
        return new BitmapDrawable(fragment.getResources(), bitmap);
    }
}
