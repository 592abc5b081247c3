// Stand-in for the NexGo SmartPOS SDK's EMV kernel (vendor AAR). It keeps the AID and CAPK tables it is given and runs a
// short flow on the card the reader last read: confirm the card number, then ask for the cardholder's (online) PIN.
package com.nexgo.oaf.apiv3.emv;

import com.nexgo.oaf.apiv3.device.reader.CardReader;

import java.util.ArrayList;
import java.util.List;

public class EmvHandler {
    private static final int PIN_TRIES = 3;
    private final CardReader cardReader;
    private final List<AidEntity> aidList = new ArrayList<>();
    private final List<CapkEntity> capkList = new ArrayList<>();
    private OnEmvProcessListener listener;

    public EmvHandler(CardReader cardReader) {
        this.cardReader = cardReader;
    }

    public void delAllAid() {
        aidList.clear();
    }

    public void delAllCapk() {
        capkList.clear();
    }

    public void setAidParaList(List<AidEntity> aids) {
        aidList.addAll(aids);
    }

    public void setCAPKList(List<CapkEntity> capks) {
        capkList.addAll(capks);
    }

    public void emvProcess(EmvTransDataEntity transData, OnEmvProcessListener listener) {
        this.listener = listener;
        listener.onConfirmCardNo(cardReader.getLastReadCard());
    }

    public void onSetConfirmCardNoResponse(boolean confirmed) {
        if (confirmed) {
            listener.onCardHolderInputPin(true, PIN_TRIES);
        } else {
            listener.onFinish(-1, null);
        }
    }

    public void onSetOnlineProcResponse(int retCode, EmvOnlineResultEntity result) {
        listener.onFinish(retCode, new EmvProcessResultEntity());
    }

    // The flow above never asks for an amount, an e-cash choice or a certificate check, so these answers end nowhere.
    public void onSetRequestAmountResponse(String amount) {
    }

    public void onSetConfirmEcSwitchResponse(boolean confirmed) {
    }

    public void onSetCertVerifyResponse(boolean verified) {
    }
}
