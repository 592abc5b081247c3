// Stand-in for the NexGo SmartPOS SDK's card search callback (vendor AAR).
package com.nexgo.oaf.apiv3.device.reader;

public interface OnCardInfoListener {
    void onCardInfo(int retCode, CardInfoEntity cardInfoEntity);

    void onSwipeIncorrect();

    void onMultipleCards();
}
