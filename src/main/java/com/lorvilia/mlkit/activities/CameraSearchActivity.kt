/*
 * Runs on-device ML Kit recognition over live camera frames. onCreate creates either a text
 * recognizer or a streaming object detector from the selectedModel extra, and the CameraSource
 * frame listener passes each frame to detect. Results from either model go through showResults,
 * which redraws the boxes on the GraphicOverlay and refills the results list behind ResultAdapter.
 * The preview starts in onResume and stops in onPause, and onDestroy releases the camera and
 * closes the model. Tapping a row finishes the activity and returns that row's text to the caller
 * as searchQuery.
 */
package com.lorvilia.mlkit.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelBaseBinding
import app.databinding.MlkitCameraBinding
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.kgpedidos.android.R
import com.lorvilia.mlkit.camera.CameraSource
import com.lorvilia.mlkit.customviews.GraphicOverlay
import com.lorvilia.mobikul.activities.BaseActivity

/**
 * Camera search: the camera's preview with what the chosen model ("selectedModel": text or
 * product detection; text when none is given) finds in it, boxed on the overlay and listed below.
 * A tapped result goes back to the caller as "searchQuery", which searches the catalog for it.
 */
class CameraSearchActivity : BaseActivity() {

    companion object {
        /**
         * Only PRODUCT_DETECTION is tested for, so any other selectedModel value gets the text
         * title and the text recognizer.
         */
        const val TEXT_DETECTION = "Text Detection"
        const val PRODUCT_DETECTION = "Product Detection"
    }

    lateinit var mContentViewBinding: MlkitCameraBinding

    var selectedModel = TEXT_DETECTION

    private val cameraSource = CameraSource()
    /**
     * onCreate sets exactly one of these two clients, and the other stays null, so the safe calls
     * in detect and onDestroy skip it.
     */
    private var textRecognizer: TextRecognizer? = null
    private var objectDetector: ObjectDetector? = null
    /**
     * Holds the distinct, non-blank labels of the latest processed frame. ResultAdapter reads it
     * by position, and each frame replaces it whole.
     */
    private val results = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_search)
        selectedModel = intent.getStringExtra("selectedModel") ?: TEXT_DETECTION
        supportActionBar?.title = if (selectedModel == PRODUCT_DETECTION)
            getString(R.string.camera_search_product_detection) else getString(R.string.camera_search_text_detection)
        initSupportActionBar()
        if (selectedModel == PRODUCT_DETECTION) {
            // Stream mode is meant for consecutive frames. Classification is needed because detect
            // keeps only objects that have at least one label.
            objectDetector = ObjectDetection.getClient(
                ObjectDetectorOptions.Builder().setDetectorMode(ObjectDetectorOptions.STREAM_MODE).enableClassification().build())
        } else {
            textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.recyclerView.adapter = ResultAdapter()
        mContentViewBinding.statusText.setText(R.string.camera_search_looking)
        mContentViewBinding.toggleStart.setOnCheckedChangeListener { _, isChecked ->
            // The camera turns round: it starts again facing the other way.
            mContentViewBinding.cameraPreview.stop()
            // Checked means the front camera and unchecked the back camera.
            cameraSource.setFacing(if (isChecked) CameraSource.CAMERA_FACING_FRONT else CameraSource.CAMERA_FACING_BACK)
            mContentViewBinding.cameraPreview.start(cameraSource, mContentViewBinding.graphicOverlay)
        }
        mContentViewBinding.toggleStop.setOnCheckedChangeListener { _, isChecked -> cameraSource.setTorch(isChecked) }
        // Each frame the camera delivers is handed to detect together with its rotation.
        cameraSource.setFrameListener { frame, rotation -> detect(frame, rotation) }
    }

    override fun onResume() {
        super.onResume()
        // The camera runs only between onResume and onPause. The preview itself waits for its
        // surface if the surface is not ready yet.
        mContentViewBinding.cameraPreview.start(cameraSource, mContentViewBinding.graphicOverlay)
    }

    override fun onPause() {
        super.onPause()
        mContentViewBinding.cameraPreview.stop()
    }

    override fun onDestroy() {
        // Releases the camera, then closes whichever model client was created.
        mContentViewBinding.cameraPreview.release()
        textRecognizer?.close()
        objectDetector?.close()
        super.onDestroy()
    }

    /** Runs the chosen model on a camera frame and shows what it finds. */
    private fun detect(frame: Bitmap, rotation: Int) {
        // The rotation is passed so the model reads the frame in its upright orientation.
        val image = InputImage.fromBitmap(frame, rotation)
        // The listeners are called asynchronously, after process has returned. Both kinds of
        // failure show the same status text, and a failure leaves the previous boxes and list in
        // place.
        textRecognizer?.process(image)
            ?.addOnSuccessListener { text ->
                showResults(text.textBlocks.map { it.text to it.boundingBox })
            }
            ?.addOnFailureListener { mContentViewBinding.statusText.setText(R.string.camera_search_failed) }
        objectDetector?.process(image)
            ?.addOnSuccessListener { objects ->
                showResults(objects.filter { it.labels.isNotEmpty() }.map { it.labels[0].text to it.boundingBox })
            }
            ?.addOnFailureListener { mContentViewBinding.statusText.setText(R.string.camera_search_failed) }
    }

    private fun showResults(found: List<Pair<String, Rect?>>) {
        val overlay = mContentViewBinding.graphicOverlay
        // Removes the previous frame's boxes, so only the latest frame's boxes are drawn.
        overlay.clear()
        for ((text, box) in found) {
            // An entry without a bounding box still reaches the list below but draws nothing.
            if (box != null) {
                overlay.add(BoxGraphic(overlay, box))
            }
        }
        results.clear()
        // Blank texts and repeats are dropped, keeping the order of first appearance. For example,
        // the texts "milk", "", "milk", "eggs" give two rows: milk, then eggs.
        results.addAll(found.map { it.first }.filter { it.isNotBlank() }.distinct())
        mContentViewBinding.recyclerView.adapter?.notifyDataSetChanged()
        mContentViewBinding.statusText.setText(
            if (results.isEmpty()) R.string.camera_search_nothing_found else R.string.camera_search_tap_result)
    }

    /** A chosen result goes back to the caller, which searches for it. */
    fun onResultChosen(result: String) {
        // RESULT_OK plus searchQuery is what the caller receives. Leaving with the back button
        // sets no result here.
        setResult(Activity.RESULT_OK, Intent().putExtra("searchQuery", result))
        finish()
    }

    /** A box around a found thing. */
    private inner class BoxGraphic(overlay: GraphicOverlay, private val box: Rect) : GraphicOverlay.Graphic(overlay) {
        private val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
            color = ContextCompat.getColor(this@CameraSearchActivity, R.color.camera_overlay_box)
        }

        override fun draw(canvas: Canvas) {
            // translateX mirrors for the front camera, which swaps the left and right edges, so
            // minOf and maxOf restore their order. For example, on an overlay 1000 wide at scale
            // 1, a box from 100 to 300 mirrors to 900 and 700 and is drawn from 700 to 900.
            val left = translateX(box.left.toFloat())
            val right = translateX(box.right.toFloat())
            canvas.drawRect(minOf(left, right), translateY(box.top.toFloat()), maxOf(left, right), translateY(box.bottom.toFloat()), paint)
        }
    }

    private inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: LabelBaseBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.camera_simple_spinner_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val result = results[position]
            holder.binding.labelTv.text = result
            /**
             * Each bind sets a new listener that captures this position's text, so a recycled row
             * never returns a stale result.
             */
            holder.binding.root.setOnClickListener { onResultChosen(result) }
        }

        override fun getItemCount(): Int = results.size
    }
}
