/*
 * Prints a sales receipt for a list of orders on several kinds of payment terminal. printReceipt
 * first stores whether this is a checkout receipt. If printing is enabled, it either appends text
 * lines straight to the DeviceEngine printer, or renders the whole receipt as one bitmap through
 * generateBitmapReceipt and hands that bitmap to SunmiPrintHelper, CtPrint or an Intent kept in
 * ViewModel. generateBitmapReceipt stacks smaller section bitmaps (items, payments, card copy,
 * wrapped text) into one ReceiptBuilder, reading settings from SharedPreferencesManager and
 * session data from ViewModel. The isCheckoutReceipt field is shared state, so printReceipt must
 * set it before the bitmap is generated. The first order supplies the header, totals and status,
 * while every order contributes item lines.
 */
package com.jalroren.go.utils;

import CTOS.CtPrint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.github.jaldemex.drawreceiptlib.ReceiptBuilder;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.authenticated_terminal.Users;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.login_terminal.Receipt;
import com.jalroren.go.data.source.model.login_terminal.Setting;
import com.jalroren.go.data.source.model.login_terminal.User;
import com.jalroren.go.data.source.model.order_list.CheckoutDetail;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.data.source.model.order_list.OrderModifier;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper;
import com.jalroren.go.view.viewmodel.ViewModel;
import com.nexgo.oaf.apiv3.DeviceEngine;
import com.nexgo.oaf.apiv3.device.printer.AlignEnum;
import com.nexgo.oaf.apiv3.device.printer.DotMatrixFontEnum;
import com.nexgo.oaf.apiv3.device.printer.FontEntity;
import com.nexgo.oaf.apiv3.device.printer.OnPrintListener;
import com.nexgo.oaf.apiv3.device.printer.Printer;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Printer JAVA Util Code
 */

public class PrinterUtil {
    /**
     * Vertical gaps passed to addBlankSpace: SMALL_LINE after the company title, address and
     * phone, MEDIUM_LINE after notes, footer and a social link row, LARGE_LINE before each item
     * line and after each payment row.
     */
    public static final int SMALL_LINE = 5;
    public static final int MEDIUM_LINE = 10;
    public static final int LARGE_LINE = 30;
    /**
     * Pixel widths a rendered receipt is scaled to before printing. RECEIPT_WIDTH_T2 is used when
     * isTModelSunmiDevices or isV2sPlusModelSunmiDevices is true, and RECEIPT_WIDTH_V2 on other
     * Sunmi models and on the isCastleDevice path.
     */
    public static final int RECEIPT_WIDTH_V2 = 390;
    public static final int RECEIPT_GEIDE_GO_WIDTH_V2 = 400;
    public static final int RECEIPT_WIDTH_T2 = 500;
    public static final int RECEIPT_GEIDE_GO_WIDTH_T2 = 500;
    /**
     * DEFAULT_TEXT_SIZE is the base ReceiptBuilder text size throughout. MODIFIERS_TEXT_SIZE is
     * used for modifier rows and the print-date line.
     */
    public static final float DEFAULT_TEXT_SIZE = 80f;
    public static final float MODIFIERS_TEXT_SIZE = 70f;
    /**
     * These four values are fixed once, at class initialisation, from isTModelSunmiDevices.
     * convertItemsToImage shrinks an item name or price only when its length passes the MAXIMUM
     * value, fitting it to the matching DESIRED_WIDTH through setTextSizeForWidth.
     */
    public static final int MAXIMUM_ITEM_NAME_TEXT_LENGTH = PhoneUtils.isTModelSunmiDevices() ? 20 : 16;
    public static final int MAXIMUM_ITEM_PRICE_TEXT_LENGTH = PhoneUtils.isTModelSunmiDevices() ? 12 : 10;
    public static final int ITEM_NAME_DESIRED_WIDTH = PhoneUtils.isTModelSunmiDevices() ? 1940 : 1550;
    public static final int ITEM_PRICE_DESIRED_WIDTH = PhoneUtils.isTModelSunmiDevices() ? 875 : 700;
    /**
     * Point sizes for text sent to the DeviceEngine printer and to SunmiPrintHelper; the
     * one-argument printSunmi uses FONT_SIZE_SMALL.
     */
    public static final int FONT_SIZE_SMALL = 24;
    public static final int FONT_SIZE_MEDIUM = 30;
    public static final int FONT_SIZE_BIG = 34;
    /**
     * FontEntity settings for the DeviceEngine printer path; printReceipt prints the company title
     * and order number with fontBold.
     */
    public static FontEntity fontSmall = new FontEntity(DotMatrixFontEnum.CH_SONG_20X20, DotMatrixFontEnum.ASC_SONG_8X16);
    public static FontEntity fontNormal = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24);
    public static FontEntity fontBold = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_BOLD_16X24);
    public static FontEntity fontBig = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24, false, true);


    /**
     * Read from the application once, in the constructor, and used by printReceipt to obtain the
     * Printer.
     */
    private final DeviceEngine deviceEngine;
    /**
     * Created lazily by getInstance on its first call and reused afterwards.
     */
    private static PrinterUtil instance;
    /**
     * Set by printReceipt on every call and read by generateBitmapReceipt to decide on the card
     * copy and on order notes. It keeps the last call's value until the next printReceipt.
     */
    private boolean isCheckoutReceipt;

    PrinterUtil() {
        deviceEngine = MyBaseApplication.getInstance().getNexGoDeviceEngine();
    }

    /**
     * The DeviceEngine is captured from the application when the first call creates the instance.
     */
    public static PrinterUtil getInstance() {
        if (instance == null) instance = new PrinterUtil();
        return instance;
    }

    /**
     * orderList must not be empty, because header fields, totals, payment type and status all come
     * from orderList.get(0). The field is set first because generateBitmapReceipt, called further
     * down, reads it. When isPrintReceiptAccepted is false nothing happens. The DeviceEngine
     * branch appends text lines; every other branch renders one bitmap and passes it to the
     * device's own print route.
     */
    public void printReceipt(List<Order> orderList, boolean isCheckoutReceipt) {
        this.isCheckoutReceipt = isCheckoutReceipt;
        if (getInstance().isPrintReceiptAccepted()) {
            if (MyBaseApplication.getInstance().getNexGoDeviceEngine() != null) {
                Printer printer = deviceEngine.getPrinter();
                printer.initPrinter();
                printer.setTypeface(Typeface.DEFAULT);
                printer.setLetterSpacing(5);
                // Receipt texts, settings and the logged-in user all come from the stored
                // login-terminal response read from SharedPreferencesManager.
                Receipt receipt = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getReceipt();
                Setting setting = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getSetting();
                User user = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getUser();
                // The logo is kept as a Base64 string under Company_Logo_Url and is appended,
                // centred, only when that string is non-empty.
                String logoBase64 = SharedPreferencesManager.getInstance().getString("Company_Logo_Url");
                if (!TextUtils.isEmpty(logoBase64)) {
                    printer.appendImage(ImageUtil.decodeBase64(logoBase64), AlignEnum.CENTER);
                }
                printer.appendPrnStr(receipt.getCompanyTitle(), fontBold, AlignEnum.CENTER);

                // Labels are read from string resources through the activity held by
                // initPushCallbacksInstance, so that activity must be available while printing.
                printer.appendPrnStr("\n" + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.taxation_number), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                printer.appendPrnStr(setting.getTaxId(), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);

                printer.appendPrnStr("\n" + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.order_number), FONT_SIZE_BIG, AlignEnum.CENTER, false);
                // The order number comes from the first order only, even when several orders are
                // printed together.
                printer.appendPrnStr(String.valueOf(orderList.get(0).getOrderNo()), fontBold, AlignEnum.CENTER);

                // The user's first and last name and today's date share one left-aligned line with
                // fixed spacing; the next line pairs the company address with the current time.
                printer.appendPrnStr("\n" + user.getFirstName() + " " + user.getLastName() + "           " + DateUtil.getDateFormatted(DateUtil.getDate(), "dd.MM.yyyy"), FONT_SIZE_MEDIUM, AlignEnum.LEFT, false);
                printer.appendPrnStr(receipt.getCompanyAddress() + "   " + DateUtil.getCurrentTime(), FONT_SIZE_MEDIUM, AlignEnum.LEFT, false);

                // The line string resource is printed as a separator between the header, the items
                // and the totals.
                printer.appendPrnStr(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);

                // Every detail of every order prints a centred block: quantity, the x symbol, one
                // name and the line total with the currency, then the other name on the next line.
                // For Arabic the alternate name comes first; otherwise the primary name does.
                for (Order order : orderList) {
                    for (OrderDetail orderDetail : order.getOrderDetails()) {
                        // Null or empty names become "" so the concatenation never prints the text
                        // null.
                        String primaryItemName = TextUtils.isEmpty(orderDetail.getName()) ? "" : orderDetail.getName();
                        String alternateItemName = TextUtils.isEmpty(orderDetail.getmAlternateName()) ? "" : orderDetail.getmAlternateName();
                        // The unit price follows the tax mode. With tax included it is the
                        // VAT-inclusive price, so a quantity of 2 at 11.5 prints 23.0; the product
                        // is concatenated as a raw double, not formatted.
                        Double itemUnitPrice = PriceUtil.isTaxIncluded() ? orderDetail.getPriceWithVat() : orderDetail.getPrice();
                        if (LanguageUtils.isAppLanguageArabic()) {
                            printer.appendPrnStr("\n" + orderDetail.getQuantity() + " " + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.x_symbol) + " "
                                    + alternateItemName + "       " + (orderDetail.getQuantity() * itemUnitPrice) + " " + ViewModel.getInstance().getAppCurrency() +
                                    "\n" + primaryItemName, FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                        } else {
                            printer.appendPrnStr("\n" + orderDetail.getQuantity() + " " + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.x_symbol) + " "
                                    + primaryItemName + "       " + (orderDetail.getQuantity() * itemUnitPrice) + " " + ViewModel.getInstance().getAppCurrency() +
                                    "\n" + alternateItemName, FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                        }
                    }
                }
                printer.appendPrnStr("\n \n", FONT_SIZE_MEDIUM, AlignEnum.LEFT, false);
                printer.appendPrnStr(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                // Payment type, subtotal without VAT, VAT percentage with the tax on that
                // subtotal, and total with VAT are all taken from the first order.
                printer.appendPrnStr("\n" + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.payment_method) +
                        "        " + OrderUtil.Companion.getPaymentTypeName(orderList.get(0)), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                printer.appendPrnStr(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.subtotal) + "        " +
                        OrderUtil.Companion.getOrderAmountWithoutVAt(orderList.get(0)) + " " + ViewModel.getInstance().getAppCurrency(), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                printer.appendPrnStr(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.vat) + PriceUtil.getTaxInPercentage() +
                        PriceUtil.getTaxAmount(OrderUtil.Companion.getOrderAmountWithoutVAt(orderList.get(0))) + " " + ViewModel.getInstance().getAppCurrency(), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                printer.appendPrnStr(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.total) + "    " +
                        OrderUtil.Companion.getOrderAmountWithVat(orderList.get(0)) + " " + ViewModel.getInstance().getAppCurrency(), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                // Blank lines and another separator come before the receipt footer text.
                printer.appendPrnStr("\n \n", FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                printer.appendPrnStr(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                printer.appendPrnStr("\n", FONT_SIZE_MEDIUM, AlignEnum.LEFT, false);
                printer.appendPrnStr(receipt.getFooter(), FONT_SIZE_MEDIUM, AlignEnum.CENTER, false);
                // Printing starts only after every line is appended; the listener receives the
                // result code but does nothing with it.
                printer.startPrint(true, new OnPrintListener() {
                    @Override
                    public void onPrintResult(int i) {
                    }
                });
            } else {
                // Bitmap route. isSunmiPrinterFounded is tested first, then the device predicates
                // in order, so a device matching several checks takes the first branch it matches.
                if (MyBaseApplication.getInstance().isSunmiPrinterFounded()) {
                    // A null bitmap means ReceiptBuilder.build failed inside
                    // generateBitmapReceipt, and the whole print is skipped.
                    Bitmap imageReceipt = generateBitmapReceipt(getLogoImage(), orderList);
                    if (imageReceipt != null && !TextUtils.isEmpty(imageReceipt.toString())) {
                        // Height is scaled by the same ratio as width, multiplying before the
                        // integer division. For example, a 1200×3000 bitmap scaled to width 500
                        // becomes 500×1250. The | operator evaluates both model checks.
                        int width = PhoneUtils.isTModelSunmiDevices() | PhoneUtils.isV2sPlusModelSunmiDevices() ? RECEIPT_WIDTH_T2 : RECEIPT_WIDTH_V2;
                        Bitmap scaledBitmap =
                                Bitmap.createScaledBitmap(imageReceipt, width, imageReceipt.getHeight() * width / imageReceipt.getWidth(), true);
                        SunmiPrintHelper.getInstance().printBitmap(scaledBitmap, 1);
                        // A second copy prints only for a checkout receipt with
                        // is_print_double_copies on. Between copies, T2 Mini and V2s models print
                        // a line and feed, while others feed and cut. Non-T models also print a
                        // row of asterisks and feed, then the same scaled bitmap prints again.
                        if (isCheckoutReceipt) {
                            if (SharedPreferencesManager.getInstance().getBoolean("is_print_double_copies", false)) {
                                if (PhoneUtils.isT2MiniModelSunmiDevices() | PhoneUtils.isV2sModelSunmiDevices()) {
                                    SunmiPrintHelper.getInstance().printLine(1);
                                    SunmiPrintHelper.getInstance().feedPaper();
                                } else {
                                    SunmiPrintHelper.getInstance().feedPaper();
                                    SunmiPrintHelper.getInstance().cutpaper();
                                }
                                if(!PhoneUtils.isTModelSunmiDevices()) {
                                    printSunmi("********************");
                                    SunmiPrintHelper.getInstance().feedPaper();
                                }
                                SunmiPrintHelper.getInstance().printBitmap(scaledBitmap, 1);
                            }
                        }
                        // After the last copy the same model-based ending is applied: a line and a
                        // feed, or a feed and a cut.
                        if (PhoneUtils.isT2MiniModelSunmiDevices() | PhoneUtils.isV2sModelSunmiDevices()) {
                            SunmiPrintHelper.getInstance().printLine(1);
                            SunmiPrintHelper.getInstance().feedPaper();
                        } else {
                            SunmiPrintHelper.getInstance().feedPaper();
                            SunmiPrintHelper.getInstance().cutpaper();
                        }
                        // The cash box opens only on T models with isOpeningCashBoxAfterPrinting
                        // set, and only after the paper has been finished.
                        if (PhoneUtils.isTModelSunmiDevices() && SharedPreferencesManager.getInstance().isOpeningCashBoxAfterPrinting()) {
                            SunmiPrintHelper.getInstance().openCashBox();
                        }
                    }
                } else {
                    // On isPaxDevice devices the receipt is handed to another app instead of being
                    // printed here, and only when isMadaAppInstalled is true; otherwise a toast is
                    // shown.
                    if (PhoneUtils.isPaxDevice()) {
                        if (MyBaseApplication.getInstance().isMadaAppInstalled()) {
                            // The logo comes from getLogoImage, which returns null for a missing
                            // or undecodable logo, and generateBitmapReceipt then leaves the logo
                            // out.
                            Bitmap imageReceipt = generateBitmapReceipt(getLogoImage(), orderList);
                            if (imageReceipt != null && !TextUtils.isEmpty(imageReceipt.toString())) {
                                // A non-checkout receipt always goes out as one copy. A checkout
                                // with double copies stacks the receipt twice in a new 1200-wide
                                // builder, with a row of asterisks between them, so one image
                                // carries both copies.
                                if (!isCheckoutReceipt) {
                                    printReceiptThroughMadaApplication(imageReceipt);
                                } else if (SharedPreferencesManager.getInstance().getBoolean("is_print_double_copies", false)) {
                                    ReceiptBuilder receipt = new ReceiptBuilder(1200);
                                    receipt.setMargin(0, 20)
                                            .setAlign(Paint.Align.CENTER)
                                            .setColor(Color.BLACK)
                                            .setTextSize(DEFAULT_TEXT_SIZE)
                                            .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf");
                                    receipt.addImage(imageReceipt)
                                            .addText("***************************************")
                                            .addImage(imageReceipt);
                                    printReceiptThroughMadaApplication(receipt.build());
                                } else {
                                    printReceiptThroughMadaApplication(imageReceipt);
                                }
                            }
                        } else {
                            // The toast is posted to the main looper so it can be shown whichever
                            // thread printReceipt runs on.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MyBaseApplication.getInstance(), MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.mada_not_installed_message), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else if (PhoneUtils.isNewLandDevice() && MyBaseApplication.getInstance().isInterSoftAppInstalled() && SharedPreferencesManager.getInstance().isInterSoftProcessSelected()) {
                        // Taken when isNewLandDevice, isInterSoftAppInstalled and
                        // isInterSoftProcessSelected are all true; the logo is decoded directly
                        // from the stored Base64 string.
                        Bitmap imageReceipt = generateBitmapReceipt(ImageUtil.decodeBase64(SharedPreferencesManager.getInstance().getString("Company_Logo_Url")), orderList);
                        if (imageReceipt != null && !TextUtils.isEmpty(imageReceipt.toString())) {
                            // The copy choice is the same as the previous branch, but the bitmap
                            // goes to printReceiptThroughMadaApplicationInterSoft.
                            if (!isCheckoutReceipt) {
                                printReceiptThroughMadaApplicationInterSoft(imageReceipt);
                            } else if (SharedPreferencesManager.getInstance().getBoolean("is_print_double_copies", false)) {
                                ReceiptBuilder receipt = new ReceiptBuilder(1200);
                                receipt.setMargin(0, 20)
                                        .setAlign(Paint.Align.CENTER)
                                        .setColor(Color.BLACK)
                                        .setTextSize(DEFAULT_TEXT_SIZE)
                                        .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf");
                                receipt.addImage(imageReceipt)
                                        .addText("***************************************")
                                        .addImage(imageReceipt);
                                printReceiptThroughMadaApplicationInterSoft(receipt.build());
                            } else {
                                printReceiptThroughMadaApplicationInterSoft(imageReceipt);
                            }
                        }
                    } else if (PhoneUtils.isNewLandDevice() && MyBaseApplication.getInstance().isDigitalPayMadaAppInstalled() && SharedPreferencesManager.getInstance().isDigitalProcessSelected()) {
                        // Taken for isNewLandDevice with isDigitalPayMadaAppInstalled and
                        // isDigitalProcessSelected. A null bitmap returns at once, before the
                        // scaling below reads its size.
                        Bitmap imageReceipt = generateBitmapReceipt(ImageUtil.decodeBase64(SharedPreferencesManager.getInstance().getString("Company_Logo_Url")), orderList);
                        if (imageReceipt == null) return;
                        // Only the height shrinks, by a factor of 1.5 with truncation, so
                        // 1200×3000 becomes 1200×2000.
                        imageReceipt =
                                Bitmap.createScaledBitmap(imageReceipt, imageReceipt.getWidth(), (int) (imageReceipt.getHeight() / 1.5), true);
                        if (!TextUtils.isEmpty(imageReceipt.toString())) {
                            // The same single-or-double copy choice, handed to
                            // printReceiptThroughMadaDigitalPay.
                            if (!isCheckoutReceipt) {
                                printReceiptThroughMadaDigitalPay(imageReceipt);
                            } else if (SharedPreferencesManager.getInstance().getBoolean("is_print_double_copies", false)) {
                                ReceiptBuilder receipt = new ReceiptBuilder(1200);
                                receipt.setMargin(0, 20)
                                        .setAlign(Paint.Align.CENTER)
                                        .setColor(Color.BLACK)
                                        .setTextSize(DEFAULT_TEXT_SIZE)
                                        .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf");
                                receipt.addImage(imageReceipt)
                                        .addText("***************************************")
                                        .addImage(imageReceipt);
                                printReceiptThroughMadaDigitalPay(receipt.build());
                            } else {
                                printReceiptThroughMadaDigitalPay(imageReceipt);
                            }
                        }
                    } else if (PhoneUtils.isCastleDevice()) {
                        CtPrint ctPrint = new CtPrint();
                        Bitmap imageReceipt = generateBitmapReceipt(ImageUtil.decodeBase64(SharedPreferencesManager.getInstance().getString("Company_Logo_Url")), orderList);
                        if (imageReceipt == null) return;
                        // Width is forced to RECEIPT_WIDTH_V2, while height is divided by three
                        // independently of width, so 1200×3000 becomes 390×1000.
                        imageReceipt =
                                Bitmap.createScaledBitmap(imageReceipt, RECEIPT_WIDTH_V2, imageReceipt.getHeight() / 3, true);
                        if (!TextUtils.isEmpty(imageReceipt.toString())) {
                            // Each page is sized to the image height plus 100, with the image
                            // drawn at the origin. The double-copy case draws and prints the page
                            // a second time without calling initPage again; every other case
                            // prints once.
                            if (isCheckoutReceipt) {
                                if (SharedPreferencesManager.getInstance().getBoolean("is_print_double_copies", false)) {
                                    ctPrint.initPage(imageReceipt.getHeight() + 100);
                                    ctPrint.drawImage(imageReceipt, 0, 0);
                                    ctPrint.printPage();
                                    ctPrint.drawImage(imageReceipt, 0, 0);
                                    ctPrint.printPage();
                                } else {
                                    ctPrint.initPage(imageReceipt.getHeight() + 100);
                                    ctPrint.drawImage(imageReceipt, 0, 0);
                                    ctPrint.printPage();
                                }
                            } else {
                                ctPrint.initPage(imageReceipt.getHeight() + 100);
                                ctPrint.drawImage(imageReceipt, 0, 0);
                                ctPrint.printPage();
                            }
                        }
                    } else {
                        // A device matching none of the branches gets the not-supported toast and
                        // nothing is printed.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MyBaseApplication.getInstance(), MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.printer_not_supported_devices), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Stacks the full receipt top to bottom: tax heading, logo, company title and address, phone,
     * duplicate marker, order number, unpaid badge, order type, customer, user and date rows, tax
     * ID, customer block, items, payments, card copy, notes, footer, card-app image, social links,
     * transaction number, QR code and print date. It returns null if the final build throws.
     */
    private Bitmap generateBitmapReceipt(Bitmap companyLogo, List<Order> orderList) {
        ReceiptBuilder receiptBuilder;
        Receipt receipt = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getReceipt();
        Setting setting = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getSetting();
        // The creating user is looked up by the first order's sub-user ID; when none is found,
        // that row's right half stays empty.
        Users order_by_user = SharedPreferencesManager.getInstance().getCreatedOrderUser(orderList.get(0).getSubUserID());
        // The item and payment sections are rendered as separate bitmaps first and added further
        // down as images.
        Bitmap itemsBitmap = convertItemsToImage(orderList);
        Bitmap paymentTypesBitmap = null;
        // PENDING and ACCEPTED orders get totals worked out from the order amounts; every other
        // status uses the checkout figures.
        if (orderList.get(0).getStatus() == OrderUtil.OrderStatus.PENDING || orderList.get(0).getStatus() == OrderUtil.OrderStatus.ACCEPTED) {
            paymentTypesBitmap = convertPaymentDetailsForHoldOrderToImage(orderList);
        } else {
            paymentTypesBitmap = convertPaymentDetailsToImage(orderList);
        }
        // The image kept in ViewModel is widened 1.7 times, truncated, and doubled in height, so
        // 300×200 becomes 510×400. It is added only on isPaxDevice devices.
        Bitmap geideaImage = ViewModel.getInstance().getGeideaGoReceiptBitmap();
        if (geideaImage != null) {
            geideaImage =
                    Bitmap.createScaledBitmap(geideaImage, (int) (geideaImage.getWidth() * 1.7), geideaImage.getHeight() * 2, true);
        }
        Bitmap receiptCreatedBitmap;
        // The main builder is created with the same 1200 value as every section builder in this
        // class; section bitmaps are added to it as images.
        receiptBuilder = new ReceiptBuilder(1200);
        receiptBuilder.setMargin(0, 20)
                .setAlign(Paint.Align.CENTER)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf");
        // A tax heading is printed only when the configured tax is above zero. Refund and
        // partial-refund orders get an Arabic heading at the default size plus the refund date,
        // and other orders get an Arabic heading at size 120. Any exception in this block is
        // caught, and the receipt continues without the heading.
        try {
            if (SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getSetting().getTax() > 0) {
                if (orderList.get(0).getStatus() == OrderUtil.OrderStatus.REFUND || orderList.get(0).getStatus() == OrderUtil.OrderStatus.PARTIAL_REFUND) {
                    receiptBuilder
                            .setTextSize(DEFAULT_TEXT_SIZE)
                            .setAlign(Paint.Align.CENTER)
                            .addBlankSpace(50)
                            .setTypeface(MyBaseApplication.getInstance(), "fonts/din_next_lt_arabic_regular.ttf")
                            .addText("اشعار دائن للفاتورة الضريبية المبسطة", true)
                            .addBlankSpace(50);
                    // The refund date is read from the first order's checkout and formatted by
                    // OrderUtil, after a label taken from string resources.
                    receiptBuilder
                            .setTextSize(70f)
                            .setAlign(Paint.Align.CENTER)
                            .setTypeface(MyBaseApplication.getInstance(), "fonts/din_next_lt_arabic_regular.ttf")
                            .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.refund_date_label) + ": "
                                    + OrderUtil.Companion.getClientCreatedDateAndTimeInReadableFormat(orderList.get(0).getOrderCheckout().getRefundDate()), true)
                            .addBlankSpace(100);
                } else {
                    receiptBuilder
                            .setTextSize(120f)
                            .setAlign(Paint.Align.CENTER)
                            .addBlankSpace(50)
                            .setTypeface(MyBaseApplication.getInstance(), "fonts/din_next_lt_arabic_regular.ttf")
                            .addText("فاتورة ضريبية مبسطة", true)
                            .addBlankSpace(100);

                }
            }
        } catch (Exception ex) {
        }
        // The logo is optional; without it the title follows directly after the blank space.
        if (companyLogo != null) {
            receiptBuilder.addImage(companyLogo);
        }
        // The company address is wrapped into lines of at most 30 characters and added as an image
        // built by splitLongTextToImage.
        receiptBuilder.setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                .addBlankSpace(100)
                .addText(receipt.getCompanyTitle())
                .addBlankSpace(SMALL_LINE)
                .setAlign(Paint.Align.CENTER)
                .addImage(splitLongTextToImage(receipt.getCompanyAddress(), 30))
                .addBlankSpace(SMALL_LINE);
        // The phone line appears only when the receipt has non-empty company phones.
        if (receipt != null && !TextUtils.isEmpty(receipt.getCompanyPhones())) {
            receiptBuilder
                    .setAlign(Paint.Align.CENTER)
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_regular.ttf")
                    .addText("Phone: " + receipt.getCompanyPhones(), true)
                    .addBlankSpace(SMALL_LINE);
        }
        // When ViewModel marks the order as printed before, an English duplicate marker is added
        // with an Arabic line under it. The flag is cleared near the end of this method.
        if (ViewModel.getInstance().isOrderPrintedBefore()) {
            receiptBuilder
                    .setAlign(Paint.Align.CENTER)
                    .addBlankSpace(50)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText("** DUPLICATE COPY **", true);
            receiptBuilder.setAlign(Paint.Align.CENTER).addText("** نسخة مكررة **");
        }
        // The order number is printed large, at size 120, centred, with 100 of space above and
        // below.
        receiptBuilder.setTextSize(120f)
                .addBlankSpace(100)
                .setAlign(Paint.Align.CENTER)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                .addText(String.valueOf(orderList.get(0).getOrderNo()), true)
                .addBlankSpace(100);
        // Unpaid orders (PENDING or ACCEPTED) get the unpaid_ic drawable enlarged 2.5 times with
        // truncation, so 40×20 becomes 100×50.
        if (orderList.get(0).getStatus() == OrderUtil.OrderStatus.PENDING || orderList.get(0).getStatus() == OrderUtil.OrderStatus.ACCEPTED) {
            Bitmap unPaidIc = BitmapFactory.decodeResource(MyBaseApplication.getInstance().getResources(), R.drawable.unpaid_ic);
            Bitmap unPaidDecodedIc =
                    Bitmap.createScaledBitmap(unPaidIc, (int) (unPaidIc.getWidth() * 2.5), (int) (unPaidIc.getHeight() * 2.5), true);
            receiptBuilder.setAlign(Paint.Align.CENTER).addImage(unPaidDecodedIc).addBlankSpace(100);
        }
        // Body rows go back to the regular font at the default size.
        receiptBuilder.setTypeface(MyBaseApplication.getInstance(), "fonts/inter_regular.ttf")
                .setTextSize(DEFAULT_TEXT_SIZE);

        // A null order type still adds an empty left half rather than skipping it, and an empty
        // right half follows in either case.
        Integer orderTypeId = orderList.get(0).getOrderTypeId();
        if (orderTypeId != null) {
            receiptBuilder.setAlign(Paint.Align.LEFT).addText(OrderUtil.Companion.getOrderTypeName(orderList.get(0).getOrderTypeId()), false);
        } else {
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("", false);
        }
        receiptBuilder.setAlign(Paint.Align.RIGHT).addText("");

        // With is_show_customer_in_receipt_enabled on, the customer prints further down as a full
        // block, so this row's left half stays empty. With | both boolean operands are evaluated,
        // and the later branches are reached only when createdCustomer is non-null.
        boolean isShowUserInReceiptSettingEnabled = SharedPreferencesManager.getInstance().getBoolean("is_show_customer_in_receipt_enabled", false);
        Customer createdCustomer = ViewModel.getInstance().getCreatedCustomer();
        if (createdCustomer == null | isShowUserInReceiptSettingEnabled) {
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("", false);
        } else if (!StringUtil.isEmpty(createdCustomer.getFullName())) {
            // The full name is preferred. Otherwise a mobile longer than nine characters prints
            // without its first four characters, so a 13-character number shows its last 9. A
            // shorter or empty mobile leaves the side blank.
            receiptBuilder.setAlign(Paint.Align.LEFT).addText(createdCustomer.getFullName(), false);
        } else if (!StringUtil.isEmpty(createdCustomer.getMobile()) && createdCustomer.getMobile().length() > 9) {
            receiptBuilder.setAlign(Paint.Align.LEFT).addText(createdCustomer.getMobile().substring(4), false);
        } else {
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("", false);
        }
        if ((order_by_user != null)) {
            // The right half shows the creating user's first name.
            receiptBuilder.setAlign(Paint.Align.RIGHT).addText(order_by_user.getFirstName());
        } else {
            receiptBuilder.setAlign(Paint.Align.RIGHT).addText("");
        }
        // Date and time both come from the first order's client-created date, each formatted
        // separately by OrderUtil.
        receiptBuilder.setAlign(Paint.Align.RIGHT)
                .addText(OrderUtil.Companion.getClientCreatedDateInReadableFormatForReceipt(orderList.get(0).getClientCreatedDate()), false)
                .setAlign(Paint.Align.LEFT)
                .addText(OrderUtil.Companion.getClientCreatedTimeInReadableFormatForReceipt(orderList.get(0).getClientCreatedDate()));

        // The tax ID row appears only when the ID is non-empty and is not the literal "0"; the
        // label goes on the left and the ID on the right.
        if (!TextUtils.isEmpty(setting.getTaxId()) && !setting.getTaxId().equalsIgnoreCase("0")) {
            receiptBuilder.setAlign(Paint.Align.LEFT)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .addText("TaxID ر.ض", false);
            receiptBuilder.setAlign(Paint.Align.RIGHT)
                    .addText(setting.getTaxId(), true);
        }
        receiptBuilder
                .setAlign(Paint.Align.CENTER)
                .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line));

        // The full customer block, with null fields printed as empty strings, appears only when a
        // customer exists and the setting is on. This is exactly the case in which the short
        // customer row above was left blank.
        if (createdCustomer != null && isShowUserInReceiptSettingEnabled) {
            receiptBuilder.setAlign(Paint.Align.CENTER)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText("بيانات العميل", true)
                    .setAlign(Paint.Align.RIGHT)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_regular.ttf")
                    .addText("اسم العميل", false)
                    .setAlign(Paint.Align.LEFT)
                    .addText(createdCustomer.getFullName() == null ? "" : createdCustomer.getFullName(), true)
                    .setAlign(Paint.Align.RIGHT)
                    .addText("الرقم الضريبى", false)
                    .setAlign(Paint.Align.LEFT)
                    .addText(createdCustomer.getVatId() == null ? "" : createdCustomer.getVatId(), true)
                    .setAlign(Paint.Align.RIGHT)
                    .addText("رقم الجوال", false)
                    .setAlign(Paint.Align.LEFT)
                    .addText(createdCustomer.getMobile() == null ? "" : createdCustomer.getMobile(), true)
                    .setAlign(Paint.Align.RIGHT)
                    .addText("العنوان", false)
                    .setAlign(Paint.Align.LEFT)
                    .addText(createdCustomer.getAddress() == null ? "" : createdCustomer.getAddress(), true)
                    .setAlign(Paint.Align.CENTER)
                    .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line));
        }
        // The items section comes in as one image and is followed by a separator line.
        receiptBuilder
                .setAlign(Paint.Align.CENTER)
                .addImage(itemsBitmap)
                .setAlign(Paint.Align.CENTER)
                .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line));
        if (paymentTypesBitmap != null) {
            paymentTypesBitmap =
                    Bitmap.createScaledBitmap(paymentTypesBitmap, paymentTypesBitmap.getWidth(), paymentTypesBitmap.getHeight(), true);
            receiptBuilder.setAlign(Paint.Align.CENTER)
                    .addImage(paymentTypesBitmap);
        }
        // A checkout paid through the card reader app carries its card copy.
        Bitmap cardCopyBitmap = isCheckoutReceipt ? getCustomerTransactionReceipt() : null;
        // The card copy is added only when isCheckoutReceipt is true and ViewModel holds a card
        // response with a non-empty result extra.
        if (cardCopyBitmap != null) {
            receiptBuilder.setAlign(Paint.Align.CENTER).addImage(cardCopyBitmap);
        }
        receiptBuilder.setAlign(Paint.Align.CENTER)
                .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line));
        // Notes print only when the first order has comments, and either this is not a checkout
        // receipt or ViewModel allows notes on checkout. They appear under English and Arabic
        // headings, wrapped to 30 characters.
        if (!StringUtil.isEmpty(orderList.get(0).getComments())) {
            boolean noteAcceptedToPrint = ViewModel.getInstance().isNoteAcceptedToPrint();
            if (!isCheckoutReceipt || noteAcceptedToPrint) {
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addText("Order Notes", true);
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addText("ملاحظات على الطلب")
                        .addBlankSpace(MEDIUM_LINE);
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addImage(splitLongTextToImage(orderList.get(0).getComments(), 30))
                        .setAlign(Paint.Align.CENTER)
                        .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line));
            }
        }

        // The footer is always added, wrapped to 30-character lines; an empty footer yields an
        // image with no lines.
        receiptBuilder
                .setAlign(Paint.Align.CENTER)
                .addImage(splitLongTextToImage(receipt.getFooter(), 30))
                .addBlankSpace(MEDIUM_LINE);
        // The enlarged card-app image follows the footer only on isPaxDevice devices and only when
        // ViewModel supplied one.
        if (geideaImage != null && PhoneUtils.isPaxDevice()) {
            receiptBuilder.setAlign(Paint.Align.CENTER)
                    .addImage(geideaImage)
                    .setAlign(Paint.Align.CENTER)
                    .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.line));
        }
        // Each social link row appears only when its link is non-empty, and shows the indented
        // link text followed by its drawable.
        if (!TextUtils.isEmpty(receipt.getInstagramLink())) {
            receiptBuilder
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_regular.ttf")
                    .setDefaultTypeface()
                    .setAlign(Paint.Align.LEFT)
                    .addText("    " + receipt.getInstagramLink(), false)
                    .addImage(BitmapFactory.decodeResource(MyBaseApplication.getInstance().getResources(), R.drawable.instagram))
                    .addBlankSpace(MEDIUM_LINE);
        }
        if (!TextUtils.isEmpty(receipt.getSnapchatLink())) {
            receiptBuilder
                    .setAlign(Paint.Align.LEFT)
                    .addText("    " + receipt.getSnapchatLink(), false)
                    .addImage(BitmapFactory.decodeResource(MyBaseApplication.getInstance().getResources(), R.drawable.snapchat))
                    .addParagraph();
        }
        // The transaction number line is printed only when the first order's number is nonzero.
        if (orderList.get(0).getDeviceTransactionNo() != 0) {
            receiptBuilder
                    .setAlign(Paint.Align.CENTER)
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText("Transaction: " + orderList.get(0).getDeviceTransactionNo(), false)
                    .addParagraph();
        }
        // The QR code encodes the ZatcaBase64 receipt URL built from the first order and its hash
        // key. A null result skips it; otherwise it is doubled in each dimension.
        Bitmap qrCodeBitmap = QRCodeUtils.Companion.generateQRCodeFromText(
                OrderUtil.Companion.generateReceiptURL(OrderUtil.ReceiptMode.ZatcaBase64, orderList.get(0), orderList.get(0).getHashKey()));
        if (qrCodeBitmap != null) {
            qrCodeBitmap =
                    Bitmap.createScaledBitmap(qrCodeBitmap, qrCodeBitmap.getWidth() * 2, qrCodeBitmap.getHeight() * 2, true);
            receiptBuilder
                    .setAlign(Paint.Align.CENTER)
                    .addImage(qrCodeBitmap)
                    .setAlign(Paint.Align.CENTER);
        }
        // The print-date line uses the current date and time at the smaller modifier size.
        receiptBuilder
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_regular.ttf")
                .setAlign(Paint.Align.CENTER)
                .setTextSize(MODIFIERS_TEXT_SIZE)
                .addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.print_date_label) +
                        ": " + DateUtil.getDateFormatted(DateUtil.getDate(), "dd.MM.yyyy") + " " + DateUtil.getCurrentTime());
        // An extra 200 of blank space between paragraphs ends the receipt only on isPaxDevice,
        // isNewLandDevice or isV2sModelSunmiDevices devices.
        if (PhoneUtils.isPaxDevice() | PhoneUtils.isNewLandDevice() | PhoneUtils.isV2sModelSunmiDevices()) {
            receiptBuilder
                    .addParagraph()
                    .addBlankSpace(200)
                    .addParagraph();
        }
        // Once cleared, a later receipt is marked as a duplicate only if the flag is set again
        // before it is generated.
        ViewModel.getInstance().setOrderPrintedBefore(false);
        receiptCreatedBitmap = null;
        // A build failure is written to standard output and null is returned; printReceipt's
        // branches treat null as nothing to print.
        try {
            receiptCreatedBitmap = receiptBuilder.build();
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }

        return receiptCreatedBitmap;
    }

    /**
     * Builds the totals section for PENDING and ACCEPTED orders from the order amounts, without
     * reading checkout data. It covers subtotal, taxes and total, each with an Arabic label on the
     * row above its English label.
     */
    private Bitmap convertPaymentDetailsForHoldOrderToImage(List<Order> orderList) {
        ReceiptBuilder receiptBuilder;

        receiptBuilder = new ReceiptBuilder(1200);
        receiptBuilder.setMargin(30, 20)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE);

        //SUBTOTAL
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("المجموع", false).addParagraph();
        // The tax mode picks the base: the amount with VAT when tax is included, otherwise the
        // amount without VAT. PriceUtil returns the subtotal as a String, which must parse as a
        // double.
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("Subtotal", false)
                .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(
                        Double.parseDouble(PriceUtil.getSubTotalPriceBasedOnTaxType(PriceUtil.isTaxIncluded() ?
                                OrderUtil.Companion.getOrderAmountWithVat(orderList.get(0)) :
                                OrderUtil.Companion.getOrderAmountWithoutVAt(orderList.get(0)))))).addBlankSpace(LARGE_LINE);

        //TAXES
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("الضريبة", false).addParagraph();
        // The tax value comes from getHoldOrderTaxes, which starts from the same subtotal as the
        // row above.
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("Taxes", false)
                .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(
                        getHoldOrderTaxes(orderList.get(0)))).addBlankSpace(LARGE_LINE);

        //TOTAL
        receiptBuilder.setAlign(Paint.Align.LEFT)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                .addText("الإجمالي", false).addParagraph();
        // The total is the amount with VAT, in bold, followed by the app currency.
        receiptBuilder.setAlign(Paint.Align.LEFT)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                .addText("Total", false)
                .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(
                        getHoldOrderTotal(orderList.get(0))) + " " + ViewModel.getInstance().getAppCurrency());
        return receiptBuilder.build();
    }

    /**
     * Returns the order amount with VAT whatever the tax mode.
     */
    public double getHoldOrderTotal(Order order) {
        double orderAmount = OrderUtil.Companion.getOrderAmountWithVat(order);
        return orderAmount;
    }

    /**
     * Feeds the hold-order subtotal to PriceUtil.getTaxAmount. Both intermediate Strings must
     * parse as doubles, or Double.parseDouble throws NumberFormatException.
     */
    public double getHoldOrderTaxes(Order order) {
        double orderTotal = Double.parseDouble(PriceUtil.getTaxAmount(Double.parseDouble(PriceUtil.getSubTotalPriceBasedOnTaxType(PriceUtil.isTaxIncluded() ?
                OrderUtil.Companion.getOrderAmountWithVat(order) :
                OrderUtil.Companion.getOrderAmountWithoutVAt(order)))));
        return orderTotal;
    }

    /**
     * Renders the customer's card transaction copy from the Intent kept in ViewModel, returning
     * null when there is no Intent or its result extra is empty. The result extra must be JSON.
     * Every getString call, including those on rrn and transaction_response_time, runs before
     * anything is added. A missing key therefore jumps to the catch, and a section with no content
     * is built and returned.
     */
    private Bitmap getCustomerTransactionReceipt() {
        ReceiptBuilder receiptBuilder;

        receiptBuilder = new ReceiptBuilder(1200);
        receiptBuilder.setMargin(30, 20)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE);
        Intent paxIntentResponse = ViewModel.getInstance().getApproveAndDeclinedMadaResponse();
        if (paxIntentResponse != null && !TextUtils.isEmpty(paxIntentResponse.getStringExtra("result"))) {
            String result = paxIntentResponse.getStringExtra("result");
            // The status extra is matched exactly, with case, against "Declined" and "Approved"
            // further down; any other value prints neither block.
            String status = paxIntentResponse.getStringExtra("status");
            try {
                JSONObject customerTransaction = new JSONObject(result);
                customerTransaction.getString("rrn");
                String cardName = customerTransaction.getString("card_name");
                String pan = customerTransaction.getString("pan");
                String authCode = customerTransaction.getString("auth_code");
                String cardExpiryDate = customerTransaction.getString("card_expiry_date");
                String amount = customerTransaction.getString("amount");
                customerTransaction.getString("transaction_response_time");

                // Arabic and English headers are centred. The label and value rows below pass
                // their sides through getRightAndLeftAlignForArabicLanguage, so on isPaxDevice
                // devices with a non-English app language the two sides swap.
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addText("تفاصيل استخدام البطاقة", true);
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addText("CARD TRANSACTION DETAILS", true)
                        .addParagraph();
                //Arabic Card Name
                receiptBuilder
                        .setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
                        .addText("اسم البطاقة", false)
                        .setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
                        .addText("مدى");
                //CARD NAME
                receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
                        .addText("CARD NAME", false)
                        .setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText(cardName);
                //PURCHASE
                receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT)).addText(LanguageUtils.getLocaleStringResource(new Locale("en"), R.string.purchase, MyBaseApplication.getInstance().getApplicationContext()), false).setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText("شراء");
                //Card Number-Date
                receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT)).addText(pan, false).setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText(cardExpiryDate);
                // The amount string's last two characters become the fraction, so "12345" prints
                // as 123.45. The string must therefore have at least two characters.
                String cents = amount.substring(amount.length() - 2);
                String ammountFormatted = amount.substring(0, amount.length() - 2);
                //Arabic Purchase amount
                receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText("مبلغ الشراء", true).setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT)).addText(ammountFormatted + "." + cents + " " + ViewModel.getInstance().getAppCurrency());
                //Purchase amount
                receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT)).addText(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.purchase_amount), true).setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText(ammountFormatted + "." + cents + " " + ViewModel.getInstance().getAppCurrency());
                //Mada Status
                if (!TextUtils.isEmpty(status) && status.equals("Declined")) {
                    //Arabic Declined Status
                    receiptBuilder
                            .setAlign(Paint.Align.CENTER)
                            .addText("مرفوضة", true);
                    //English Declined Status
                    receiptBuilder
                            .setAlign(Paint.Align.CENTER)
                            .addText("DECLINED", true).addParagraph();
                } else if (!TextUtils.isEmpty(status) && status.equals("Approved")) {
                    //Arabic Approved Status
                    receiptBuilder
                            .setAlign(Paint.Align.CENTER)
                            .addText("مقبولة", true);
                    //English Approved Status
                    receiptBuilder
                            .setAlign(Paint.Align.CENTER)
                            .addText("APPROVED", true);
                    //Arabic CARD HOLDER PIN VERIFIED
                    receiptBuilder
                            .setAlign(Paint.Align.CENTER)
                            .addText("تم التحقق من الرقم السرى للعميل", true);
                    //English CARD HOLDER PIN VERIFIED
                    receiptBuilder
                            .setAlign(Paint.Align.CENTER)
                            .addText("CARD HOLDER PIN VERIFIED", true)
                            .addParagraph();
                    //APPROVAL CODE Ar
                    receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText("رمز الموافقة", false).setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT)).addText(authCode);
                    //APPROVAL CODE
                    receiptBuilder.setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT)).addText("APPROVAL CODE", false).setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT)).addText(authCode);
                }
                //Date Format-Time Format
                receiptBuilder
                        .setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.LEFT))
                        .addText(DateUtil.getDateFormatted(DateUtil.getDate(), "dd/MM/yyyy"), false)
                        .setAlign(getRightAndLeftAlignForArabicLanguage(Paint.Align.RIGHT))
                        .addText(DateUtil.getTimeFormat(DateUtil.getTimeFormat("hh:mm:ss")))
                        .addParagraph();
                // Customer-copy markers in Arabic and English close the section, after the status
                // rows and the current date and time.
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addText("** نسخة العميل **", true);
                receiptBuilder
                        .setAlign(Paint.Align.CENTER)
                        .addText("** CUSTOMER COPY **", true)
                        .addParagraph();
            } catch (JSONException e) {
                // On a JSONException the stack trace is printed and the builder is still built, so
                // the caller gets a bitmap rather than null.
                e.printStackTrace();
            }
            return receiptBuilder.build();
        } else {
            return null;
        }
    }

    /**
     * Builds the checkout payment section from the first order's checkout. It covers payment
     * method, per-payment rows or card type, subtotal, optional discount and tax, grand total, and
     * refund figures for refunded orders. getOrderCheckout must not be null when the subtotal row
     * is reached.
     */
    private Bitmap convertPaymentDetailsToImage(List<Order> orderList) {
        ReceiptBuilder receiptBuilder;

        receiptBuilder = new ReceiptBuilder(1200);
        receiptBuilder.setMargin(30, 20)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE);

        //PAYMENT METHOD
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("طريقة الدفع", false).addParagraph();
        // The payment type name comes from OrderUtil for the first order and goes on the right of
        // the English label row.
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("Payment method", false)
                .setAlign(Paint.Align.RIGHT).addText(OrderUtil.Companion.getPaymentTypeName(orderList.get(0))).addBlankSpace(LARGE_LINE);

        //MULTIPLE PAYMENT
        if (OrderUtil.Companion.getPaymentTypeName(orderList.get(0)).equalsIgnoreCase(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.payment_multi)) || (orderList.get(0).getOrderCheckout() != null && orderList.get(0).getOrderCheckout().getCheckoutDetails() != null && orderList.get(0).getOrderCheckout().getCheckoutDetails().size() > 1)) {
            // Reached when the payment type name equals the multi-payment string or the checkout
            // has more than one detail. Each cash detail prints under the cash label and each
            // other detail under the card name for its card type, with its paid amount.
            List<CheckoutDetail> checkoutDetails = orderList.get(0).getOrderCheckout().getCheckoutDetails();
            for (CheckoutDetail checkoutDetail : checkoutDetails) {
                String key, value;
                if (checkoutDetail.getPaymentTypeID() == OrderUtil.PaymentMethodType.Cash) {
                    key = MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.payment_cash);
                    value = PriceUtil.getAmountFormattedForPresentation(checkoutDetail.getPaidAmount());
                } else {
                    key = OrderUtil.Companion.getCardNameForReceipt(checkoutDetail.getCardType());
                    value = PriceUtil.getAmountFormattedForPresentation(checkoutDetail.getPaidAmount());
                }
                receiptBuilder
                        .setAlign(Paint.Align.LEFT)
                        .addText(key, false)
                        .setAlign(Paint.Align.RIGHT)
                        .addText(value)
                        .addBlankSpace(LARGE_LINE);
            }
        } else if (!OrderUtil.Companion.getPaymentTypeName(orderList.get(0)).equalsIgnoreCase(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.payment_cash)) && (OrderUtil.Companion.getCardNameForReceipt(orderList.get(0)).isEmpty() || !OrderUtil.Companion.getCardNameForReceipt(orderList.get(0)).equalsIgnoreCase(MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.payment_credit))) && !OrderUtil.Companion.getCardNameForReceipt(orderList.get(0)).isEmpty()) { //CARD TYPE
            // Reached when the payment type is not cash and the card name is non-empty and not the
            // credit label. The empty-or-not-credit part of the condition reduces to this once the
            // final non-empty test is applied.
            receiptBuilder
                    .setAlign(Paint.Align.LEFT)
                    .addText("نوع البطاقة", false)
                    .addParagraph();
            receiptBuilder
                    .setAlign(Paint.Align.LEFT)
                    .addText("Card Type", false)
                    .setAlign(Paint.Align.RIGHT)
                    .addText(OrderUtil.Companion.getCardNameForReceipt(orderList.get(0)))
                    .addBlankSpace(LARGE_LINE);
        }
        //SUBTOTAL
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("المجموع", false).addParagraph();
        // The subtotal is the checkout's total amount as stored, not recomputed from the items.
        receiptBuilder.setAlign(Paint.Align.LEFT).addText("Subtotal", false)
                .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(orderList.get(0).getOrderCheckout().getTotalAmount())).addBlankSpace(LARGE_LINE);

        //DISCOUNT
        if (orderList.get(0).getOrderCheckout().getDiscountAmount() > 0) {
            // The discount row appears only when the discount is above zero; its label carries the
            // percentage PriceUtil derives from the order.
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("خصم", false).addParagraph();
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("Discount (" + PriceUtil.getAmountFormattedForPresentation(PriceUtil.getDiscountInPercentageFromOrder(orderList.get(0))) + "%)", false)
                    .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(orderList.get(0).getOrderCheckout().getDiscountAmount())).addBlankSpace(LARGE_LINE);
        }
        //TAXES
        if (orderList.get(0).getOrderCheckout().getTaxAmount() > 0) {
            // The tax row appears only when the tax amount is above zero; its label has
            // PriceUtil's percentage text appended.
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("الضريبة", false).addParagraph();
            receiptBuilder.setAlign(Paint.Align.LEFT).addText("Taxes" + PriceUtil.getTaxInPercentage(), false)
                    .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(orderList.get(0).getOrderCheckout().getTaxAmount())).addBlankSpace(LARGE_LINE);
        }
        //GRAND TOTAL
        receiptBuilder.setAlign(Paint.Align.LEFT)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                .addText("الإجمالي", false).addParagraph();
        receiptBuilder.setAlign(Paint.Align.LEFT)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE)
                .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                .addText("Total", false)
                .setAlign(Paint.Align.RIGHT).addText(PriceUtil.getAmountFormattedForPresentation(orderList.get(0).getOrderCheckout().getGrandTotal()) + " " + ViewModel.getInstance().getAppCurrency());
        // For REFUND and PARTIAL_REFUND orders, the refunded amount is printed, then the grand
        // total minus that amount. For example, a grand total of 100.00 with 30.00 refunded prints
        // 70.00.
        if (orderList.get(0).getStatus() == OrderUtil.OrderStatus.REFUND || orderList.get(0).getStatus() == OrderUtil.OrderStatus.PARTIAL_REFUND) {
            //REFUNDED AMOUNT
            receiptBuilder.addBlankSpace(100).setAlign(Paint.Align.CENTER)
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText("* القيمة المسترجعة *", false)
                    .addParagraph();
            receiptBuilder.setAlign(Paint.Align.CENTER)
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText(PriceUtil.getAmountFormattedForPresentation(orderList.get(0).getOrderCheckout().getRefundAmount()) + " " + ViewModel.getInstance().getAppCurrency(), true);
            //TOTAL AFTER REFUND
            receiptBuilder.setAlign(Paint.Align.CENTER)
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText("* الإجمالي بعد الإسترجاع *", false)
                    .addParagraph();
            receiptBuilder.setAlign(Paint.Align.CENTER)
                    .setColor(Color.BLACK)
                    .setTextSize(DEFAULT_TEXT_SIZE)
                    .setTypeface(MyBaseApplication.getInstance(), "fonts/inter_bold.ttf")
                    .addText(PriceUtil.getAmountFormattedForPresentation(orderList.get(0).getOrderCheckout().getGrandTotal() - orderList.get(0).getOrderCheckout().getRefundAmount()) + " " + ViewModel.getInstance().getAppCurrency(), false).addParagraph();
        }
        return receiptBuilder.build();
    }

    /**
     * Saves the bitmap through ImageUtil.getImageUri and records the Uri in ViewModel for
     * deletion. It wraps a com.pax.edc.PRINT text/plain Intent carrying the Uri string in a
     * chooser and stores that chooser in ViewModel; no activity is started here. If the image
     * cannot be saved, a toast is posted and nothing is stored.
     */
    public static void printReceiptThroughMadaApplication(Bitmap result) {
        Intent printIntent = new Intent();
        printIntent.setAction("com.pax.edc.PRINT");
        Uri uri = ImageUtil.getImageUri(MyBaseApplication.getInstance(), result);
        if (uri != null) {
            ViewModel.getInstance().setImageUriForDelete(uri);
            printIntent.putExtra(android.content.Intent.EXTRA_TEXT, uri.toString());
            printIntent.setType("text/plain");
            Intent chooser = Intent.createChooser(printIntent, null);
            ViewModel.getInstance().setPaxIntentPrinter(chooser);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyBaseApplication.getInstance(), R.string.error_message_not_saving_receipt_on_device, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Works the same way as printReceiptThroughMadaApplication, but the chooser wraps an
     * ECR_PRINT_ACTION Intent.
     */
    public static void printReceiptThroughMadaDigitalPay(Bitmap result) {
        Intent printIntent = new Intent();
        printIntent.setAction("ECR_PRINT_ACTION");
        Uri uri = ImageUtil.getImageUri(MyBaseApplication.getInstance(), result);
        if (uri != null) {
            ViewModel.getInstance().setImageUriForDelete(uri);
            printIntent.putExtra(android.content.Intent.EXTRA_TEXT, uri.toString());
            printIntent.setType("text/plain");
            Intent chooser = Intent.createChooser(printIntent, null);
            ViewModel.getInstance().setPaxIntentPrinter(chooser);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyBaseApplication.getInstance(), R.string.error_message_not_saving_receipt_on_device, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the payment-app Intent with channelId, transType 9000, outOrderNo and
     * isOpenAdminVerify extras, and passes the saved image Uri as imagePath. The Intent itself is
     * stored in ViewModel, not wrapped in a chooser.
     */
    public static void printReceiptThroughMadaApplicationInterSoft(Bitmap result) {
        Intent printIntent = new Intent();
        printIntent.setAction(Intent.ACTION_SEND);
        printIntent.setAction("android.intent.action.intersoft.PAYMENT");
        printIntent.putExtra("channelId", "acquire");
        printIntent.putExtra("transType", 9000);
        printIntent.putExtra("outOrderNo", "printImage");
        printIntent.putExtra("isOpenAdminVerify", 1);
        Uri uri = ImageUtil.getImageUri(MyBaseApplication.getInstance(), result);
        if (uri != null) {
            ViewModel.getInstance().setImageUriForDelete(uri);
            printIntent.putExtra("imagePath", uri.toString());
            ViewModel.getInstance().setPaxIntentPrinter(printIntent);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyBaseApplication.getInstance(), R.string.error_message_not_saving_receipt_on_device, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Receipt printing is on by default when print_receipt_accepted has never been stored.
     */
    public boolean isPrintReceiptAccepted() {
        return SharedPreferencesManager.getInstance().getBoolean("print_receipt_accepted", true);
    }

    /**
     * Barcode lines are off by default when is_print_barcode_accepted has never been stored.
     */
    public boolean isPrintBarcodeAccepted() {
        return SharedPreferencesManager.getInstance().getBoolean("is_print_barcode_accepted", false);
    }

    /**
     * Prints small bold text through SunmiPrintHelper; printReceipt uses it for the asterisk
     * separator between double copies.
     */
    public void printSunmi(String text) {
        SunmiPrintHelper.getInstance().printText(text, FONT_SIZE_SMALL, true, false, 1);
    }

    public void printSunmi(String text, int fontSize, boolean isBold) {
        SunmiPrintHelper.getInstance().printText(text, fontSize, isBold, false, 1);
    }

    /**
     * Renders item lines for every order in the list, skipping details whose status is DELETE or
     * CANCELED. A fully refunded first order gets a header, and each pinpad order gets a marker
     * before its items.
     */
    public Bitmap convertItemsToImage(List<Order> orderList) {
        ReceiptBuilder receiptBuilder;

        receiptBuilder = new ReceiptBuilder(1200);
        receiptBuilder.setMargin(30, 20)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE);

        if (orderList.get(0).getStatus() == OrderUtil.OrderStatus.REFUND) {
            receiptBuilder.setAlign(Paint.Align.CENTER).addText("تم استرجاع جميع المنتجات").addParagraph();
            receiptBuilder.setAlign(Paint.Align.CENTER).addText("Fully Refunded").addParagraph();
        }
        for (Order order : orderList) {
            if (order != null) {
                if (order.isPinpad()) {
                    receiptBuilder.setAlign(Paint.Align.CENTER).addText("طلب بالدفع المباشر").addParagraph();
                    receiptBuilder.setAlign(Paint.Align.CENTER).addText("Pinpad Order");
                }
            }
            for (OrderDetail orderDetail : order.getOrderDetails()) {
                // The | operator evaluates both comparisons; a detail is left out when either one
                // matches.
                if (!(orderDetail.getStatus() == OrderUtil.ItemStatus.DELETE | orderDetail.getStatus() == OrderUtil.ItemStatus.CANCELED)) {

                    String primaryItemName = TextUtils.isEmpty(orderDetail.getName()) ? "" : orderDetail.getName();
                    String alternateItemName = TextUtils.isEmpty(orderDetail.getmAlternateName()) ? "" : orderDetail.getmAlternateName();
                    Double itemUnitPrice = PriceUtil.isTaxIncluded() ? orderDetail.getPriceWithVat() : orderDetail.getPrice();
                    String[] item;
                    // item[0] holds the quantity, the x symbol and the primary name. item[1] holds
                    // quantity × unit price formatted by PriceUtil, so 3 at 2.5 gives 7.5 in that
                    // format.
                    item = new String[]{orderDetail.getQuantity() + " " + MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.x_symbol) + " " + primaryItemName, PriceUtil.getAmountFormattedForPresentation(orderDetail.getQuantity() * itemUnitPrice)};
                    // itemDetails holds the alternate name, the barcode and the Arabic refund
                    // marker used in the rows below.
                    String[] itemDetails = {alternateItemName, orderDetail.getBarcode(), "مسترجع"};
                    receiptBuilder.addBlankSpace(LARGE_LINE);
                    // The refunded-quantity row appears only when the order is partially refunded
                    // and this detail is refunded or partially refunded.
                    if ((order.getStatus() == OrderUtil.OrderStatus.PARTIAL_REFUND) && (orderDetail.getStatus() == OrderUtil.ItemStatus.PARTIAL_REFUND || orderDetail.getStatus() == OrderUtil.ItemStatus.REFUND)) {
                        receiptBuilder
                                .setTextSize(DEFAULT_TEXT_SIZE)
                                .setColor(Color.BLACK)
                                .setAlign(Paint.Align.RIGHT)
                                .addText(orderDetail.getRefundedQty() + "  " + itemDetails[2]);
                    }
                    // Oversized text shrinks. On non-T devices a 20-character name exceeds 16, so
                    // its size becomes 1550 / 20 = 77, and a price longer than 10 characters gets
                    // 700 divided by its length.
                    receiptBuilder
                            .setTextSize((item[0].length() > MAXIMUM_ITEM_NAME_TEXT_LENGTH ? setTextSizeForWidth(item[0], ITEM_NAME_DESIRED_WIDTH) :
                                    DEFAULT_TEXT_SIZE))
                            .setAlign(Paint.Align.LEFT)
                            .addText(item[0], false)
                            .setTextSize(((item[1].length() > MAXIMUM_ITEM_PRICE_TEXT_LENGTH) ? setTextSizeForWidth(item[1], ITEM_PRICE_DESIRED_WIDTH) :
                                    DEFAULT_TEXT_SIZE))
                            .setAlign(Paint.Align.RIGHT)
                            .addText(item[1]);
                    // The item must be in ViewModel's item map. For price type 3, an extra row
                    // shows the unit amount, the unit and the item's price under the current tax
                    // mode.
                    if (ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId().intValue()).getPriceType() == 3) {//Item priced per unit
                        Item item1 = ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId());
                        double itemAmount = ViewModel.getInstance().getUnitAmountFromOrderDetailedItem(orderDetail);
                        double price = PriceUtil.isTaxIncluded() ? item1.getPriceWithVAT() : item1.getPrice();
                        receiptBuilder
                                .setTextSize(DEFAULT_TEXT_SIZE)
                                .setAlign(Paint.Align.LEFT)
                                .addText("(" + PriceUtil.getAmountFormattedForPresentation(itemAmount) + " " + item1.getUnit() + ") " + "x" + price + " " + ViewModel.getInstance().getAppCurrency(), true);
                    }
                    // The alternate-name row is always added, and is empty when the item has none.
                    receiptBuilder
                            .setTextSize(DEFAULT_TEXT_SIZE)
                            .setAlign(Paint.Align.LEFT)
                            .addText(itemDetails[0], true);
                    // The barcode row follows isPrintBarcodeAccepted.
                    if (isPrintBarcodeAccepted()) {
                        receiptBuilder
                                .setTextSize(DEFAULT_TEXT_SIZE)
                                .setColor(Color.BLACK)
                                .setAlign(Paint.Align.LEFT)
                                .addText(itemDetails[1]);
                    }
                    //MODIFIERS
                    if (orderDetail.getOrderModifiers() != null && orderDetail.getOrderModifiers().size() > 0) {
                        // Each modifier prints indented at the smaller size, with its tax-mode
                        // price prefixed by "+".
                        for (OrderModifier orderModifier : orderDetail.getOrderModifiers()) {
                            item = new String[]{orderModifier.getName(), PriceUtil.getAmountFormattedForPresentation(PriceUtil.isTaxIncluded() ? orderModifier.getPriceWithVat() : orderModifier.getPrice())};
                            receiptBuilder
                                    .setTextSize(MODIFIERS_TEXT_SIZE)
                                    .setAlign(Paint.Align.LEFT)
                                    .addText("    " + item[0], false)
                                    .setTextSize(MODIFIERS_TEXT_SIZE)
                                    .setAlign(Paint.Align.RIGHT)
                                    .addText("+" + item[1]);
                        }
                    }
                }
            }
        }
        return receiptBuilder.build();
    }

    /**
     * Wraps text into lines of at most the given character count using UtilKt, and renders each
     * line centred, followed by a paragraph break. Null or empty text yields a bitmap with no
     * lines.
     */
    public static Bitmap splitLongTextToImage(String targetText, int maximumLineTextCharLength) {
        ReceiptBuilder receiptBuilderTerms;

        receiptBuilderTerms = new ReceiptBuilder(1200);
        receiptBuilderTerms.setMargin(30, 20)
                .setColor(Color.BLACK)
                .setTextSize(DEFAULT_TEXT_SIZE);

        if (!TextUtils.isEmpty(targetText)) {
            List<String> iterable = UtilKt.splitLongTextToMultipleLinesBasedOnLineCharLimit(targetText, targetText, maximumLineTextCharLength);
            for (String text : iterable) {
                receiptBuilderTerms
                        .setAlign(Paint.Align.CENTER)
                        .addText(text, false);
                receiptBuilderTerms.addParagraph();
            }
        }
        return receiptBuilderTerms.build();
    }

    /**
     * LEFT and RIGHT are swapped only on isPaxDevice devices when the app language is not English.
     * CENTER and any other alignment pass through unchanged, and every other device gets the input
     * back as it is.
     */
    public static Paint.Align getRightAndLeftAlignForArabicLanguage(Paint.Align inputAlign) {
        if (PhoneUtils.isPaxDevice()) {
            if (LanguageUtils.isAppLanguageEnglish()) {
                return inputAlign;
            } else if (inputAlign == Paint.Align.LEFT) {
                return Paint.Align.RIGHT;
            } else if (inputAlign == Paint.Align.RIGHT) {
                return Paint.Align.LEFT;
            } else {
                return inputAlign;
            }
        } else {
            return inputAlign;
        }
    }

    public static Bitmap getLogoToFitSunmiReceiptPrintingBitmap() {
        String logoBase64 = SharedPreferencesManager.getInstance().getString("Company_Logo_Url");
        if (!TextUtils.isEmpty(logoBase64)) {
            Bitmap decodedLogo = ImageUtil.decodeBase64(logoBase64);
            // Width is capped at 400 and height at 200 separately, so the aspect ratio can change:
            // 800×150 becomes 400×150. A missing or undecodable logo gives null.
            if (decodedLogo != null) {
                //Resize logo to max ( 400 width, 200 height)
                return Bitmap.createScaledBitmap(decodedLogo, decodedLogo.getWidth() <= 400 ? decodedLogo.getWidth() : 400, decodedLogo.getHeight() <= 200 ? decodedLogo.getHeight() : 200, true);

            }
        }
        return null;
    }

    /**
     * Uses the same stored Base64 lookup as the method above but without resizing, returning null
     * when the logo is missing or cannot be decoded.
     */
    public static Bitmap getLogoImage() {
        String logoBase64 = SharedPreferencesManager.getInstance().getString("Company_Logo_Url");
        if (!TextUtils.isEmpty(logoBase64)) {
            Bitmap decodedLogo = ImageUtil.decodeBase64(logoBase64);
            if (decodedLogo != null) {
                return decodedLogo;

            }
        }
        return null;
    }

    /**
     * The integer division happens before the float cast, so the result is a whole number: 1550 /
     * 24 gives 64.0. The calls shown pass only text longer than the MAXIMUM length, so the length
     * is never zero there.
     */
    public static float setTextSizeForWidth(final String text, final int desiredWidth) {
        return (float) (desiredWidth / text.length());
    }

    /**
     * Sends an already-rendered bitmap to printReceiptThroughMadaApplication when
     * isMadaAppInstalled is true, and otherwise posts a toast. orderBitmap must not be null,
     * because toString is called on it.
     */
    public static void printReceiptThroughPax(Bitmap orderBitmap) {
        if (MyBaseApplication.getInstance().isMadaAppInstalled()) {
            if (!TextUtils.isEmpty(orderBitmap.toString())) {
                PrinterUtil.printReceiptThroughMadaApplication(orderBitmap);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyBaseApplication.getInstance(), MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity().getString(R.string.mada_not_installed_message), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
