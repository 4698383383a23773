// Stand-in for the device camera (the camera source of the ML Kit vision samples, which drives
// android.hardware.Camera and hands each preview frame to the detector). This build has no camera:
// the "camera" sees the image file named by the system property "camera.image" (none: it sees
// nothing). Once started it draws that image on the preview surface and hands it on as one frame,
// upright (rotation 0); the facing and the torch are kept but change nothing in the image.
package com.lorvilia.mlkit.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    /** Receives each frame the camera sees. */
    public interface FrameListener {
        void onFrame(Bitmap frame, int rotationDegrees);
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private FrameListener frameListener;
    private int facing = CAMERA_FACING_BACK;
    private boolean torch;
    private boolean started;
    private Size previewSize = new Size(640, 480);

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getCameraFacing() {
        return facing;
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public void start(SurfaceHolder holder) {
        started = true;
        String path = System.getProperty("camera.image");
        Bitmap frame = path == null ? null : decode(path);
        if (frame == null) {
            return;
        }
        previewSize = new Size(frame.getWidth(), frame.getHeight());
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            holder.unlockCanvasAndPost(canvas);
        }
        mainThread.post(() -> {
            if (started && frameListener != null) {
                frameListener.onFrame(frame, 0);
            }
        });
    }

    private static Bitmap decode(String path) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
        frameListener = null;
    }
}
