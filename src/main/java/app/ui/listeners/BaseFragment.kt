package app.ui.listeners

import androidx.fragment.app.Fragment

/** Base of the app's full-screen fragments. */
open class BaseFragment : Fragment()
