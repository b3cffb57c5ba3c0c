/*
 * Tracks the networks the system reports as available and not yet lost.
 */
package util

import android.net.ConnectivityManager
import android.net.Network

/** Tracks whether a network with internet access is up. */
object NetworkMonitor : ConnectivityManager.NetworkCallback() {
    /**
     * This is a set, so a repeated onAvailable for one network counts once, and hasNet stays true
     * until all of them are lost.
     */
    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        synchronized(networks) { networks.add(network) }
    }

    override fun onLost(network: Network) {
        synchronized(networks) { networks.remove(network) }
    }

    @JvmStatic fun hasNet(): Boolean = synchronized(networks) { networks.isNotEmpty() }
}
