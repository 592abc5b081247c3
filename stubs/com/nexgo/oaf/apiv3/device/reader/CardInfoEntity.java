// Stand-in for the NexGo SmartPOS SDK's CardInfoEntity (vendor AAR): the slot a card was found in and its number.
package com.nexgo.oaf.apiv3.device.reader;

public class CardInfoEntity {
    private final CardSlotTypeEnum cardExistslot;
    private final String cardNo;

    CardInfoEntity(CardSlotTypeEnum cardExistslot, String cardNo) {
        this.cardExistslot = cardExistslot;
        this.cardNo = cardNo;
    }

    public CardSlotTypeEnum getCardExistslot() {
        return cardExistslot;
    }

    public String getCardNo() {
        return cardNo;
    }
}
