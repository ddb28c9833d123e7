package com.velvora.goat.ui

import androidx.fragment.app.Fragment

/** Common base of the app's fragments. */
open class BaseFragment : Fragment()
