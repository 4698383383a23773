/*
 * In onCreate it sets a fullscreen, no-title style. It then loads the imageUrl with Glide into
 * full_image and closes on the close button.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.kgpedidos.android.R

/**
 * Shows an image full screen; its URL comes as the argument "imageUrl".
 */
class FullImageDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, which is why it is in onCreate and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_full_image_dialog, container, false)
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString("imageUrl")).into(view.findViewById<ImageView>(R.id.full_image)!!)
        view.findViewById<View>(R.id.full_image_close)!!.setOnClickListener { dismiss() }
        return view
    }
}
