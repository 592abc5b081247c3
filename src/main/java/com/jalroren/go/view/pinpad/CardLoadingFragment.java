/*
 * Runs the card-reading part of a sale, from card detection up to the PIN screen. On creation it
 * reloads the EMV handler's AID and CAPK tables. Once the view exists it starts a search on the
 * chip and contactless slots, with this fragment as listener. A detected card starts an EMV
 * process whose steps call back here. The card-number step builds a PaymentRequestModel from the
 * card number and the amount argument, and the PIN step passes that model and the amount to
 * MainActivity. UI work in these callbacks is posted with runOnUiThread.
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

/**
 * Serves as both the card-search listener and the EMV process listener, so one instance receives
 * every step of a transaction.
 */
public class CardLoadingFragment extends BaseFragment implements OnCardInfoListener, OnEmvProcessListener {

    @BindView(R.id.card_loading_layout)
    ConstraintLayout cardLoadingLayout;

    @BindView(R.id.card_loading_error_layout)
    ConstraintLayout cardLoadingErrorLayout;

    @BindView(R.id.card_loading_icon)
    ImageView cardLoadingIcon;

    /**
     * The engine comes from the application object; the handler is fetched from it under the name
     * "app1" in onCreate. Every EMV answer in this class goes back through this one handler.
     */
    DeviceEngine deviceEngine;
    EmvHandler emvHandler;

    /**
     * Filled from the arguments in onViewCreated. The text before the first whitespace must parse
     * as a decimal number; for example "12.50" followed by any suffix gives 12.50.
     */
    String amount = "";
    /**
     * Card number reported at the card-number step; it is also copied into the request source.
     */
    String cardNo;
    private EmvUtils emvUtils;
    /**
     * Slot in which the detected card was found, recorded in onCardInfo.
     */
    CardSlotTypeEnum mExistSlot;

    /**
     * Stays null until onConfirmCardNo runs, and it is the value handed to the PIN screen in
     * onCardHolderInputPin.
     */
    PaymentRequestModel paymentRequestModel;

    /**
     * Stores the amount as a serializable argument under "amount". Arguments are kept when the
     * fragment is recreated, and onViewCreated reads the amount back under the same key.
     */
    public static CardLoadingFragment newInstance(String amount) {
        CardLoadingFragment cardLoadingFragment = new CardLoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("amount", amount);
        cardLoadingFragment.setArguments(bundle);
        return cardLoadingFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_card_loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceEngine = MyBaseApplication.getInstance().getNexGoDeviceEngine();
        emvHandler = deviceEngine.getEmvHandler("app1");

        emvUtils = new EmvUtils(getContext());

        // Runs before onViewCreated, so the tables are in place before the card search can start
        // an EMV process.
        initEmvParam();
    }

    /**
     * Loads the AIDs first and then the CAPKs. Each step clears the handler's existing entries
     * before it sets the new list.
     */
    private void initEmvParam() {
        initEmvAid();

        initEmvCapk();
    }

    private void initEmvCapk() {
        emvHandler.delAllCapk();      //干掉所有的capk
        List<CapkEntity> lCapkEntity = EmvUtils.getCapkList();
        // The delete above has already run by this point, so a null list leaves the handler with
        // no CAPKs. Setup continues and the card search still starts.
        if (lCapkEntity == null) {
            Log.d("EmvSetup", "initCAPK failed");
            return;
        }
        emvHandler.setCAPKList(lCapkEntity);
    }

    private void initEmvAid() {
        emvHandler.delAllAid();
        List<AidEntity> lAidEntity = EmvUtils.getAidList();
        // As with the CAPKs, a null list leaves the AID table empty after the delete.
        if (lAidEntity == null) {
            Log.d("EmvSetup", "initAID failed");
            return;
        }
        emvHandler.setAidParaList(lAidEntity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only newInstance sets this argument, so the fragment must be created through it.
        amount = (String) getArguments().getSerializable("amount");
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        cardLoadingIcon.setAnimation(rotateAnimation);
        // Started after amount is read, because onCardInfo parses amount as soon as a card is
        // found.
        startPbocTest();
    }

    /**
     * Searches the chip slot (ICC1) and the contactless field (RF) together. A found card arrives
     * at onCardInfo; a bad swipe or several cards at once arrive at onSwipeIncorrect or
     * onMultipleCards.
     */
    private void startPbocTest() {
        CardReader cardReader = deviceEngine.getCardReader();
        HashSet<CardSlotTypeEnum> set = new HashSet<>();
        set.add(CardSlotTypeEnum.ICC1);
        set.add(CardSlotTypeEnum.RF);
        cardReader.searchCard(set, 60, this);
    }

    @Override
    public void onDestroyView() {
        // Stops the search before the view is torn down, so the reader does not report a card to a
        // fragment that has no view.
        deviceEngine.getCardReader().stopSearch();
        super.onDestroyView();
    }

    @Override
    public void onCardInfo(int retCode, CardInfoEntity cardInfoEntity) {
        // Only a result code of 0 with card data starts the EMV process. Any other result shows
        // the tap-or-insert prompt, and the search is not restarted here.
        if (retCode == 0 && cardInfoEntity != null) {
            mExistSlot = cardInfoEntity.getCardExistslot();
            EmvTransDataEntity transData = new EmvTransDataEntity();
            transData.setB9C((byte) 0x00);
            // Example: for "12.345 …" the first token is 12.345. movePointRight(2) gives 1234.5,
            // setScale with HALF_UP gives 1235, and leftPad makes it "000000001235", the 12-digit
            // amount in minor units.
            transData.setTransAmt(leftPad(new BigDecimal(amount.split("\\s")[0]).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString(), 12, '0'));
            transData.setTermId("00000001");
            transData.setMerId("000000000000001");
            // Local date as yyMMdd and local time as HHmmss, each six digits, formatted from two
            // separate Date objects.
            transData.setTransDate(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date()));
            transData.setTransTime(new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()));
            transData.setTraceNo("00000000");
            if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.RF) {
                transData.setProcType(EmvTransFlowEnum.QPASS);   //走qpass流程，内有paywave和paypass
                // Contactless transactions are marked for online processing and read over the PICC
                // channel.
                transData.setIsForceOnline(true);
                transData.setChannelType(EmvChannelTypeEnum.FROM_PICC);
            } else {
                transData.setProcType(EmvTransFlowEnum.FULL);    //接触卡的就走全流程
                transData.setChannelType(EmvChannelTypeEnum.FROM_ICC);
                transData.isSupportEC();
            }
            // Hands the transaction to the handler. From here the handler drives the listener
            // methods below, and each answer returns through one of its onSet…Response calls.
            emvHandler.emvProcess(transData, this);
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), getString(R.string.prompt_cardiccrf), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onSwipeIncorrect() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), getString(R.string.swip_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onMultipleCards() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), getString(R.string.search_toomany_cards), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds padChar on the left until the string reaches len characters. A longer string comes back
     * unchanged, not shortened, and null becomes len pad characters. Example: ("1250", 12, '0')
     * gives "000000001250".
     */
    private String leftPad(String oriStr, int len, char padChar) {
        if (oriStr == null) oriStr = "";
        StringBuilder strBuilder = new StringBuilder(oriStr);
        while (strBuilder.length() < len) {
            strBuilder.insert(0, padChar);
        }
        return strBuilder.toString();
    }

    /**
     * Asks for an amount in a dialog. Only non-empty, all-digit input is answered, padded to 12
     * digits; "500" becomes "000000000500". Input such as "12.50" fails the digit check, so the
     * user sees an error toast and the handler gets null, the same answer that Cancel sends.
     */
    @Override
    public void onRequestAmount() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final EditText et = new EditText(mContext);
                new AlertDialog.Builder(mContext).setTitle(getString(R.string.input_amount)).setView(et)
                        .setPositiveButton(getString(R.string.prompt_enter), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String amt = et.getText().toString();
                                if (!"".equals(amt) && TextUtils.isDigitsOnly(amt))
                                    emvHandler.onSetRequestAmountResponse(leftPad(amt, 12, '0'));
                                else {
                                    Toast.makeText(getActivity(), getString(R.string.prompt_amount_err) + amt, Toast.LENGTH_LONG).show();
                                    emvHandler.onSetRequestAmountResponse(null);
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                emvHandler.onSetRequestAmountResponse(null);
                            }
                        }).show();
            }
        });

    }

    @Override
    public void onSelApp(final List<String> appNameList, List<CandidateAppInfoEntity> appInfoList, boolean isFirstSelect) {
    }

    @Override
    public void onAfterFinalSelectedApp() {

    }

    /**
     * Asks whether to use electronic cash. Touching outside does not close the dialog; Yes answers
     * the handler with true and No with false.
     */
    @Override
    public void onConfirmEcSwitch() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(getString(R.string.is_ecash))
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                emvHandler.onSetConfirmEcSwitchResponse(true);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                emvHandler.onSetConfirmEcSwitchResponse(false);
                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    @Override
    public void onReadCardAgain() {

    }

    /**
     * Builds the payment request before asking the user to confirm the card number. The later PIN
     * step therefore already has a request to pass on, whichever button is pressed.
     */
    @Override
    public void onConfirmCardNo(final CardInfoEntity cardInfoEntity) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                paymentRequestModel = new PaymentRequestModel();
                cardNo = cardInfoEntity.getCardNo();

                // Same first-token rule as in onCardInfo; for example 12.5 times 100 rounds to
                // 1250.
                String amountNumber = amount.split("\\s")[0];
                // in halalas, the smallest unit the payment gateway takes
                paymentRequestModel.setAmount((int) Math.round(Double.parseDouble(amountNumber) * 100));
                RequestSourceModel requestSourceModel = new RequestSourceModel();
                requestSourceModel.setName("Sample Holder");
                requestSourceModel.setNumber(cardNo);
                requestSourceModel.setYear(2020);
                requestSourceModel.setCvc(334);
                requestSourceModel.setMonth(3);
                requestSourceModel.setType("creditcard");
                paymentRequestModel.setSource(requestSourceModel);
                paymentRequestModel.setCallbackUrl("https://shop.example/orders");

                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(getString(R.string.ensure_cardno)).setMessage(cardNo)
                        .setPositiveButton(getString(R.string.prompt_enter), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                emvHandler.onSetConfirmCardNoResponse(true);
                            }
                        })
                        .setNegativeButton(getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                emvHandler.onSetConfirmCardNoResponse(false);
                            }
                        }).create();
                // Touching outside does not close the dialog; Enter confirms the card number to
                // the handler and Cancel rejects it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Build.MODEL.equals("G870");
            }
        });
    }


    /**
     * PIN entry moves to MainActivity's PIN screen. It receives the display amount, the caller tag
     * "CardLoadingFragment" and the request from onConfirmCardNo.
     */
    @Override
    public void onCardHolderInputPin(final boolean isOnlinePin, int leftTimes) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) getActivity()).goToEnterPinScreen(amount, "CardLoadingFragment", paymentRequestModel);
            }
        });

    }

    @Override
    public void onCertVerify(String certName, String certInfo) {
        emvHandler.onSetCertVerifyResponse(true);
    }

    @Override
    public void onOnlineProc() {
        EmvOnlineResultEntity onlineResultEntity = new EmvOnlineResultEntity();
        onlineResultEntity.setAuthCode("00");
        onlineResultEntity.setRejCode("00");

        emvHandler.onSetOnlineProcResponse(0, onlineResultEntity);
    }

    /**
     * Shows every finish code except -8003 as a short toast on the UI thread.
     */
    @Override
    public void onFinish(final int retCode, EmvProcessResultEntity emvProcessResultEntity) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (retCode != -8003) {
                    Toast.makeText(getActivity(), retCode + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
