/*
 * Drives the payment screen of a signed-in terminal under Robolectric, one job per test: cash,
 * card reader apps, split payments, the STC Pay QR, holding, receipts, pinpad amounts and the
 * NexGo card flow. setUp gives every test a fresh activity from signIn; most tests then fill the
 * cart with addCoffees and open the screen with openPayment. Each tap is followed by idling the
 * main looper so posted work runs. Card reader apps are answered by handing a result intent back
 * to the activity. Results are read from the locally saved orders, the shared ViewModel, toasts,
 * and the text or pages the printer classes record.
 */
package com.jalroren.go.view.payment;

import static com.jalroren.go.TestBackend.await;
import static com.jalroren.go.view.payment.PaymentTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroren.go.MyBaseApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.order_list.CheckoutDetail;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.checkout.CheckoutFragment;
import com.jalroren.go.view.pinpad.CardPaymentProcessingFragment;
import com.jalroren.go.view.pinpad.EnterPinFragment;
import com.jalroren.go.view.pinpad.InsertAndWaveCardFragment;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.device.printer.Printer;
import com.nexgo.oaf.apiv3.device.reader.CardReader;
import com.nexgo.oaf.apiv3.device.reader.CardSlotTypeEnum;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import CTOS.CtPrint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the payment screen, from the cart of a signed-in terminal (2 coffees: 23.00 with tax). */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    /**
     * Rebuilt before every test by setUp, so no test inherits another's fragments or dialogs.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // signIn also clears the recorded printer text and pages and logs the manager in, so print
        // checks start from empty.
        activity = signIn();
    }

    /**
     * Looks the dialog up in the payment fragment's child fragment manager by tag;
     * findFragmentByTag gives null when no such dialog is there, which the recreation test relies
     * on.
     */
    private static DialogFragment dialog(PaymentFragment payment, String tag) {
        return (DialogFragment) payment.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** custom: the payment method at this place in the list (cash, credit, wallet, PayLink), then its amount. */
    private static void custom(PaymentFragment payment, int method, String digits) {
        // Opens the method list from the custom button; the position passed to performItemClick
        // picks the method, so 1 is the second entry.
        click(payment.requireView(), R.id.custom_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, method, method);
        // Idling lets the chosen method's keypad dialog be committed before it is looked up by
        // tag.
        idle();
        // Digits are minor units, so "1000" pays 10.00 and "100" pays 1.00; keypad then presses
        // child 11 to save.
        keypad(dialog(payment, "custom payment").requireView(), digits);
    }

    /**
     * Registers a bare package with Robolectric's package manager, so the app's check for an
     * installed card reader app finds it.
     */
    private static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /**
     * A reader needs both its preference on and its package installed; the declined test shows the
     * preference alone ends in a not-installed toast.
     */
    private static void selectCardReader(String preference, String packageName) {
        SharedPreferencesManager.getInstance().saveBoolean(preference, true);
        install(packageName);
    }

    /**
     * Peeks without removing, so cardAppAnswers can still take the same started intent; gives null
     * when nothing was started.
     */
    private ShadowActivity.IntentForResult startedCardApp() {
        return shadowOf(activity).peekNextStartedActivityForResult();
    }

    private void cardAppAnswers(Intent answer) {
        // Takes the started intent off the queue and returns RESULT_OK with the given extras
        // through the activity's result path, then idles so the payment screen handles it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        idle();
    }

    /**
     * One checkout detail per payment, so index 1 is the second part of a split.
     */
    private static CheckoutDetail detail(Order order, int index) {
        return order.getOrderCheckout().getCheckoutDetails().get(index);
    }

    @Test
    public void paymentScreenShowsTotalAndSummaryListsPaymentsMade() {
        // Two coffees at 10.00 plus 15% tax make the 23.00 total.
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        assertEquals("23.00", text(payment.requireView(), R.id.total_amount_txt));

        click(payment.requireView(), R.id.cash_view);
        // "500" is 5.00 cash, leaving a balance of 23.00 - 5.00 = 18.00.
        keypad(dialog(payment, "custom payment").requireView(), "500");
        click(payment.requireView(), R.id.ll_payment_details);

        RecyclerView list = dialog(payment, "payment details").requireView().findViewById(R.id.recycler_view);
        // The summary lists the one payment, and its row wraps its content instead of filling the
        // list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, list.getChildAt(0).getLayoutParams().height);
        assertEquals("18.00", text(payment.requireView(), R.id.balance_amount_txt));
    }

    @Test
    public void cashPaymentShowsChangeSavesAndPrintsTheOrder() {
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        click(payment.requireView(), R.id.cash_view);
        // Kept so the same dialog can be checked after the zero amount.
        DialogFragment keypad = dialog(payment, "custom payment");
        // A zero amount is not taken as a payment; the keypad stays open for another try.
        keypad(keypad.requireView(), "00");
        assertTrue(keypad.isAdded());
        // 50.00 tendered against 23.00 pays in full, so the order is saved and the balance label
        // turns to change: 50.00 - 23.00 = 27.00.
        keypad(keypad.requireView(), "5000");

        Order order = savedOrder();
        // A paid order gets status 303 and pay status 1 (a held one gets 301 and 0) and stays
        // unsynced until checkout sends it.
        assertEquals(303, (int) order.getStatus());
        assertEquals(1, (int) order.getPayStatus());
        assertEquals(11, (int) order.getOrderNo());
        assertFalse(order.isSynced());
        assertEquals("Change", text(payment.requireView(), R.id.balance_label_txt));
        assertEquals("27.00", text(payment.requireView(), R.id.balance_amount_txt));
        // The receipt is printed off the main path, so the test waits until the printed text holds
        // the order number 11.
        await(() -> Printer.printedText.contains("11"));

        // Charging after full payment leaves for the checkout screen, whose sync sends the order.
        click(payment.requireView(), R.id.charge_button);
        assertTrue(current(activity) instanceof CheckoutFragment);
        // checkout's sync sends waiting orders 3 s after the server's answer
        await(() -> {
            // Each check moves the main looper's clock one second, so the 3 s delay passes within
            // a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return orders().get(0).isSynced();
        });
    }

    @Test
    public void approvedCardPaymentPunchesTheOrderWithItsCard() {
        // The PAX route needs the device maker, the PAX preference and the installed package
        // together.
        ShadowBuild.setManufacturer("PAX");
        selectCardReader("is_pax_payment_accepted", "com.pax.edc");
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        click(payment.requireView(), R.id.credit_view);

        Intent sale = startedCardApp().intent;
        assertEquals("com.pax.edc.SALE", sale.getAction());
        assertEquals("com.pax.edc", sale.getPackage());
        // The amount reaches the card app in minor units: 23.00 becomes "2300".
        assertEquals("2300", sale.getStringExtra("amount"));
        // An approved answer whose result JSON carries rrn R-77 for the full 2300 pays the whole
        // balance.
        cardAppAnswers(new Intent().putExtra("status", "Approved").putExtra("result", "{\"rrn\":\"R-77\",\"card_scheme\":\"P1\","
                + "\"card_name\":\"mada\",\"pan\":\"4847********1234\",\"auth_code\":\"A1\",\"card_expiry_date\":\"12/30\",\"amount\":\"2300\"}"));

        Order order = savedOrder();
        // The order is saved with payment type 2 and its single detail with card type 1.
        assertEquals(2, (int) order.getOrderCheckout().getPaymentTypeID());
        assertEquals(1, (int) detail(order, 0).getCardType());
        // The rrn becomes the detail's third-party reference and is also kept in the ViewModel as
        // the card transaction number.
        assertEquals("R-77", detail(order, 0).getThirdPartyReference());
        assertEquals("R-77", ViewModel.getInstance().getCardTransactionNumber());
    }

    /** A part paid through each reader app whose answer has a form of its own (the others answer as PAX does). */
    @Test
    public void eachCardReaderAppIsStartedAndItsAnswerRecorded() {
        // Each answer puts its rrn in a different place in its JSON, and each must come out as the
        // last payment's transaction number.
        String[][] readers = {
                // preference, package, sale action, answer extra, answer, transaction number
                {"is_digital_payment_accepted", "com.sa.digitalpay", "ACTION_ECR_PERFORM", "Response",
                        "{\"responseCode\":\"000\",\"cardScheme\":\"MC\",\"rrn\":\"D-1\"}", "D-1"},
                {"IS_INTERSOFT_PAYMENT_ACCEPTED", "com.intersoft.acquire.mada", "android.intent.action.intersoft.PAYMENT", "result",
                        "{\"madaTransactionResult\":{\"CardScheme\":{\"ID\":\"VC\"},\"EMV_Tags\":{\"ResponseCode\":\"000\"},\"RRN\":\"I-1\"}}", "I-1"}};
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        // Both readers pay into one payment screen, so each takes 1.00 of the 23.00 and the
        // received amount builds up.
        for (String[] reader : readers) {
            selectCardReader(reader[0], reader[1]);
            // Method 1 in the custom list is credit, so a 1.00 credit part starts the selected
            // reader's app.
            custom(payment, 1, "100");
            Intent sale = startedCardApp().intent;
            assertEquals(reader[2], sale.getAction());
            assertEquals(reader[1], sale.getPackage());
            assertEquals("100", sale.getStringExtra("amount"));
            // Status "Approved" is sent next to the reader's own answer extra.
            cardAppAnswers(new Intent().putExtra(reader[3], reader[4]).putExtra("status", "Approved"));
            // Turning the preference off again leaves only the next row's preference on when its
            // payment starts.
            SharedPreferencesManager.getInstance().saveBoolean(reader[0], false);

            List<CustomPaymentsTransactionListModel> payments = ViewModel.getInstance().getCustomPaymentTransactions().getValue();
            // The newest payment is the last in the ViewModel's list.
            assertEquals(reader[5], payments.get(payments.size() - 1).getTransactionNumber());
        }
        // Two parts of 1.00 give 2.00 received.
        assertEquals("2.00", text(payment.requireView(), R.id.receive_amount_txt));
    }

    @Test
    public void declinedOrMissingCardAppLeavesTheOrderUnpaid() {
        // The digital pay preference is on, but its package is not installed yet.
        SharedPreferencesManager.getInstance().saveBoolean("is_digital_payment_accepted", true);
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        click(payment.requireView(), R.id.credit_view);
        // With the package missing no app is started and a toast says so.
        assertNull(startedCardApp());
        assertEquals("Mada not installed", ShadowToast.getTextOfLatestToast());

        selectCardReader("is_digital_payment_accepted", "com.sa.digitalpay");
        click(payment.requireView(), R.id.credit_view);
        // Once installed, the same button starts the app, whose Request extra must hold ECR_SALE.
        assertEquals(ECR_SALE, startedCardApp().intent.getStringExtra("Request"));
        // This answer has response code 100 and no status extra; the screen treats it as declined.
        cardAppAnswers(new Intent().putExtra("Response", "{\"responseCode\":\"100\"}"));

        assertEquals("Card payment declined", ShadowToast.getTextOfLatestToast());
        // Nothing is received and no order is saved.
        assertEquals("0.00", text(payment.requireView(), R.id.receive_amount_txt));
        assertTrue(orders().isEmpty());
    }

    /**
     * The Request extra expected on the digital pay app's sale intent.
     */
    private static final String ECR_SALE = "C200";

    @Test
    public void splitPaymentsCanBeRemovedAndMakeAMultiPaymentOrder() {
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        // A 10.00 cash part is added only to be removed from the details list.
        custom(payment, 0, "1000");
        click(payment.requireView(), R.id.ll_payment_details);
        RecyclerView list = dialog(payment, "payment details").requireView().findViewById(R.id.recycler_view);
        // Measuring and laying the list out at 1000 by 1000 makes sure its first row exists before
        // its remove button is tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.remove_image).performClick();
        idle();
        // Removing the only part brings the received amount back to 0.00.
        assertEquals("0.00", text(payment.requireView(), R.id.receive_amount_txt));
        // The details dialog is closed before more parts are added.
        dialog(payment, "payment details").dismiss();

        // 5.00 cash plus 18.00 credit equals 23.00, so the second part completes and saves the
        // order.
        custom(payment, 0, "500");
        custom(payment, 1, "1800");

        Order order = savedOrder();
        // Two parts of different methods save as payment type 9 with one detail per part, in the
        // order paid.
        assertEquals(9, (int) order.getOrderCheckout().getPaymentTypeID());
        assertEquals(2, order.getOrderCheckout().getCheckoutDetails().size());
        assertEquals(5.0, detail(order, 0).getPaidAmount(), 0.001);
        assertEquals(2, (int) detail(order, 1).getPaymentTypeID());
        assertEquals(18.0, detail(order, 1).getPaidAmount(), 0.001);
    }

    @Test
    public void stcPayShowsItsQrPollsAndCompletesWhenSelectedAsPaid() throws Exception {
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        // The STC Pay sheet opens as a child dialog tagged "stc pay" holding a QR image.
        click(payment.requireView(), R.id.stc_view_layout);
        DialogFragment stc = dialog(payment, "stc pay");
        Bitmap qr = ((BitmapDrawable) ((ImageView) stc.requireView().findViewById(R.id.qrCode_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the QR from the image's ARGB pixels to give its text payload.
        String payload = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // the payload closes with "6304" and the CRC-16/CCITT (0x1021, from 0xFFFF) of all before it
        int crc = 0xFFFF;
        // The checksum covers everything except its own four hex digits, so the "6304" marker is
        // among the checked bytes.
        for (byte b : payload.substring(0, payload.length() - 4).getBytes(StandardCharsets.UTF_8)) {
            // Each byte is XORed into bits 8 to 15; the eight shifts then move it past bit 15,
            // XORing in 0x1021 whenever bit 15 was set.
            crc ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        // crc is not masked inside the loop, so bits above 15 pile up but never reach the lower
        // 16; masking here gives the 16-bit sum as four uppercase hex digits.
        assertEquals(String.format("6304%04X", crc & 0xFFFF), payload.substring(payload.length() - 8));
        assertEquals("23.00 SAR", text(stc.requireView(), R.id.total_value));

        // Moving the clock 2 s lets the sheet's status poll run; while it answers Pending no order
        // is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> text(stc.requireView(), R.id.server_response_tx).equals("Pending"));
        assertTrue(orders().isEmpty());

        // Marking it paid by hand saves the order with payment type 10 and a detail of card type
        // 6.
        click(stc.requireView(), R.id.select_as_paid_bt);
        Order order = savedOrder();
        assertEquals(10, (int) order.getOrderCheckout().getPaymentTypeID());
        assertEquals(6, (int) detail(order, 0).getCardType());
    }

    @Test
    public void heldOrderIsSavedUnpaidUnprintedAndCheckoutOpens() {
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        // Hold saves the cart without taking any payment.
        click(payment.requireView(), R.id.hold_button);

        Order order = savedOrder();
        assertEquals(301, (int) order.getStatus());
        assertEquals(0, (int) order.getPayStatus());
        await(() -> current(activity) instanceof CheckoutFragment);
        // No receipt text is recorded for a held order.
        assertTrue(Printer.printedText.isEmpty());
    }

    /** On a Castles terminal (not NexGo) the receipt is printed as an image, twice with double copies. */
    @Test
    @Config(application = PaymentTestSupport.NotNexGoApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text has a height
    public void receiptsPrintAsThePrinterSettingsSay() {
        // A Castles device with the NexGo engine left out by NotNexGoApplication, so receipts go
        // to CtPrint as page images.
        ShadowBuild.setManufacturer("Castles");
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        prefs.saveBoolean("print_receipt_accepted", false);
        addCoffees(1);
        // Charging one coffee with no payment entered completes the order; receipts are off, so no
        // page is printed.
        click(openPayment(activity).requireView(), R.id.charge_button);
        savedOrder();
        await(() -> current(activity) instanceof CheckoutFragment);
        assertTrue(CtPrint.printedPages.isEmpty());

        prefs.saveBoolean("print_receipt_accepted", true);
        addCoffees(1);
        // openPayment waits for the next wall-clock second after the last order, so each of the
        // three rounds saves its own order.
        click(openPayment(activity).requireView(), R.id.charge_button);
        await(() -> CtPrint.printedPages.size() == 1);
        await(() -> current(activity) instanceof CheckoutFragment);
        // The height of a plain receipt is the baseline for the last round.
        int plainHeight = CtPrint.printedPages.get(0).getHeight();

        prefs.saveBoolean("is_print_double_copies", true);
        prefs.saveBoolean("is_print_barcode_accepted", true);
        addCoffees(1);
        click(openPayment(activity).requireView(), R.id.charge_button);
        // Double copies add two pages, 1 + 2 = 3 in all, and the barcode makes the new receipt
        // taller than the plain one.
        await(() -> CtPrint.printedPages.size() == 3);
        assertTrue(CtPrint.printedPages.get(2).getHeight() > plainHeight);
    }

    /** A note with a word longer than a receipt line still reaches the paper. */
    @Test
    @Config(application = PaymentTestSupport.NotNexGoApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptWithALongWordInItsNoteIsPrinted() {
        ShadowBuild.setManufacturer("Castles");
        SharedPreferencesManager.getInstance().saveBoolean("print_receipt_accepted", true);
        addCoffees(1);
        // The note holds one unbroken word longer than a receipt line.
        ViewModel.getInstance().setNote("Visit https://shop.example.com/receipts/view thanks");
        ViewModel.getInstance().setNoteAcceptedToPrint(true);
        click(openPayment(activity).requireView(), R.id.charge_button);
        // The test passes once one page is printed.
        await(() -> CtPrint.printedPages.size() == 1);
    }

    @Test
    public void customPaymentDialogOutlivesTheActivityBeingRecreated() {
        addCoffees(2);
        PaymentFragment payment = openPayment(activity);
        // Opens the keypad for method 0 (cash) as custom does, without typing an amount.
        click(payment.requireView(), R.id.custom_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        assertNotNull(dialog(payment, "custom payment"));
        // Recreating with the keypad dialog open is the whole check: the test fails only if this
        // or the idle after it throws.
        activity.recreate();
        idle();
    }

    /** A recreated activity (as on rotation) drops the STC Pay sheet instead of crashing or polling without it. */
    @Test
    public void stcPayDialogClosesWhenTheActivityIsRecreated() {
        addCoffees(2);
        click(openPayment(activity).requireView(), R.id.stc_view_layout);
        activity.recreate();
        idle();
        // activity still refers to the destroyed instance, so the new one is taken from the
        // application's push-callbacks instance.
        MainActivity recreated = (MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity();
        assertNull(dialog((PaymentFragment) current(recreated), "stc pay"));
    }

    @Test
    public void pinpadAmountIsPaidAsAPinpadOrder() {
        // The pinpad screen takes an amount without any cart items.
        activity.goToPinPadScreen();
        Fragment pinpad = current(activity);
        // 10.00 typed and saved opens the payment screen.
        keypad(pinpad.requireView(), "1000");

        PaymentFragment payment = (PaymentFragment) current(activity);
        // 10.00 plus 15% tax gives 11.50.
        assertEquals("11.50", text(payment.requireView(), R.id.total_amount_txt));
        click(payment.requireView(), R.id.charge_button);

        Order order = savedOrder();
        assertTrue(order.isPinpad());
        // A pinpad order is flagged as such and has no item lines.
        assertTrue(order.getOrderDetails().isEmpty());
        assertEquals(11.5, order.getOrderCheckout().getGrandTotal(), 0.001);
        // checkout sends the order up 3 s after the server's answer; the backend's id comes back on it
        click(payment.requireView(), R.id.charge_button);
        // Polls in 100 ms steps until the local order carries the id the backend sent back.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return orders().get(0).getOrderID() > 0;
        });
    }

    @Test
    public void nexGoCardFlowReadsTheCardAsksThePinAndShowsTheGatewaysAnswer() {
        activity.goToPinPadScreen();
        keypad(current(activity).requireView(), "1000");
        // On the pinpad path, credit opens the NexGo card screen instead of a reader app.
        click(current(activity).requireView(), R.id.credit_view);
        assertTrue(current(activity) instanceof InsertAndWaveCardFragment);

        // Inserts a chip card with a test number into the first ICC slot of the SDK's card reader.
        CardReader.presentCard(CardSlotTypeEnum.ICC1, "4111111111111111");
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fragment enterPin = current(activity);
        assertTrue(enterPin instanceof EnterPinFragment);
        GridLayout pinpad = enterPin.requireView().findViewById(R.id.pinpad_gridlayout);
        // The first four keys are tapped, then child 13 ends the PIN.
        for (int digit : new int[]{0, 1, 2, 3}) pinpad.getChildAt(digit).performClick();
        pinpad.getChildAt(13).performClick();

        Fragment processing = current(activity);
        assertTrue(processing instanceof CardPaymentProcessingFragment);
        // The request handed to processing carries 11.50 in minor units, 1150.
        assertEquals(1150, (int) ((PaymentRequestModel) processing.requireArguments().getSerializable("payment_request_model")).getAmount());
        // Waits for the error layout that shows the gateway's answer; no order is saved.
        await(() -> processing.requireView().findViewById(R.id.card_loading_error_layout).getVisibility() == View.VISIBLE);
        assertTrue(orders().isEmpty());
    }
}
