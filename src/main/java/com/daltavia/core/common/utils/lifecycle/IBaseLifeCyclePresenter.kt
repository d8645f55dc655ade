package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/** A presenter that follows its owner's lifecycle; each callback does nothing unless overridden. */
interface IBaseLifeCyclePresenter : DefaultLifecycleObserver
