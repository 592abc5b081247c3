/*
 * Turns text into a QR code bitmap, returns a fixed list of barcode formats, builds a merchant
 * payment payload string, and defines a source-only set of payment status codes. The payload path
 * runs in order: STCQrCode.Builder's setters fill nullable string fields over its defaults,
 * build() copies them into an STCQrCode, and its toString() assembles tag, length and value
 * fields, two nested templates and a trailing checksum. The result is plain text, so it can be
 * passed to generateQRCodeFromText to get an image. Apart from the builder's own fields nothing
 * holds state, and every helper recomputes its result on each call.
 */
package com.jalroren.go.utils

import android.graphics.Bitmap
import androidx.annotation.IntDef
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Has no instance members; its helpers sit in the companion object so they are called on the class
 * name, and the payload builder and status annotation are nested types.
 */
class QRCodeUtils {
    companion object {
        /**
         * Encodes content as a QR code with BarcodeEncoder and returns a 400 by 400 pixel bitmap,
         * or null when encoding throws.
         */
        fun generateQRCodeFromText(content: String? = ""): Bitmap? {
            return try {
                // The content is handed over unchanged, so a null or empty argument reaches the
                // encoder as is, and any exception it raises is caught below.
                BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400)
            } catch (e: Exception) {
                // Every exception is swallowed without logging, so callers see only null and must
                // check for it before showing the bitmap.
                null
            }
        }

        /**
         * A custom getter, so each read allocates a new ArrayList in the same order; changes made
         * to one returned list, after a cast, never reach later reads.
         */
        val barcodeFormats: Collection<BarcodeFormat>
            get() {
                val result: MutableList<BarcodeFormat> = ArrayList()
                result.add(BarcodeFormat.QR_CODE)
                result.add(BarcodeFormat.CODE_39)
                result.add(BarcodeFormat.CODE_128)
                result.add(BarcodeFormat.CODE_93)
                result.add(BarcodeFormat.CODABAR)
                result.add(BarcodeFormat.MAXICODE)
                result.add(BarcodeFormat.AZTEC)
                result.add(BarcodeFormat.DATA_MATRIX)
                result.add(BarcodeFormat.EAN_13)
                result.add(BarcodeFormat.ITF)
                result.add(BarcodeFormat.EAN_8)
                result.add(BarcodeFormat.ITF)
                result.add(BarcodeFormat.PDF_417)
                result.add(BarcodeFormat.RSS_14)
                result.add(BarcodeFormat.RSS_EXPANDED)
                result.add(BarcodeFormat.UPC_A)
                result.add(BarcodeFormat.UPC_E)
                result.add(BarcodeFormat.UPC_EAN_EXTENSION)
                return result
            }
    }

    /**
     * Instances come only from Builder.build(), since the constructor is private and build()
     * passes every field. The fields are never reassigned in this class, and the payload is
     * rebuilt from them on every toString() call.
     */
    class STCQrCode private constructor(
        private var dataVersionNumber: String? = "",
        private var initiationMethod: String? = "",
        private var merchantUniqueIdentifier: String? = "",
        private var acquiredId: String? = "",
        private var merchantId: String? = "",
        private var merchantTellerId: String? = "",
        private var merchantCategoryCode: String? = "",
        private var transactionCurrency: String? = "",
        private var transactionAmount: String? = "",
        private var convenienceIndicator: String? = "",
        private var countryCode: String? = "",
        private var merchantName: String? = "",
        private var merchantCity: String? = "",
        private var billNumber: String? = "",
        private var branchId: String? = "",
        private var referenceNumber: String? = "",
        private var merchantDeviceId: String? = "",
        private var crc: String? = ""
    ) {
        /*Add a TAG to all sub-tags right after the LENGTH*/
        /*Add a LENGTH to TAGS right after the TAG*/
        private val DATA_VERSION_NUMBER_TAG = "00"
        private val INITIATION_METHOD_TAG = "01"
        private val MERCHANT_ACCOUNT_INFORMATION_TAG = "44"
        /**
         * Sub-tags inside template 44 reuse the numbers 00 to 03, so they repeat top-level tag
         * numbers; their meaning comes only from appearing right after the 44 header and its
         * length.
         */
        private val GLOBALLY_UNIQUE_IDENTIFIER_TAG = "00"
        private val ACQUIRED_ID_TAG = "01"
        private val MERCHANT_ID_TAG = "02"
        private val MERCHANT_TELLER_ID_TAG = "03"

        /**
         * Tags 52 to 60 are plain top-level fields written between the two templates.
         */
        private val MERCHANT_CATGEOY_CODE_TAG = "52"
        private val TRANSACTION_CURRENCY_TAG = "53"
        private val TRANSACTION_AMOUNT_TAG = "54"
        private val CONVENIENCE_INDICATOR_ATG = "55"
        private val COUNTRY_CODE_TAG = "58"
        private val MERCHANT_NAME_TAG = "59"
        private val MERCHANT_CITY_TAG = "60"

        /**
         * Template 62 holds four sub-fields with tags 01, 03, 05 and 07, emitted in that order
         * after the 62 header and its length.
         */
        private val ADDITIONAL_DATA_TEMPLATE_TAG = "62"
        private val BILL_NUMBER_TAG = "01"
        private val BRANCH_ID_TAG = "03"
        private val REFERENCE_NUMBER_TAG = "05"
        private val MERCHANT_DEVICE_ID_TAG = "07"
        /**
         * Emitted last so the computed checksum covers every field before it, including its own
         * tag and length.
         */
        private val CRC_TAG = "63"

        /**
         * Builds the payload as tag, two-digit length, value, e.g. dataVersionNumber "01" becomes
         * "000201". Fields are appended in a fixed order, and the sub-fields of 44 and 62 must
         * directly follow their template header. A null field emits its tag followed by the text
         * "null", except crc, which is then computed.
         */
        override fun toString(): String {
            // Sub-field values plus their tags, plus two length digits for each of the four sub-fields
            val merchantInformationTemplate =
                (acquiredId?.length?.let { acquiredIdLength ->
                    merchantUniqueIdentifier?.length?.plus(acquiredIdLength)
                })?.let { acquiredIdMerchantUniqueIdLengths ->
                    merchantId?.length?.plus(acquiredIdMerchantUniqueIdLengths)
                }?.let { acquiredIdMerchantUniqueIdMerchantExtraLengths ->
                    merchantTellerId?.length?.plus(acquiredIdMerchantUniqueIdMerchantExtraLengths)
                }?.plus((ACQUIRED_ID_TAG.length + GLOBALLY_UNIQUE_IDENTIFIER_TAG.length + MERCHANT_ID_TAG.length + MERCHANT_TELLER_ID_TAG.length))
                    ?.plus(8)

            // Same sum as merchantInformationTemplate, for the 62 sub-fields: value lengths plus 8
            // tag characters plus 8 length digits, or null if any of the four is null. With
            // builder defaults all four are empty, giving 0 + 8 + 8 = 16, emitted as 6216 followed
            // by 0100 0300 0500 0700, which is exactly 16 characters.
            val additionalDataTemplate =
                (billNumber?.length?.let { billNumberLength ->
                    branchId?.length?.plus(billNumberLength)
                })?.let { billNumberBranchIdLengths ->
                    referenceNumber?.length?.plus(billNumberBranchIdLengths)
                }?.let { billNumberBranchIdReferenceNumberLengths ->
                    merchantDeviceId?.length?.plus(
                        billNumberBranchIdReferenceNumberLengths
                    )
                }?.plus((BILL_NUMBER_TAG.length + BRANCH_ID_TAG.length + REFERENCE_NUMBER_TAG.length + MERCHANT_DEVICE_ID_TAG.length))
                    ?.plus(8)

            // The order of the terms in the concatenation below is the order of fields in the
            // payload.
            var qrCodeContent = ""

            // Each let writes the value's length, then the value; its lambda parameter holds the
            // value itself. A length below 10 gets a leading 0, so a field stays two digits only
            // while its value is under 100 characters. Template sums are appended as plain
            // numbers. With builder defaults and merchantUniqueIdentifier ABC, template 44 is 3 +
            // 6 + 8 + 8 = 25, so the text runs 000201 010212 4425 0003ABC 0106STCPAY 0200 0300
            // 5200 5300 5400 550200 5802SA and onward.
            qrCodeContent +=
                (DATA_VERSION_NUMBER_TAG + (dataVersionNumber?.let { dataVersionNumberLength ->
                    if (dataVersionNumberLength.length < 10) "0${dataVersionNumberLength.length}$dataVersionNumberLength" else "${dataVersionNumberLength.length}$dataVersionNumberLength"
                })) + (INITIATION_METHOD_TAG + (initiationMethod?.let { initiationMethodLength ->
                    if (initiationMethodLength.length < 10) "0${initiationMethodLength.length}${initiationMethodLength}" else "${initiationMethodLength.length}${initiationMethodLength}"
                })) + MERCHANT_ACCOUNT_INFORMATION_TAG + merchantInformationTemplate +
                        (GLOBALLY_UNIQUE_IDENTIFIER_TAG + (merchantUniqueIdentifier?.let { merchantUniqueIdLength ->
                            if (merchantUniqueIdLength.length < 10) "0${merchantUniqueIdLength.length}${merchantUniqueIdLength}" else "${merchantUniqueIdLength.length}${merchantUniqueIdLength}"
                        })) + (ACQUIRED_ID_TAG + (acquiredId?.let { acquiredIdLength ->
                    if (acquiredIdLength.length < 10) "0${acquiredIdLength.length}${acquiredIdLength}" else "${acquiredIdLength.length}${acquiredIdLength}"
                })) + (MERCHANT_ID_TAG + (merchantId?.let { merchantIdLength ->
                    if (merchantIdLength.length < 10) "0${merchantIdLength.length}${merchantIdLength}" else "${merchantIdLength.length}${merchantIdLength}"
                })) + (MERCHANT_TELLER_ID_TAG + (merchantTellerId?.let { merchantTellerIdLength ->
                    if (merchantTellerIdLength.length < 10) "0${merchantTellerIdLength.length}${merchantTellerIdLength}" else "${merchantTellerIdLength.length}${merchantTellerIdLength}"
                })) + (MERCHANT_CATGEOY_CODE_TAG + (merchantCategoryCode?.let { merchantCategoryCodeLength ->
                    if (merchantCategoryCodeLength.length < 10) "0${merchantCategoryCodeLength.length}${merchantCategoryCodeLength}" else "${merchantCategoryCodeLength.length}${merchantCategoryCodeLength}"
                })) + (TRANSACTION_CURRENCY_TAG + (transactionCurrency?.let { transactionCurrencyLength ->
                    if (transactionCurrencyLength.length < 10) "0${transactionCurrencyLength.length}${transactionCurrencyLength}" else "${transactionCurrencyLength.length}${transactionCurrencyLength}"
                })) + (TRANSACTION_AMOUNT_TAG + (transactionAmount?.let { transactionAmountLength ->
                    if (transactionAmountLength.length < 10) "0${transactionAmountLength.length}${transactionAmountLength}" else "${transactionAmountLength.length}${
                        transactionAmountLength
                    }"
                })) + (CONVENIENCE_INDICATOR_ATG + (convenienceIndicator?.let { convenienceIndicatorLength ->
                    if (convenienceIndicatorLength.length < 10) "0${convenienceIndicatorLength.length}${convenienceIndicatorLength}" else "${convenienceIndicatorLength.length}${convenienceIndicatorLength}"
                })) + (COUNTRY_CODE_TAG + (countryCode?.let { countryCodeLength ->
                    if (countryCodeLength.length < 10) "0${countryCodeLength.length}${countryCodeLength}" else "${countryCodeLength.length}${countryCodeLength}"
                })) + (MERCHANT_NAME_TAG + (merchantName?.let { merchantNameLength ->
                    if (merchantNameLength.length < 10) "0${merchantNameLength.length}${merchantNameLength}" else "${merchantNameLength.length}${merchantNameLength}"
                })) + (MERCHANT_CITY_TAG + (merchantCity?.let { merchantCityLength ->
                    if (merchantCityLength.length < 10) "0${merchantCityLength.length}${merchantCityLength}" else "${merchantCityLength.length}${merchantCityLength}"
                })) + ADDITIONAL_DATA_TEMPLATE_TAG + additionalDataTemplate + (BILL_NUMBER_TAG + (billNumber?.let { billNumberLength ->
                    if (billNumberLength.length < 10) "0${billNumberLength.length}${billNumberLength}" else
                        "${billNumberLength.length}${billNumberLength}"
                })) + (BRANCH_ID_TAG + (branchId?.let { brandIdLength ->
                    if (brandIdLength.length < 10) "0${brandIdLength.length}${brandIdLength}" else "${
                        brandIdLength.length
                    }$brandIdLength"
                })) + (REFERENCE_NUMBER_TAG + (referenceNumber?.let { referenceNumberLength ->
                    if (referenceNumberLength.length < 10) "0${referenceNumberLength.length}${referenceNumberLength}" else "${referenceNumberLength.length}${referenceNumberLength}"
                })) + (MERCHANT_DEVICE_ID_TAG + (merchantDeviceId?.let { merchantDeviceIdLength ->
                    if (merchantDeviceIdLength.length < 10) "0${merchantDeviceIdLength.length}${merchantDeviceIdLength}" else "${merchantDeviceIdLength.length}${merchantDeviceIdLength}"
                })) + CRC_TAG + (crc?.let { crcLength ->
                    if (crcLength.length < 10) "0${crcLength.length}${crcLength}" else "${crcLength.length}${crcLength}"
                } ?: "04")

            // Without a given crc, the payload ends with the CRC-16/CCITT of everything before it,
            // "6304" included, as four upper-case hex digits.
            if (crc == null) qrCodeContent += crc16(qrCodeContent)

            // Nothing is cached, so repeated calls rebuild the string and recompute the checksum.
            return qrCodeContent
        }

        /**
         * Computes a 16-bit CRC with initial value 0xFFFF, polynomial 0x1021, most significant bit
         * first and no final XOR; for the text 123456789 this gives 29B1.
         */
        private fun crc16(text: String): String {
            var value = 0xFFFF
            // The checksum runs over UTF-8 bytes while the length fields count string characters,
            // so a non-ASCII character counts once in a length but adds two or more bytes here.
            for (byte in text.toByteArray(Charsets.UTF_8)) {
                // The 0xFF mask treats the byte as 0 to 255, so a Byte of -61 contributes 0xC3
                // into bits 8 to 15.
                value = value xor ((byte.toInt() and 0xFF) shl 8)
                // Eight shift steps per byte: when bit 15 is set before the shift, the shifted
                // value is XORed with 0x1021. The Int is not masked inside the loop; bits pushed
                // past 15 only keep moving upward and are never tested, so they never affect the
                // low 16 bits.
                repeat(8) { value = if (value and 0x8000 != 0) (value shl 1) xor 0x1021 else value shl 1 }
            }
            // The mask drops those upper bits and %04X pads to four upper-case hex digits, e.g.
            // 0xA5 becomes 00A5.
            return "%04X".format(value and 0xFFFF)
        }

        /**
         * Builder for the STC Pay QR code data object.
         */
        data class Builder(
            var dataVersionNumber: String? = "01",
            var initiationMethod: String? = "12",
            var merchantUniqueIdentifier: String? = "",
            var acquiredId: String? = "STCPAY",
            var merchantId: String? = "",
            var merchantTellerId: String? = "",
            var merchantCategoryCode: String? = "",
            var transactionCurrency: String? = "",
            var transactionAmount: String? = "",
            var convenienceIndicator: String? = "00",
            var countryCode: String? = "SA",
            var merchantName: String? = "",
            var merchantCity: String? = "",
            var billNumber: String? = "",
            var branchId: String? = "",
            var referenceNumber: String? = "",
            var merchantDeviceId: String? = "",
            var crc: String? = null
        ) {
            /**
             * Each setter assigns one field and returns this Builder through apply, so calls
             * chain. Setters take non-null strings, but null can still be set through the
             * constructor or the public properties, which makes toString() emit the text null for
             * that field.
             */
            fun dataVersionNumber(number: String) = apply {
                dataVersionNumber = number
            }

            fun initiationMethod(value: String) = apply {
                initiationMethod = value

            }

            fun merchantUniqueIdentifier(value: String) = apply {
                merchantUniqueIdentifier = value
            }

            fun acquiredId(value: String) = apply {
                acquiredId = value
            }

            fun merchantId(value: String) = apply {
                merchantId = value
            }

            fun merchantTellerId(value: String) = apply {
                merchantTellerId = value
            }

            fun merchantCategoryCode(value: String) = apply {
                merchantCategoryCode = value
            }

            fun transactionCurrency(value: String) = apply {
                transactionCurrency = value
            }

            fun transactionAmount(value: String) = apply {
                transactionAmount = value
            }

            fun convenienceIndicator(value: String) = apply {
                convenienceIndicator = value
            }

            fun countryCode(value: String) = apply {
                countryCode = value
            }

            fun merchantName(value: String) = apply {
                merchantName = value
            }

            fun merchantCity(value: String) = apply {
                merchantCity = value
            }

            fun billNumber(value: String) = apply {
                billNumber = value
            }

            fun branchId(value: String) = apply {
                branchId = value
            }

            fun referenceNumber(value: String) = apply {
                referenceNumber = value
            }

            fun merchantDeviceId(value: String) = apply {
                merchantDeviceId = value
            }

            /**
             * A set crc is emitted as an ordinary field, e.g. ABCD gives 6304ABCD, and no checksum
             * is computed; leaving the null default makes toString() compute it.
             */
            fun crc(value: String) = apply {
                crc = value
            }

            /**
             * Copies the current values into a new STCQrCode; strings are immutable, so later
             * setter calls change only the builder, which can be reused for further codes.
             */
            fun build() = STCQrCode(
                dataVersionNumber = dataVersionNumber,
                initiationMethod = initiationMethod,
                merchantUniqueIdentifier = merchantUniqueIdentifier,
                acquiredId = acquiredId,
                merchantId = merchantId,
                merchantTellerId = merchantTellerId,
                merchantCategoryCode = merchantCategoryCode,
                transactionCurrency = transactionCurrency,
                transactionAmount = transactionAmount,
                convenienceIndicator = convenienceIndicator,
                countryCode = countryCode,
                merchantName = merchantName,
                merchantCity = merchantCity,
                billNumber = billNumber,
                branchId = branchId,
                referenceNumber = referenceNumber,
                merchantDeviceId = merchantDeviceId,
                crc = crc,
            )
        }
    }

    /**
     * Lets lint flag Int values other than these four constants where this annotation is applied;
     * nothing is checked at run time.
     */
    @IntDef(
        STCPaymentStatus.Pending,
        STCPaymentStatus.Paid,
        STCPaymentStatus.Cancelled,
        STCPaymentStatus.Expired
    )
    /**
     * SOURCE retention drops the annotation from compiled classes, so only tools reading source
     * see it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class STCPaymentStatus {
        /**
         * The values are not contiguous, so code handling statuses must compare against these
         * constants rather than a numeric range.
         */
        companion object {
            const val Pending = 1
            const val Paid = 2
            const val Cancelled = 4
            const val Expired = 5
        }
    }
}
