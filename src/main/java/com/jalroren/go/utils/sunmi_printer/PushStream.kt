package com.jalroren.go.utils.sunmi_printer

/**
 * Push payloads arrive as plain strings through each registered OnPush.
 */
interface PushStream {
    fun register(onPush: OnPush)
    fun unregister(onPush: OnPush)
    interface OnPush {
        /**
         * Called when a push is received.
         */
        fun onPush(push: String)
    }
}
