/*
 * Background WorkManager job that sets the stored last order number to zero. If the activity held
 * by the push-callback instance is a MainActivity, it then asks that activity to reconcile, and
 * finally asks the view model to delete orders that are before opening time and synced. A failure
 * in the refresh step is swallowed on its own, so the delete still runs. Any other exception is
 * printed, and the job still reports success.
 */
package com.jalroren.go.utils;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.viewmodel.ViewModel;

public class MyResetOrderWorker extends Worker {

    public MyResetOrderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            resetOrderNumber();
            try {
                // Errors from this lookup are swallowed here so they cannot skip the delete step
                // below.
                if (MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity() != null) {
                    // refresh
                    if (MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity() instanceof MainActivity) {
                        ((MainActivity)MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).performReconciliation();
                    }
                }
            } catch (Exception ex) {
            }

            // delete orders flow
            ViewModel.getInstance().deleteOrdersIfBeforeOpeningTimeAndSynced();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even after an exception, so WorkManager records the run as successful and does
        // not retry it.
        return Result.success();
    }


    /**
     * After this the next bill number in the payment dialog is 0 + 1 = "1".
     */
    public void resetOrderNumber() {
        SharedPreferencesManager.getInstance().saveInt(PrefConstants.KEY_LAST_ORDER_NUMBER, 0);
    }

}
