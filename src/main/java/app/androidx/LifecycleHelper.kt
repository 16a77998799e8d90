package app.androidx

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/** Ties EventBus subscribers, Home-key listeners and Rx subscriptions to the life of a lifecycle owner. */
object LifecycleHelper {

    /** Registers the subscriber with EventBus now and unregisters it when the owner is destroyed. */
    @JvmStatic
    fun bind(subscriber: Any, owner: LifecycleOwner) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
        onDestroy(owner) { EventBus.getDefault().unregister(subscriber) }
    }

    /** Disposes the subscription when the owner is destroyed, and returns it. */
    @JvmStatic
    fun disposeWith(disposable: Disposable, owner: LifecycleOwner): Disposable {
        onDestroy(owner) { disposable.dispose() }
        return disposable
    }

    /** Tells the listener of each Home key press until the owner is destroyed. */
    @JvmStatic
    fun addHomeListener(listener: HomeWatcherReceiver.Listener, owner: LifecycleOwner) {
        val context: Context = (owner as? Context ?: (owner as Fragment).requireContext()).applicationContext
        val receiver = HomeWatcherReceiver(listener)
        receiver.register(context)
        onDestroy(owner) { receiver.unregister(context) }
    }

    private fun onDestroy(owner: LifecycleOwner, action: () -> Unit) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            action()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    action()
                }
            }
        })
    }
}

/** Disposes this subscription when the owner is destroyed. */
fun Disposable.addTo(owner: LifecycleOwner): Disposable = LifecycleHelper.disposeWith(this, owner)
