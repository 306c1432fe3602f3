/*
 * Passes system memory callbacks and low-memory state changes on to a weakly held CacheOwner, and
 * releases itself once that owner has been collected. The constructor builds a real monitor only
 * when enabled and a no-op one otherwise, then seeds lowMemory from it. register must be called
 * before any trim callbacks arrive. Every callback checks the owner first, and release does its
 * work at most once.
 */
package app.cache

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import monitor.CacheMonitor
import monitor.CacheMonitorFactory
import monitor.NoOpCacheMonitor
import owner.CacheOwner
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [ComponentCallbacks2] for an [owner].
 */
class MemoryTrimCallbacks(
    owner: CacheOwner,
    private val context: Context,
    enabled: Boolean
) : ComponentCallbacks2, CacheMonitor.MonitorListener {

    /**
     * Weak so that being registered on the Context does not keep the owner alive.
     */
    private val owner = WeakReference(owner)
    private val monitor = if (enabled) {
        owner.ensureAlive()
        CacheMonitorFactory.create(context, this, null)
    } else {
        NoOpCacheMonitor()
    }
    /**
     * Volatile so a value written in onStateChanged is visible to threads that call isLowMemory.
     */
    @Volatile
    private var lowMemory = monitor.isLowMemory()
    private val released = AtomicBoolean(false)

    override fun onStateChanged(lowMemory: Boolean) {
        owner.get()?.run {
            ensureAlive()
            this@MemoryTrimCallbacks.lowMemory = lowMemory
        } ?: release()
    }

    fun isLowMemory(): Boolean = lowMemory

    fun register() {
        context.registerComponentCallbacks(this)
    }

    fun release() {
        // getAndSet makes repeated or concurrent calls after the first return without
        // unregistering twice.
        if (released.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        monitor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        owner.get() ?: release()
    }

    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        owner.get()?.run {
            ensureAlive()
            trimMemory(level)
        } ?: release()
    }

    companion object
}
