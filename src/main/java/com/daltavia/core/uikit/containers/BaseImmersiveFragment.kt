package com.daltavia.core.uikit.containers

/** A [BaseFragment] drawn under a transparent status bar. */
open class BaseImmersiveFragment : BaseFragment(true)
