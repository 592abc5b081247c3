/*
 * Shows push messages as short toasts over the activity most recently created, started or resumed.
 * As lifecycle callbacks, it records that activity and registers itself with the PushStream on
 * each of those three events. onPush then posts the text to that activity's UI thread.
 */
package com.jalroren.go.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import com.jalroren.go.utils.sunmi_printer.PushStream

class PushMessageCallbacks(val pushStream: PushStream) : Application.ActivityLifecycleCallbacks, PushStream.OnPush {
    private var foregroundActivity: Activity? = null

    val activity: Activity?
        get() = foregroundActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        foregroundActivity = activity
        pushStream.register(this)
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundActivity = activity
        pushStream.register(this)
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
        pushStream.register(this)
    }

    /**
     * These leave foregroundActivity as it is, so pushes keep going to the last recorded activity;
     * a push is dropped only while none has been recorded.
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onPush(push: String) {
        foregroundActivity?.let { showMessage(it, push) }
    }

    private fun showMessage(activity: Activity, pushMessage: String) {
        // Posted to the UI thread so the toast works whatever thread delivers onPush.
        activity.runOnUiThread {
            Toast.makeText(activity, pushMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
