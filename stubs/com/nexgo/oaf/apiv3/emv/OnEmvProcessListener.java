// Stand-in for the NexGo SmartPOS SDK's EMV process callback (vendor AAR).
package com.nexgo.oaf.apiv3.emv;

import com.nexgo.oaf.apiv3.device.reader.CardInfoEntity;

import java.util.List;

public interface OnEmvProcessListener {
    void onRequestAmount();

    void onSelApp(List<String> appNameList, List<CandidateAppInfoEntity> appInfoList, boolean isFirstSelect);

    void onAfterFinalSelectedApp();

    void onConfirmEcSwitch();

    void onReadCardAgain();

    void onConfirmCardNo(CardInfoEntity cardInfo);

    void onCardHolderInputPin(boolean isOnlinePin, int leftTimes);

    void onCertVerify(String certName, String certInfo);

    void onOnlineProc();

    void onFinish(int retCode, EmvProcessResultEntity result);
}
