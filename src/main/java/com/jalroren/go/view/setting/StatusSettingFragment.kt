/*
 * Fills a status screen with the app version, the device brand and model, the string stored under
 * "authenticated_code", live internet state from the shared ViewModel, and whether the API host
 * can be reached. The host probe runs last, on a background coroutine, and writes its result back
 * on the main thread. It also wires three rows: uninstall (hidden), clearing app data after a
 * confirmation dialog, and opening the store page through MainActivity. updateTitle casts the host
 * activity to MainActivity, so this fragment expects to run inside it.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.jalroren.go.BuildConfig
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatusSettingFragment : BaseFragment() {

    companion object {
        fun newInstance(): StatusSettingFragment {
            return StatusSettingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ?. means that if this id is not in the layout, the assignment is skipped instead of
        // throwing; the same pattern is used for the other value rows.
        requireView().findViewById<TextView>(R.id.app_version_value)?.apply {
            text = PhoneUtils.getAppVersionName(MyBaseApplication.getInstance())
        }
        requireView().findViewById<TextView>(R.id.device_brand_value)?.apply {
            text = PhoneUtils.getDeviceBrand()
        }
        requireView().findViewById<TextView>(R.id.device_name_value)?.apply {
            text = PhoneUtils.getDeviceModel()
        }
        requireView().findViewById<TextView>(R.id.terminal_status_value)?.apply {
            text = SharedPreferencesManager.getInstance()
                .getString("authenticated_code")
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; if
        // the LiveData already holds a value, the label is set as soon as the observer subscribes.
        ViewModel.getInstance().isAppOnlineLiveData.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<TextView>(R.id.internet_status_value)?.apply {
                    text = getString(R.string.online_internet_status)
                }
            } else {
                requireView().findViewById<TextView>(R.id.internet_status_value)?.apply {
                    text = getString(R.string.offline_internet_status)
                }
            }
        }

        // The row is hidden here, so the click listener below only fires if something makes the
        // row visible again.
        requireView().findViewById<RelativeLayout>(R.id.uninstall_layout).visibility = RelativeLayout.GONE
        requireView().findViewById<RelativeLayout>(R.id.uninstall_layout)?.setOnClickListener {
            PhoneUtils.uninstall(MyBaseApplication.getInstance().applicationContext)
        }

        // Only the positive button clears data; the negative button just closes the dialog, so a
        // stray tap on the row does nothing on its own.
        requireView().findViewById<RelativeLayout>(R.id.clear_app_data_layout)?.apply {
            setOnClickListener {
                requireActivity().let { context ->
                    AlertDialog.Builder(context)
                        .setMessage(getString(R.string.clear_app_data_alert_message))
                        .setPositiveButton(R.string.logout_ok_text) { _, _ ->
                            PhoneUtils.clearAppData(MyBaseApplication.getInstance().applicationContext)
                        }
                        .setNegativeButton(R.string.logout_cancel_text) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.update_app_layout)?.apply {
            setOnClickListener {
                (this@StatusSettingFragment.requireActivity() as MainActivity).openAppStorePage()
            }
        }

        // This is called after all rows are wired, and its result arrives later, so the server
        // label keeps its layout default until the probe finishes.
        updateServerConnectionStatus()
    }

    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).apply {
            setTitle(getString(R.string.status_screen_title))
            setNavigationIconBlack()
        }
    }

    // Probes the API host and shows whether the server is reachable
    private fun updateServerConnectionStatus() {
        // GlobalScope is not bound to the fragment, so the probe can finish after the view is
        // gone; that is why the result is written through view?. on the main dispatcher.
        GlobalScope.launch {
            try {
                // If the system property "pos.base_url" is set, it replaces BuildConfig.BASE_URL
                // as the probed address.
                val url = URL(System.getProperty("pos.base_url", BuildConfig.BASE_URL))
                val connection = url.openConnection()
                // This is a 600 ms connect timeout. A timeout, a malformed URL or an I/O failure
                // each ends in the catch block and shows the offline text.
                connection.connectTimeout = 600
                // Success only means a connection could be opened; no response is read, so any
                // HTTP status still counts as online.
                connection.connect()
                (connection as? HttpURLConnection)?.disconnect()
                withContext(Dispatchers.Main) {
                    view?.findViewById<TextView>(R.id.server_connection_value)?.apply {
                        text = getString(R.string.online_internet_status)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    view?.findViewById<TextView>(R.id.server_connection_value)?.apply {
                        text = getString(R.string.offline_internet_status)
                    }
                }
            }
        }
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_status

}
