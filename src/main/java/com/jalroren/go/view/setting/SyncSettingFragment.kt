/*
 * Offers two manual sync actions, products and local orders, each delegated to MainActivity after
 * a network check, with a progress bar shown while it runs. Progress bars are hidden again when
 * the shared ViewModel emits categories, local orders or an error, so the activity's sync calls
 * and this fragment meet only through that shared LiveData. Errors of type 1 with code 420 drop
 * the "authenticate_terminal" preference and ask the activity to refresh its UI; every other error
 * becomes a toast. onCreate hands the ViewModel a fresh error LiveData before onViewCreated
 * subscribes to it.
 */
package com.jalroren.go.view.setting

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.NetworkConnectionUtil
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.viewmodel.ViewModel

class SyncSettingFragment : BaseFragment() {
    companion object {
        fun newInstance(): SyncSettingFragment {
            return SyncSettingFragment()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the error observer below subscribes. If setError installs this empty
        // MutableLiveData as error, an error set on an earlier screen is not replayed here.
        ViewModel.getInstance().setError(MutableLiveData())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // INVISIBLE rather than GONE keeps the bar's space, so the rows do not shift when progress
        // starts.
        requireView().findViewById<ProgressBar>(R.id.sync_products_progress).apply { stopProgress(this) }
        requireView().findViewById<ProgressBar>(R.id.sync_order_progress).apply { stopProgress(this) }

        requireView().findViewById<ConstraintLayout>(R.id.sync_products_layout).setOnClickListener {
            // The network check comes before the bar is shown, so with no connection the bar never
            // appears and only a toast is shown.
            if (NetworkConnectionUtil.isNetworkAvailable(activity)) {
                requireView().findViewById<ProgressBar>(R.id.sync_products_progress).apply { startProgress(this) }
                (activity as MainActivity).syncProducts()
            } else {
                Toast.makeText(activity as MainActivity,
                    getString(R.string.error_msg_no_internet),
                    Toast.LENGTH_SHORT).show()
            }

        }

        // Any emission stops the bar, including a value LiveData replays on subscribe, so an
        // already-loaded list keeps the bar hidden.
        ViewModel.getInstance().allCategoriseAsLiveData.observe(viewLifecycleOwner){
                requireView().findViewById<ProgressBar>(R.id.sync_products_progress).apply { stopProgress(this) }
        }

        requireView().findViewById<ConstraintLayout>(R.id.sync_orders_layout).setOnClickListener {
            // The as? and == true send a non-MainActivity host, or a false result, to the "already
            // synced" toast branch.
            if ((activity as? MainActivity)?.isThereOrdersUnSynced() == true) {
                if (NetworkConnectionUtil.isNetworkAvailable(activity)) {
                    requireView().findViewById<ProgressBar>(R.id.sync_order_progress).apply { startProgress(this) }
                    (activity as MainActivity).syncLocalOrders(true)
                } else {
                    Toast.makeText(activity as MainActivity,
                        getString(R.string.error_msg_no_internet),
                        Toast.LENGTH_SHORT)
                        .show()
                }
            } else{
                Toast.makeText(
                    activity as MainActivity,
                    getString(R.string.orders_synced_message),
                    Toast.LENGTH_SHORT
                ).show()
                // This also clears a bar still visible from an earlier tap.
                requireView().findViewById<ProgressBar>(R.id.sync_order_progress).apply { stopProgress(this) }
            }
        }
        ViewModel.getInstance().ordersLocally.observe(viewLifecycleOwner){
            requireView().findViewById<ProgressBar>(R.id.sync_order_progress).apply { stopProgress(this) }
        }

        ViewModel.getInstance().error.observe(viewLifecycleOwner) {
            // A null error is ignored, which lets the LiveData be reset without triggering a
            // toast.
            if (it != null) {
                when (it.errorType) {
                    1 -> {
                        // errorCode is a string, so "420" parses to 420 and takes this branch;
                        // "500" goes to showError with errorDes.
                        if (Integer.parseInt(it.errorCode) == 420) {
                            requireView().findViewById<ProgressBar>(R.id.sync_products_progress)
                                .apply {
                                    stopProgress(this)
                                }
                            requireView().findViewById<ProgressBar>(R.id.sync_order_progress)
                                .apply {
                                    stopProgress(this)
                                }

                            // The entry is removed before refreshUI, so the refreshed screens see
                            // it as absent.
                            SharedPreferencesManager.getInstance()
                                .removeEntry("authenticate_terminal")
                            // Any exception from refreshUI is caught and dropped, so the observer
                            // keeps running.
                            try {
                                (requireActivity() as? BaseActivity)?.apply {
                                    refreshUI()
                                }
                            } catch (e: Exception) {

                            }

                        } else {
                            showError(it.errorDes)
                        }
                    }

                    else -> {
                        // A toast is shown only when the push-callbacks holder has a non-null
                        // activity; otherwise nothing is shown and the bars keep their state.
                        MyBaseApplication.getInstance().initPushCallbacksInstance().activity?.getString(R.string.error_msg_unknown)
                            ?.let { message -> showError(message) }
                    }
                }
            }
        }
    }

    /**
     * The error does not say which sync failed, so both bars are stopped before the toast.
     */
    private fun showError(msg: String){
        requireView().findViewById<ProgressBar>(R.id.sync_products_progress).apply { stopProgress(this) }
        requireView().findViewById<ProgressBar>(R.id.sync_order_progress).apply { stopProgress(this) }
        Toast.makeText(activity as MainActivity,
            msg,
            Toast.LENGTH_SHORT).show()
    }
    /**
     * Like the status screen, this casts to MainActivity to set the title and a black navigation
     * icon.
     */
    override fun updateTitle() {
        super.updateTitle()
        (activity as MainActivity).apply {
            setTitle(getString(R.string.syncing))
            setNavigationIconBlack()
        }
    }

    /**
     * startProgress and stopProgress only toggle visibility, so calling either one twice has no
     * further effect.
     */
    private fun startProgress(progressBar: ProgressBar){
        progressBar.visibility=View.VISIBLE
    }
    private fun stopProgress(progressBar: ProgressBar){
        progressBar.visibility= View.INVISIBLE
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_setting_syncing

}
