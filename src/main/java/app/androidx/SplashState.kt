package app.androidx

import androidx.lifecycle.Lifecycle

/** One step of the splash screen; it receives the screen's lifecycle events while it is current. */
abstract class SplashState {
    abstract fun onEvent(event: Lifecycle.Event)
}
