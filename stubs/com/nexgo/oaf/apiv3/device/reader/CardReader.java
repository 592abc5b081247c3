// Stand-in for the NexGo SmartPOS SDK's CardReader (vendor AAR). No card is ever found unless a run hands one in with
// CardReader.presentCard(slot, cardNo): the search that is waiting (or the next one) then reads it. A search never
// times out.
package com.nexgo.oaf.apiv3.device.reader;

import java.util.HashSet;

public class CardReader {
    private static CardInfoEntity presentedCard;
    private static CardInfoEntity lastReadCard;
    private static HashSet<CardSlotTypeEnum> searchSlots;
    private static OnCardInfoListener searchListener;

    /** Hands a card in: inserted into the chip slot (ICC1) or tapped on the contactless reader (RF). */
    public static void presentCard(CardSlotTypeEnum slot, String cardNo) {
        presentedCard = new CardInfoEntity(slot, cardNo);
        readPresentedCard();
    }

    public void searchCard(HashSet<CardSlotTypeEnum> slots, int timeoutSec, OnCardInfoListener listener) {
        searchSlots = slots;
        searchListener = listener;
        readPresentedCard();
    }

    /** Ends the search that is waiting, if any: its listener hears of no card. */
    public void stopSearch() {
        searchSlots = null;
        searchListener = null;
    }

    /** The card the last search read; the EMV kernel works on it. */
    public CardInfoEntity getLastReadCard() {
        return lastReadCard;
    }

    private static void readPresentedCard() {
        if (presentedCard == null || searchListener == null || !searchSlots.contains(presentedCard.getCardExistslot())) {
            return;
        }
        OnCardInfoListener listener = searchListener;
        lastReadCard = presentedCard;
        presentedCard = null;
        searchListener = null;
        searchSlots = null;
        listener.onCardInfo(0, lastReadCard);
    }
}
