/*
 * Static helpers that pass analytics events on; the one-argument form sends the event with no
 * parameters.
 */
package com.jalroren.go.utils

import android.os.Bundle
import com.jalroren.go.MyBaseApplication

/**
 * Analytics events, handed on to the application's FirebaseAnalytics.
 */
class EventsManager {
    companion object {
        fun logEvent(name: String) {
            logEvent(name, null)
        }

        fun logEvent(name: String, params: Bundle?) {
            MyBaseApplication.getInstance().firebaseAnalytics.logEvent(name, params)
        }
    }
}
