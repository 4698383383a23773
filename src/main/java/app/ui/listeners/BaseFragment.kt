package app.ui.listeners

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

/** Base of the app's fragments. */
open class BaseFragment : Fragment() {

    /** Requests whose replies touch the view; they are let go with it. */
    val mViewDisposables = CompositeDisposable()

    override fun onDestroyView() {
        mViewDisposables.clear()
        super.onDestroyView()
    }
}
