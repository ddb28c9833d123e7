package com.velvora.goat.ui

import android.os.Bundle
import android.view.View

/** Base of the navigation destinations: hooks run once the view is created. */
open class BaseNavFragment : BaseFragment() {

    open fun applyInsets(view: View) {}

    open fun initView(view: View) {}

    open fun onViewBound(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(view)
        initView(view)
        onViewBound(view)
    }
}
