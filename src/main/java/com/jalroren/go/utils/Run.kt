/*
 * Runs a block after a delay, either on the calling thread's Looper or on the main thread for a
 * given activity.
 */
package com.jalroren.go.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Run {
    companion object {
        fun after(
            delay: Long,
            process: () -> Unit
        ) {
            // Handler() binds to the calling thread's Looper, so after must be called from a
            // thread that has one.
            Handler().postDelayed({
                process()
            }, delay)
        }
        fun afterOnMain(
            delay: Long,
            activity: Activity,
            process: () -> Unit
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                activity.runOnUiThread(Runnable {
                    process()
                })
            }, delay)
        }
    }

}
