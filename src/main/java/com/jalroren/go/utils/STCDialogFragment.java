/*
 * Bottom-sheet dialog that shows an order total and a payment QR code. The code is built from
 * stored merchant, terminal and user data plus the next bill number. When the dialog is shown, the
 * sheet expands and starts polling a payment inquiry for the generated reference number every two
 * seconds. Polling ends when the first returned transaction reports the Paid status, or when the
 * user presses the manual paid button; both paths call the listener and dismiss. The stop flag is
 * shared by the button, the poll callbacks and the message updater. onPause cancels pending polls,
 * and onResume restarts them while the dialog is still showing.
 */
package com.jalroren.go.utils;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.Merchant;
import com.jalroren.go.data.source.model.stc_payment_inquiry.PaymentInquiryRequestMessage;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCErrorModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryRequestModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryResponseModel;
import com.jalroren.go.domain.error.ErrorHandler;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class STCDialogFragment extends BottomSheetDialogFragment {
    // views
    TextView totalTextView;
    ImageView qrCodeImageView;
    TextView serverMessageTextView;

    //handler
    Handler stcPayHandler = new Handler();
    /**
     * Runnable that reposts itself after each call, which keeps the polling loop going.
     */
    Runnable stcPayRunnable;
    /**
     * Milliseconds to wait before the first poll and between later polls.
     */
    int delay = 2000;
    /**
     * Set to true by the manual button or by a Paid response, and never reset. Once it is set,
     * responses are ignored and message updates are suppressed.
     */
    boolean stop;


    // data
    String total;
    OnClickListener listener;

    Long mLastClickTime = 0L;

    /**
     * Built in onCreateView before the dialog is shown, and sent in every inquiry, so all polls
     * ask about the same payment.
     */
    String referenceNumber;

    public interface OnClickListener {
        void onSelectedAsPaidCLicked();
    }

    /**
     * A fragment created through this constructor has no listener, so onCreateView dismisses it
     * right away.
     */
    public STCDialogFragment() {
    }

    public STCDialogFragment(String total, OnClickListener listener) {
        this.total = total;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a listener no one could receive the paid result, so the dialog closes without
        // inflating a view.
        if (listener == null) {
            dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_stc, container, false);
        Button selectedAsPaidButton = v.findViewById(R.id.select_as_paid_bt);
        totalTextView = v.findViewById(R.id.total_value);
        totalTextView.setText(total + " " + ViewModel.getInstance().getAppCurrency());
        qrCodeImageView = v.findViewById(R.id.qrCode_img);
        serverMessageTextView = v.findViewById(R.id.server_response_tx);
        selectedAsPaidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // Example: a click at 10000 ms passes; a second one at 11500 ms is ignored because
                // 1500 is less than 2000.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Set before notifying, so any poll response still in flight is dropped instead of
                // updating the view.
                stop = true;
                ViewModel.getInstance().setPaymentDoneManually(true);
                listener.onSelectedAsPaidCLicked();
                dismiss();
            }
        });


        List<Merchant> merchants = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getMerchants();
        AuthenticatedTerminalResponseModel authenticatedTerminalResponseModel = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
        int userID = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getUser().getSubUserId();
        // Only the first merchant is used, so the stored merchant list must not be empty.
        Merchant merchant = merchants.get(0);

        final String branchId = String.valueOf(userID);
        final String terminalID = String.valueOf(authenticatedTerminalResponseModel.getTerminal().getTerminalId());
        // Bill number is the stored last order number plus one; 0 after a reset gives "1".
        final String billNumber = String.valueOf(SharedPreferencesManager.getInstance().getInt(PrefConstants.KEY_LAST_ORDER_NUMBER, 0) + 1);
        // Plain concatenation with no separator: branch "12" and terminal "7" give "127".
        final String merchantTellerId = branchId + terminalID;
        // Example: terminal 7, branch 12, bill 42 and 1234 seconds since the epoch give
        // "7-12-42-1234". The suffix in seconds makes repeated dialogs for the same bill use
        // different references.
        referenceNumber = terminalID + "-" + branchId + "-" + billNumber + "-" + (System.currentTimeMillis() / 1000L);
        QRCodeUtils.STCQrCode stcQrCode= new QRCodeUtils.STCQrCode.Builder()
                .countryCode("SA")
                .billNumber(billNumber)
                .branchId(branchId)
                .transactionAmount(total)
                .transactionCurrency("682")
                .merchantId(merchant.getMerchantID())
                .merchantTellerId(merchantTellerId) // branch ID + terminal ID
                .merchantCategoryCode("5814")
                .merchantUniqueIdentifier(merchant.getMerchantUrl())
                .merchantName(merchant.getMerchantName())
                .merchantCity("Riyadh")
                .referenceNumber(referenceNumber) // terminalID + "-" + branchID + "-" + OrderNumber+ "-"+ SystemDateInSeconds
                .merchantDeviceId(terminalID)
                .build();
        String text = stcQrCode.toString();
        // The QR payload is the builder's toString(). If no bitmap is returned, the image view
        // stays empty.
        Bitmap qrCodeBitmap = QRCodeUtils.Companion.generateQRCodeFromText(text);
        if (qrCodeBitmap != null) {
            qrCodeImageView.setImageBitmap(qrCodeBitmap);
        }

        // Runs once the dialog is displayed. It looks up the sheet container inside the dialog,
        // forces it fully open, and then starts polling.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                BottomSheetDialog dialog = (BottomSheetDialog) d;
                BottomSheetBehavior<FrameLayout> bottomSheet = BottomSheetBehavior.from
                        (dialog.findViewById(R.id.design_bottom_sheet));
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                requestPaymentInquiryService();
            }
        });
        return v;
    }

    /**
     * Wraps the current referenceNumber in the request model and hands it to the polling loop.
     */
    private void requestPaymentInquiryService() {
        STCPayInquiryRequestModel stcPayInquiryRequestModel = new STCPayInquiryRequestModel();
        PaymentInquiryRequestMessage paymentInquiryRequestMessage = new PaymentInquiryRequestMessage();
        paymentInquiryRequestMessage.setRefNum(referenceNumber);
        stcPayInquiryRequestModel.setPaymentInquiryRequestMessage(paymentInquiryRequestMessage);
        paymentInquirySTC(stcPayInquiryRequestModel);
    }

    public void paymentInquirySTC(STCPayInquiryRequestModel stcPayInquiryRequestModel) {
        // Each run sends one asynchronous inquiry and then reschedules itself at once, without
        // waiting for the reply. Inquiries therefore repeat every delay until the handler's
        // callbacks are removed.
        stcPayRunnable = new Runnable() {
            public void run() {
                ViewModel.getInstance().paymentInquirySTC(stcPayInquiryRequestModel).enqueue(new Callback<STCPayInquiryResponseModel>() {
                    @Override
                    public void onResponse(Call<STCPayInquiryResponseModel> call, Response<STCPayInquiryResponseModel> response) {
                        // Accepts only a successful response with a body while polling is still
                        // active; anything else goes to the error branch, which checks stop again.
                        if (response != null && response.body() != null && response.isSuccessful() && !stop) {
                            // An empty or missing transaction list leaves the view as it is, and
                            // the next poll tries again.
                            if (response.body().getPaymentInquiryResponseMessage() != null
                                    && response.body().getPaymentInquiryResponseMessage().getTransactionList() != null
                                    && response.body().getPaymentInquiryResponseMessage().getTransactionList().size() > 0) {
                                // payment status 2 means paid
                                if (QRCodeUtils.STCPaymentStatus.Paid == response.body().getPaymentInquiryResponseMessage().getTransactionList().get(0).getPaymentStatus().doubleValue()) {
                                    // Setting stop and clearing the handler cancels the copy of
                                    // this runnable that was already reposted.
                                    stop = true;
                                    if (stcPayHandler != null) {
                                        stcPayHandler.removeCallbacksAndMessages(null);
                                    }
                                    listener.onSelectedAsPaidCLicked();
                                    dismiss();
                                } else {
                                    // Any status other than Paid shows the service's status
                                    // description in green and keeps polling.
                                    updateServerMessageTextView(response.body().getPaymentInquiryResponseMessage().getTransactionList().get(0).getPaymentStatusDesc(), R.color.order_type_green);
                                }
                            }
                        } else {
                            if (!stop) {
                                if (response != null && response.raw() != null) {
                                    // The raw HTTP status picks the message. 403 parses the error
                                    // body into STCErrorModel and shows its text or a fixed
                                    // fallback; 500 shows a fixed text; any other code shows the
                                    // generic unknown-error string.
                                    switch (response.raw().code()) {
                                        case 403:
                                            try {
                                                Gson gson = new Gson();
                                                Type type = new TypeToken<STCErrorModel>() {}.getType();
                                                STCErrorModel errorResponse = gson.fromJson(response.errorBody().string(), type);
                                                if (errorResponse != null && errorResponse.getText() != null) {
                                                    updateServerMessageTextView(errorResponse.getText(), R.color.order_type_green);
                                                } else {
                                                    updateServerMessageTextView("STCPay Certification Error", R.color.red_400);
                                                }
                                            } catch (IOException | JsonParseException e) {
                                                // A read or parse failure is only reported, so the
                                                // message line stays unchanged for this poll.
                                                ErrorHandler.handleError(e);
                                            }
                                            break;
                                        case 500:
                                            updateServerMessageTextView("STCPay Internal Server Error", R.color.red_400);
                                            break;
                                        default:
                                            updateServerMessageTextView(MyBaseApplication.getInstance().getString(R.string.error_msg_unknown), R.color.red_400);
                                            break;
                                    }
                                } else {
                                    updateServerMessageTextView(MyBaseApplication.getInstance().getString(R.string.error_msg_unknown), R.color.red_400);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<STCPayInquiryResponseModel> call, Throwable t) {
                        // Network failures are only reported; the loop continues because reposting
                        // does not depend on the reply.
                        ErrorHandler.handleError(t);
                    }
                });
                // Posted right after enqueue, so polls keep a steady two-second pace even when
                // replies are slow.
                stcPayHandler.postDelayed(this, delay);
            }
        };
        // start polling
        stcPayHandler.postDelayed(stcPayRunnable, delay);
    }

    @Override
    public void onPause() {
        // Removes every pending post, so no inquiry runs while the fragment is paused.
        if (stcPayHandler != null) {
            stcPayHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling with the same reference only while the dialog is visible and not being
        // removed. Otherwise the show listener starts polling.
        if (isDialogShown()) {
            requestPaymentInquiryService();
        }
    }

    private boolean isDialogShown() {
        // isRemoving excludes a fragment that is already being dismissed.
        return getDialog() != null && getDialog().isShowing() && !isRemoving();
    }

    public void updateServerMessageTextView(String message, int serverMessageColor) {
        // Skips updates after stop is set or while the dialog is not visible, so late responses
        // cannot overwrite the screen.
        if (isDialogShown() && !stop) {
            if (serverMessageTextView != null) {
                // Each new message fades in from transparent to opaque over 1000 ms.
                // clearAnimation lets a new fade restart even if the previous one has not
                // finished.
                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(1000);
                fadeIn.reset();
                serverMessageTextView.setText(message);
                serverMessageTextView.setTextColor(ContextCompat.getColor(MyBaseApplication.getInstance(), serverMessageColor));
                serverMessageTextView.clearAnimation();
                serverMessageTextView.startAnimation(fadeIn);
            }
        }
    }
}
