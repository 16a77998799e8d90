package com.calrovan.editor.ui.splash.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.androidx.SplashState

/** Holds the splash screen's current state and hands it each lifecycle event of [owner]. */
class StateContainer(owner: LifecycleOwner) : LifecycleEventObserver {
    var currentState: SplashState? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handleEvent(event)
    }

    fun handleEvent(event: Lifecycle.Event) {
        currentState?.onEvent(event)
    }
}
