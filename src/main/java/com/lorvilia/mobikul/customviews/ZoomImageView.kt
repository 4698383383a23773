package com.lorvilia.mobikul.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that can be zoomed with two fingers (up to MAX_SCALE times) and moved while
 * zoomed; a double tap goes back to the image as laid out. Unzoomed, it behaves as a plain image
 * view: taps reach its click listener.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_SCALE = 4f
    }

    private var scale = 1f
    private var baseScaleType: ScaleType? = null
    private val zoomMatrix = Matrix()
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            if (scale == 1f && newScale > 1f) startZoom()
            val factor = newScale / scale
            scale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            if (scale == 1f) resetZoom() else applyZoom()
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (scale == 1f) return false
            resetZoom()
            return true
        }
    })

    /** The drawn image keeps the matrix the layout gave it, so zooming starts from what is seen. */
    private fun startZoom() {
        baseScaleType = scaleType
        zoomMatrix.set(imageMatrix)
        scaleType = ScaleType.MATRIX
    }

    private fun applyZoom() {
        imageMatrix = zoomMatrix
        invalidate()
    }

    private fun resetZoom() {
        scale = 1f
        zoomMatrix.reset()
        baseScaleType?.let { scaleType = it }
        baseScaleType = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        if (scale == 1f && !scaleDetector.isInProgress) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                applyZoom()
                lastX = event.x
                lastY = event.y
            }
        }
        // A zoomed image keeps the gesture from the pager or list around it.
        parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }
}
