/*
 * Turns system broadcasts about wired headset plugging, Bluetooth ACL links and the Bluetooth
 * adapter state into HeadsetStateChanged events for one optional callback. A caller sets the
 * callback, registers the receiver with a Context, and unregisters it with the same Context when
 * done. Wired events are delivered at once. Bluetooth events are posted to a Handler and delivered
 * 5 seconds after a connect, or 2 seconds after a disconnect or adapter shutdown. The callback is
 * read only when the delayed task runs, so replacing or clearing it in between changes who
 * receives the event.
 */
package com.galsavik.minisdk.custom.audio

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler

class HeadsetStateChangeListener : BroadcastReceiver() {
    /**
     * Null drops events, since every delivery goes through ?.
     */
    private var listener: HeadsetStateEventInterface? = null

    fun setListener(headsetStateEventInterface: HeadsetStateEventInterface?) {
        this.listener = headsetStateEventInterface
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {

            Intent.ACTION_HEADSET_PLUG -> {
                // A missing extra defaults to -1, which falls to the else branch and becomes
                // UNKNOWN; for example, state 1 yields CONNECTED with WIRED.
                val state = intent.getIntExtra("state", -1)
                listener?.onHeadsetStateChanged(
                    when (state) {
                        0 -> HeadsetStateChanged(ExternalDeviceState.DISCONNECTED, AudioDeviceType.WIRED)
                        1 -> HeadsetStateChanged(ExternalDeviceState.CONNECTED, AudioDeviceType.WIRED)
                        else -> HeadsetStateChanged(ExternalDeviceState.UNKNOWN, AudioDeviceType.WIRED)
                    }
                )
            }

            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                // Handler() binds to the Looper of the thread running onReceive, which is the main
                // thread for a receiver registered without a handler; the event fires 5000 ms
                // later.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        listener?.onHeadsetStateChanged(
                            HeadsetStateChanged(ExternalDeviceState.CONNECTED, AudioDeviceType.BLUETOOTH)
                        )
                    }
                }, 5000)

            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        listener?.onHeadsetStateChanged(
                            HeadsetStateChanged(ExternalDeviceState.DISCONNECTED, AudioDeviceType.BLUETOOTH)
                        )

                    }
                }, 2000)

            }

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                // Both TURNING_OFF and OFF produce a disconnect, so one adapter shutdown can emit
                // two delayed DISCONNECTED events; states such as STATE_ON emit nothing.
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                    // Bluetooth turned off -> treat as Bluetooth disconnected
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            listener?.onHeadsetStateChanged(
                                HeadsetStateChanged(ExternalDeviceState.DISCONNECTED, AudioDeviceType.BLUETOOTH)
                            )

                        }
                    }, 2000)

                }
            }
        }
    }


    fun registerHeadsetStateChangeListener(context: Context) {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)


        // The receiver instance itself is registered, so this same object must later be passed to
        // unregisterReceiver.
        context.registerReceiver(this, filter)
    }

    fun unregisterHeadsetStateChangeListener(context: Context) {
        try {
            // Unregistering an instance that is not registered throws IllegalArgumentException,
            // which is swallowed, so repeated calls have no effect; delayed events already posted
            // still run afterwards.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // Ignore
        }
    }

}
