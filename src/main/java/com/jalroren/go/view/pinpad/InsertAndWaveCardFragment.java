/*
 * Reads a payment card through the device's chip and contactless readers and drives its EMV
 * transaction. onCreate loads the application and key lists into the EMV handler, onViewCreated
 * starts the card search, and onCardInfo turns a found card and the charge amount into transaction
 * data for emvProcess. The handler then calls the listener methods here in turn. The card-number
 * step builds the payment request, and the PIN step hands that request to the PIN screen.
 * Callbacks that touch views or dialogs post their work to the UI thread, and a loading overlay
 * covers the screen while the reader works.
 */
package com.jalroren.go.view.pinpad;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.data.source.model.payment.RequestSourceModel;
import com.jalroren.go.utils.EmvUtils;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.view.BaseFragment;
import com.nexgo.oaf.apiv3.DeviceEngine;
import com.nexgo.oaf.apiv3.device.reader.CardInfoEntity;
import com.nexgo.oaf.apiv3.device.reader.CardReader;
import com.nexgo.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.nexgo.oaf.apiv3.device.reader.OnCardInfoListener;
import com.nexgo.oaf.apiv3.emv.AidEntity;
import com.nexgo.oaf.apiv3.emv.CandidateAppInfoEntity;
import com.nexgo.oaf.apiv3.emv.CapkEntity;
import com.nexgo.oaf.apiv3.emv.EmvChannelTypeEnum;
import com.nexgo.oaf.apiv3.emv.EmvHandler;
import com.nexgo.oaf.apiv3.emv.EmvOnlineResultEntity;
import com.nexgo.oaf.apiv3.emv.EmvProcessResultEntity;
import com.nexgo.oaf.apiv3.emv.EmvTransDataEntity;
import com.nexgo.oaf.apiv3.emv.EmvTransFlowEnum;
import com.nexgo.oaf.apiv3.emv.OnEmvProcessListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class InsertAndWaveCardFragment extends BaseFragment implements OnCardInfoListener,
        OnEmvProcessListener {

    @BindView(R.id.card_loading_layout)
    ConstraintLayout cardLoadingLayout;

    @BindView(R.id.card_loading_error_layout)
    ConstraintLayout cardLoadingErrorLayout;

    @BindView(R.id.card_loading_icon)
    ImageView cardLoadingIcon;

    /**
     * Device engine taken from the application. onCreate dereferences it immediately, so this
     * screen needs it to be non-null.
     */
    DeviceEngine deviceEngine;
    EmvHandler emvHandler;
    /**
     * Slot the card was found in, recorded in onCardInfo.
     */
    CardSlotTypeEnum mExistSlot;
    private EmvUtils emvUtils;

    /**
     * Charge amount as passed in, possibly followed by a unit after whitespace. Only its first
     * token is parsed for the transaction and the request.
     */
    String amount = "";
    Animation aniRotate;
    /**
     * Built in onConfirmCardNo and passed to the PIN screen in onCardHolderInputPin. It stays null
     * until the card-number step has run on the UI thread.
     */
    PaymentRequestModel paymentRequestModel;

    public static InsertAndWaveCardFragment newInstance(String amount) {
        InsertAndWaveCardFragment fragment = new InsertAndWaveCardFragment();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putSerializable("amount", amount);
        fragment.setArguments(bundleArgs);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amount = (String) getArguments().getSerializable("amount");
        // The amount text also serves as the toolbar title, and hideLoading sets it again after
        // the overlay goes away.
        getActivity().setTitle(amount);
        ((MainActivity) getActivity()).setNavigationIconWhite();
        ((MainActivity) getActivity()).showCheckoutActonBarItems(false, null);

        ((MainActivity) getActivity()).setToolbarBackground(getResources().getColor(R.color.pin_pad_mode_gray)
                , getResources().getColor(R.color.white));

        deviceEngine = MyBaseApplication.getInstance().getNexGoDeviceEngine();
        emvHandler = deviceEngine.getEmvHandler("app1");
        emvUtils = new EmvUtils(getContext());

        // The EMV parameters are loaded here, before onViewCreated starts the search, so the
        // handler already has its lists when a card turns up.
        initEmvParam();
    }

    private void initEmvParam() {
        initEmvAid();
        initEmvCapk();
    }

    private void initEmvAid() {
        // Clears the handler's existing AIDs first. If EmvUtils returns null, the handler is left
        // with none and only a debug log records it.
        emvHandler.delAllAid();
        List<AidEntity> aidEntities = EmvUtils.getAidList();
        if (aidEntities == null) {
            Log.d("huacong", "initAID failed");
            return;
        }
        emvHandler.setAidParaList(aidEntities);
    }

    private void initEmvCapk() {
        // Follows the same order for the CA public keys: delete all, then load. The handler is
        // left with none when the list is null.
        emvHandler.delAllCapk();
        List<CapkEntity> capkEntities = EmvUtils.getCapkList();
        if (capkEntities == null) {
            Log.d("huacong", "initCAPK failed");
            return;
        }
        emvHandler.setCAPKList(capkEntities);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loaded here and later attached to the loading icon by showLoading.
        aniRotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        startPbocTest();
    }

    /**
     * Searches the chip slot and the contactless field at the same time, passing 60 and this
     * fragment as the listener. The result arrives in onCardInfo.
     */
    private void startPbocTest() {
        // call search card interface to start EMV card reader test
        CardReader cardReader = deviceEngine.getCardReader();
        HashSet<CardSlotTypeEnum> cardSlotTypeEnumSet = new HashSet<>();
        // search the chip and contactless readers
        cardSlotTypeEnumSet.add(CardSlotTypeEnum.ICC1);
        cardSlotTypeEnumSet.add(CardSlotTypeEnum.RF);
        cardReader.searchCard(cardSlotTypeEnumSet, 60, this);
    }

    @Override
    public void onCardInfo(int retCode, CardInfoEntity cardInfoEntity) {
        // Only a zero return code with card details goes on. Any other result returns without
        // changing the screen.
        if (retCode == 0) {
            if (cardInfoEntity != null) {
                showLoading();
                mExistSlot = cardInfoEntity.getCardExistslot();
                String transDate = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date());
                String transTime = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());

                EmvTransDataEntity emvTransDataEntity = new EmvTransDataEntity();
                emvTransDataEntity.setB9C((byte) 0x00);
                // Turns the amount into minor units, zero-padded to twelve digits. For example,
                // "12.345 SAR" gives "12.345", which moves to 1234.5, rounds half up to 1235, and
                // pads to "000000001235".
                emvTransDataEntity.setTransAmt(leftPad(new BigDecimal(amount.split("\\s")[0]).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString(), 12, '0'));
                emvTransDataEntity.setTermId("00000001");
                emvTransDataEntity.setMerId("000000000000001");
                emvTransDataEntity.setTransDate(transDate);
                emvTransDataEntity.setTransTime(transTime);
                emvTransDataEntity.setTraceNo("00000000");
                // Contactless cards take the QPASS flow, forced online, over the PICC channel.
                // Cards in the chip slot take the full flow over ICC.
                if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.RF) {
                    emvTransDataEntity.setProcType(EmvTransFlowEnum.QPASS);
                    emvTransDataEntity.setIsForceOnline(true);
                    emvTransDataEntity.setChannelType(EmvChannelTypeEnum.FROM_PICC);
                } else {
                    emvTransDataEntity.setProcType(EmvTransFlowEnum.FULL);
                    emvTransDataEntity.setChannelType(EmvChannelTypeEnum.FROM_ICC);
                    emvTransDataEntity.isSupportEC();
                }
                // Passes this fragment as the listener, so the handler's later steps arrive in the
                // callbacks below.
                emvHandler.emvProcess(emvTransDataEntity, this);
            }
        }
    }

    @Override
    public void onSwipeIncorrect() {
        // The toast is posted to the UI thread and is skipped when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), getString(R.string.swip_again), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onMultipleCards() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), getString(R.string.search_toomany_cards), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Prepends padChar until the string reaches len characters. Null counts as empty, so null with
     * 12 gives twelve pad characters. A string that is already len characters or longer comes back
     * unchanged. For example, "50" with 12 and '0' gives "000000000050".
     */
    private String leftPad(String oriStr, int len, char padChar) {
        String str = "";
        oriStr = oriStr != null ? oriStr : "";
        StringBuilder stringBuilder = new StringBuilder(oriStr);
        str = oriStr;
        int strLen = oriStr.length();
        while (strLen < len) {
            stringBuilder.insert(0, padChar);
            str = stringBuilder.toString();
            strLen = str.length();
        }
        return str;
    }

    @Override
    public void onRequestAmount() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final EditText et = new EditText(mContext);
                    new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.input_amount))
                            .setView(et)
                            .setPositiveButton(getString(R.string.prompt_enter), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String amt = et.getText().toString();
                                    // Only a non-empty, all-digit entry is accepted. Anything
                                    // else, like Cancel, answers the handler with null. A valid
                                    // entry such as "500" is sent as "000000000500".
                                    if ("".equals(amt) || !TextUtils.isDigitsOnly(amt)) {
                                        Toast.makeText(getActivity(), getString(R.string.prompt_amount_err) + amt, Toast.LENGTH_LONG).show();
                                        emvHandler.onSetRequestAmountResponse(null);
                                        return;
                                    }
                                    amt = leftPad(amt, 12, '0');
                                    emvHandler.onSetRequestAmountResponse(amt);
                                }
                            }).setNegativeButton(getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            emvHandler.onSetRequestAmountResponse(null);
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Only hides the loading overlay.
     */
    @Override
    public void onSelApp(final List<String> appList, List<CandidateAppInfoEntity> candidateAppInfoEntities, boolean isFirstSelect) {
        hideLoading();
    }


    @Override
    public void onConfirmEcSwitch() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The handler's answer comes through onSetConfirmEcSwitchResponse. Touches
                    // outside the dialog don't dismiss it.
                    final AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.is_ecash))
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    emvHandler.onSetConfirmEcSwitchResponse(true);
                                }
                            })
                            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    emvHandler.onSetConfirmEcSwitchResponse(false);
                                }
                            }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
        }
    }

    @Override
    public void onConfirmCardNo(final CardInfoEntity cardInfoEntity) {
        hideLoading();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds a fresh request on each card-number callback from the card number and
                    // the amount's first token; for example, "10.50 SAR" becomes 1050. The request
                    // is kept in the field for the PIN step.
                    paymentRequestModel = new PaymentRequestModel();
                    cardNo = cardInfoEntity.getCardNo();
                    // in halalas, the smallest unit the payment gateway takes
                    paymentRequestModel.setAmount((int) Math.round(Double.parseDouble(amount.split("\\s")[0]) * 100));
                    RequestSourceModel requestSourceModel = new RequestSourceModel();
                    requestSourceModel.setName("Test Cardholder");
                    requestSourceModel.setNumber(cardNo);
                    requestSourceModel.setYear(2020);
                    requestSourceModel.setCvc(334);
                    requestSourceModel.setMonth(3);
                    requestSourceModel.setType("creditcard");
                    paymentRequestModel.setSource(requestSourceModel);
                    paymentRequestModel.setCallbackUrl("https://shop.example/orders");

                    // Shows the card number for the user to accept or reject. The answer goes to
                    // the handler through onSetConfirmCardNoResponse.
                    final AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.ensure_cardno))
                            .setMessage(cardNo)
                            .setPositiveButton(getString(R.string.prompt_enter), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    emvHandler.onSetConfirmCardNoResponse(true);
                                }
                            })
                            .setNegativeButton(getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    emvHandler.onSetConfirmCardNoResponse(false);
                                }
                            }).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    if (Build.MODEL.equals("G870")) {
                    }

                }
            });
        }
    }

    /**
     * Opens the PIN screen with three things: the amount, this screen's name (which
     * EnterPinFragment uses to choose card processing on confirm), and the request built at
     * card-number confirmation. isOnlinePin and leftTimes are not used.
     */
    @Override
    public void onCardHolderInputPin(boolean isOnlinePin, int leftTimes) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) getActivity()).goToEnterPinScreen(amount, "InsertAndWaveCardFragment"
                            , paymentRequestModel);
                }
            });
        }
    }

    @Override
    public void onCertVerify(String certName, String certInfo) {
        // Accepts every certificate check at once, without showing anything.
        emvHandler.onSetCertVerifyResponse(true);
    }

    /**
     * Answers the online step straight away with result 0 and the fixed codes below. No request
     * leaves the device here.
     */
    @Override
    public void onOnlineProc() {
        EmvOnlineResultEntity emvOnlineResultEntity = new EmvOnlineResultEntity();
        emvOnlineResultEntity.setAuthCode("00");
        emvOnlineResultEntity.setRejCode("00");
        emvHandler.onSetOnlineProcResponse(0, emvOnlineResultEntity);
    }

    @Override
    public void onReadCardAgain() {
        hideLoading();
    }

    @Override
    public void onAfterFinalSelectedApp() {
        hideLoading();
    }

    @Override
    public void onFinish(final int retCode, EmvProcessResultEntity emvProcessResultEntity) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A return code of -8003 ends the callback with nothing shown and the screen
                    // left in place. Any other code is shown as a number in a toast, the overlay
                    // is hidden, and the screen goes back.
                    if (retCode == -8003) {
                        return;
                    }
                    Toast.makeText(getActivity(), retCode + "", Toast.LENGTH_SHORT).show();
                    hideLoading();
                    getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showToolbar();
    }

    @Override
    public void onDestroyView() {
        // Stops the card search before the views are destroyed, so the reader no longer reports to
        // a fragment that has no views.
        deviceEngine.getCardReader().stopSearch();
        super.onDestroyView();
    }

    /**
     * Shows the overlay with the spinning icon and hides the toolbar. hideLoading reverses this
     * and sets the title and navigation icon again.
     */
    public void showLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cardLoadingLayout.setVisibility(View.VISIBLE);
                    cardLoadingIcon.setAnimation(aniRotate);
                    ((MainActivity) getActivity()).hideToolbar();
                }
            });
        }
    }

    public void hideLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cardLoadingLayout.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).showToolbar();
                    getActivity().setTitle(amount);
                    ((MainActivity) getActivity()).setNavigationIconWhite();
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_insert_wave_card;
    }

    /**
     * Card number from the latest onConfirmCardNo. It is shown in the confirmation dialog and set
     * as the request source's number.
     */
    String cardNo;
}
