/*
 * Runs a continuous barcode scanner on this screen and writes each non-empty decoded text into the
 * customer reference field, playing a short sound for each one. Each onResume checks for camera
 * hardware and then for the camera permission, and only when both pass does
 * startBarCodeScannerView configure the camera and start decoding. onPause pauses the scanner, and
 * onDestroy releases the sound player that startBarCodeScannerView creates, so the scanSound field
 * is shared between those two methods.
 */
package com.jalroren.go.view.customer

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.utils.CameraUtils
import com.jalroren.go.utils.KeyboardUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment

class AddCustomerScanFragment : BaseFragment() {

    /**
     * Holds the beep player. It is replaced on each scanner start after the old one is released,
     * and it is released in onDestroy.
     */
    private var scanSound: MediaPlayer? = null


    companion object {
        @JvmStatic
        fun newInstance(): AddCustomerScanFragment {
            return AddCustomerScanFragment()
        }
    }

    /**
     * Runs on every return to the foreground, so the scanner restarts each time. Without camera
     * hardware, only a toast is shown.
     */
    override fun onResume() {
        super.onResume()
        if (CameraUtils.checkCameraHardware(activity!!)) {
            requestPermission()
        } else {
            Toast.makeText(requireActivity(), getString(R.string.no_camera_found_message),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * If the permission is missing, this asks for it with request code 0 and returns without
     * starting the scanner. A later onResume that finds the permission granted starts it.
     */
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 0)
        } else {
            startBarCodeScannerView()
        }
    }

    private fun startBarCodeScannerView() {
        val cameraSettings = CameraSettings()
        cameraSettings.requestedCameraId = 0
        cameraSettings.setFocusMode(CameraSettings.FocusMode.CONTINUOUS)

        val barCodeScannerView : DecoratedBarcodeView? = requireView().findViewById(R.id.barcode_scanner_view)
        barCodeScannerView!!.barcodeView.cameraSettings = cameraSettings

        val barCodeScannerStatusView : DecoratedBarcodeView? = requireView().findViewById(R.id.barcode_scanner_view)
        // Clears the scanner's status line text.
        barCodeScannerStatusView!!.statusView.text=""

        // This method runs on every resume, so the previous player is released before a new one is
        // created.
        scanSound?.release()
        val clickSound = MediaPlayer.create(MyBaseApplication.getInstance(), R.raw.barcode_ring)
        scanSound = clickSound

        // decodeContinuous calls this for every decoded result, not just the first, so each new
        // scan overwrites the field.
        val callback = BarcodeCallback { result ->
            if (activity != null && activity!!.supportFragmentManager != null) {
                val currentFragment = activity!!.supportFragmentManager.findFragmentById(R.id.fragment_container)
                if (currentFragment != null && currentFragment is AddCustomerFragment) {
                    // The scanned value is only applied while AddCustomerFragment is the current screen.
                    if (TextUtils.isEmpty(result.text)) {
                        // An empty decode result plays no sound and leaves the field unchanged.
                        return@BarcodeCallback
                    }
                    clickSound.start()
                    val refText : TextView? = requireView().findViewById(R.id.customer_reference_value)
                    refText?.text = result.text
                }
            }
        }
        val barCodeScanner : DecoratedBarcodeView? = requireView().findViewById(R.id.barcode_scanner_view)
        // decodeContinuous only registers the callback, and resume() opens the camera and starts
        // the preview. Both calls are needed for scanning to run.
        barCodeScanner!!.decodeContinuous(callback)
        barCodeScanner.resume()

    }


    /**
     * Pausing releases the camera while the fragment is not in the foreground. The null check
     * skips this when the layout has no scanner view.
     */
    override fun onPause() {
        super.onPause()
        val barCodeScanner = requireView().findViewById<View>(R.id.barcode_scanner_view)
        if(barCodeScanner!=null) {
            val barcodeScanner : DecoratedBarcodeView? = requireView().findViewById(R.id.barcode_scanner_view)
            barcodeScanner!!.pause();
        }
    }

    /**
     * Hides the toolbar only while the fragment is added and visible, but always hides the
     * keyboard.
     */
    override fun updateTitle() {
        super.updateTitle()
        if(isAdded && isVisible) {
            (activity!! as MainActivity).hideToolbar()
        }
        KeyboardUtil.hideKeyboard(activity!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        scanSound?.release()
        scanSound = null
    }

    override fun getLayoutRes(): Int = R.layout.fragment_add_customer_scan

}
