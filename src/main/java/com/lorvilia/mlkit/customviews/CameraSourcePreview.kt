/*
 * Hosts a SurfaceView for a CameraSource preview and starts the camera only once two things are
 * true: start has been called and the surface exists. Whichever of the two comes second triggers
 * startIfReady. When the camera starts, the overlay is told the preview size and whether the
 * camera faces front, so graphics scale and mirror to match. stop and release pass straight
 * through to the camera.
 */
package com.lorvilia.mlkit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.lorvilia.mlkit.camera.CameraSource

/**
 * Shows a camera's preview on a surface and lays its overlay over it. The camera starts once it
 * has been asked to and the surface exists.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    /**
     * Set by start and cleared once the camera has actually started. Because of this, a surface
     * that is recreated later does not restart the camera on its own; start has to be called
     * again.
     */
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null
    private var overlay: GraphicOverlay? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                startIfReady()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    fun start(cameraSource: CameraSource, overlay: GraphicOverlay) {
        this.overlay = overlay
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    private fun startIfReady() {
        // Before any start call there is no source, so surfaceCreated alone starts nothing.
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            source.start(surfaceView.holder)
            val size = source.previewSize
            // A front camera image is mirrored, so the overlay flips its x coordinates.
            overlay?.setImageSourceInfo(size.width, size.height, source.cameraFacing == CameraSource.CAMERA_FACING_FRONT)
            overlay?.clear()
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // Every child, the surface and any overlay placed inside, fills the whole view. The
            // coordinates are relative to this view, hence the origin at 0, 0.
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
