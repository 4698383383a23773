/*
 * Shows a live camera preview: init stores the camera, rotates its output by 90 degrees and
 * registers this view as the callback of its own surface holder. When the surface is created, the
 * camera is pointed at the holder and the preview starts. A size or format change stops the
 * preview and restarts it. Destruction does nothing, so releasing the camera stays with the
 * caller.
 */
package app.camera

import android.content.Context
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.IOException

/**
 * A basic Camera preview class
 */
@Suppress("DEPRECATION")
class CameraPreview(context: Context, camera: Camera) : SurfaceView(context, null, 0), SurfaceHolder.Callback {
    lateinit var mCamera: Camera
    lateinit var mHolder: SurfaceHolder


    init {
        mCamera = camera
        camera.setDisplayOrientation(90)
        mHolder = holder
        mHolder.addCallback(this)
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        if (mHolder.surface == null) {
            return
        }
        try {
            // Stopping first lets the display be reset; an error from stopping a preview that
            // never started is ignored.
            mCamera.stopPreview()
        } catch (e: Exception) {
            // ignored
        }
        try {
            mCamera.setPreviewDisplay(mHolder)
            mCamera.startPreview()
        } catch (e: Exception) {
            Log.d("error", "Error starting camera preview: " + e.message)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            mCamera.setPreviewDisplay(holder)
            mCamera.startPreview()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("error", "Error setting camera preview: " + e.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
