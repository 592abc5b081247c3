/*
 * Builds the reports menu and sends each row tap to the host activity, which must be a
 * MainActivity because every handler casts to it. When the view is created, it mirrors the three
 * arrow icons, wires the X and Z report rows, and shows the reconciliation row only when the saved
 * preference selects the SoftPos process. Tapping reconciliation runs it only if both SoftPos apps
 * are installed. Otherwise it starts their download and shows a short toast.
 */
package com.jalroren.go.view.reports

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class ReportsFragment : BaseFragment() {

    companion object {
        fun newInstance(): ReportsFragment {
            return ReportsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Auto-mirroring flips these drawables when the layout direction is right-to-left, so the
        // arrows point toward the row's end in either direction.
        requireView().findViewById<ImageView>(R.id.arr_1)?.drawable?.setAutoMirrored(true);
        requireView().findViewById<ImageView>(R.id.arr_2)?.drawable?.setAutoMirrored(true);
        requireView().findViewById<ImageView>(R.id.arr_3)?.drawable?.setAutoMirrored(true);

        requireView().findViewById<RelativeLayout>(R.id.rl_x_report)?.setOnClickListener {
            (activity as MainActivity).goToXReportScreen()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_z_report)?.setOnClickListener {
            (activity as MainActivity).goToZReportScreen()
        }

        // Visibility is decided only here, so a later preference change shows up only after the
        // view is recreated.
        if (SharedPreferencesManager.getInstance().isGeideaSoftPosProcessSelected()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_reconciliation)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rl_reconciliation)?.visibility = View.GONE
        }

        // A GONE view gets no taps, so this listener can only fire when the SoftPos process is
        // selected.
        requireView().findViewById<RelativeLayout>(R.id.rl_reconciliation)?.setOnClickListener {
            // Both apps must be present; if either one is missing, the fallback branch runs.
            if (MyBaseApplication.getInstance().isGeideaSoftPosAppInstalled() && MyBaseApplication.getInstance().isPINGeideaSoftposAppInstalled()) {
                (activity as MainActivity).performReconciliation()
            } else {
                // The let block skips both the download and the toast when the fragment is
                // detached, since the toast needs the activity as its context.
                activity?.let {
                    (activity as MainActivity).downloadGeideaSoftPosApps()
                    Toast.makeText(
                        it,
                        "SoftPos apps are not installed to process transaction",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        (activity as MainActivity).checkAppUpdates()
    }

    override fun updateTitle() {
        super.updateTitle()
        // The title comes from a string resource, so it follows the current app language.
        activity?.setTitle(R.string.side_menu_reports_label)
        (activity as MainActivity).setNavigationDrawer()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_reports
    }

}//end class
