/*
 * Builds the empty-state view from its title and subtitle arguments and starts it with the
 * binding's visible flag set to false.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AnimatedTitleBinding
import com.kgpedidos.android.R

/** The empty state of a list: a picture, a title and a subtitle ("title", "subtitle"). */
class EmptyFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String, subtitle: String): EmptyFragment = EmptyFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("subtitle", subtitle)
            }
        }
    }

    lateinit var mContentViewBinding: AnimatedTitleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false)
        // With no arguments, the title and subtitle are bound as null.
        mContentViewBinding.setTitle(arguments?.getString("title"))
        mContentViewBinding.setSubtitle(arguments?.getString("subtitle"))
        mContentViewBinding.setVisible(false)
        return mContentViewBinding.root
    }
}
