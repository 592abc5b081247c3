/*
 * Extension and helper functions for validating emails, padding numbers, re-notifying LiveData
 * observers, wrapping text into lines, styling substrings of a TextView, checking non-finite
 * Doubles and grouping a stored authentication code. The two split functions share one token list:
 * the wrapper passes its partly filled list to the no-space splitter when a chunk has no usable
 * space.
 */
package com.jalroren.go.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Patterns
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal fun String.isValidEmail(): Boolean {
    return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Pads to at least two digits, so 5 gives "05" and 123 stays "123".
 */
fun Int.decimalFormat(): String {
    return try {
        val decimalFormat = DecimalFormat("00", DecimalFormatSymbols(Locale.US))
        decimalFormat.format(this)
    } catch (e: Exception) {
        this.toString()
    }
}

fun <T> MutableLiveData<T>.forceRefresh() {
    // Setting the same value again makes LiveData notify observers though nothing changed; like
    // any setValue call it must run on the main thread.
    this.value = this.value
}

/**
 * Cuts pText into chunks appended to tokens, so "ABCDEFGHIJ" with 4 gives "ABCD", "EFGH", "IJ";
 * errors are swallowed and the tokens gathered so far are returned.
 */
private fun splitTextNotContainSpaces(
    pText: String,
    pMaximumLineLength: Int,
    tokens: ArrayList<String>
): ArrayList<String> {
    try {
        if (!TextUtils.isEmpty(pText)) {
            var text = pText
            var iCounter = 0
            while (iCounter < pText.length) {
                if (text.length > pMaximumLineLength) {
                    var line = text.substring(0, pMaximumLineLength)
                    while (line.length > pMaximumLineLength) {
                        line = line.substring(0, pMaximumLineLength)
                    }
                    text = text.substring(line.length)
                    iCounter += line.length
                    tokens.add(line)
                } else {
                    tokens.add(text)
                    // Adding the full length pushes iCounter past pText.length, ending the loop
                    // after the last chunk.
                    iCounter += pText.length
                }
            }
        }
    } catch (ignored: OutOfMemoryError) {

    } catch (ignored: Exception) {

    }
    return tokens
}

/**
 * Wraps longString at spaces; each remainder keeps its leading space, so "aaa bbb ccc" with 5
 * gives "aaa", " bbb", " ccc".
 */
fun String.splitLongTextToMultipleLinesBasedOnLineCharLimit(
    longString: String,
    maximumLineLength: Int
): ArrayList<String> {
    val tokens = arrayListOf<String>()

    if (!longString.contains(" ")) {
        return splitTextNotContainSpaces(longString, 25, tokens)
    }
    try {
        if (!TextUtils.isEmpty(longString)) {
            var text = longString
            var iCounter = 0
            while (iCounter < longString.length) {
                if (text.length > maximumLineLength) {
                    // A remainder whose only space is its first character cannot break at a word,
                    // so it is chunked into the same list.
                    if (text.lastIndexOf(" ") == 0) {
                        return splitTextNotContainSpaces(text, 25, tokens)
                    }
                    var line = text.substring(0, text.lastIndexOf(" "))
                    // Steps back a word at a time until the line fits; with no space after index 0
                    // it is cut at exactly maximumLineLength.
                    while (line.length > maximumLineLength) {
                        val lastSpace = line.lastIndexOf(" ")
                        line = if (lastSpace > 0) line.substring(0, lastSpace) else line.substring(0, maximumLineLength)
                    }
                    text = text.substring(line.length)
                    iCounter += line.length
                    tokens.add(line)
                } else {
                    tokens.add(text)
                    iCounter += longString.length
                }
            }
        }
    } catch (ignored: OutOfMemoryError) {
    } catch (ignored: Exception) {
    }
    return tokens
}

fun TextView.setSubstringTypeface(
    vararg textsToStyle: Pair<String, Int>
) {

    val strSpan = SpannableString(this.text)

    for (textToStyle in textsToStyle) {

        // Only the first occurrence of each string is styled and strings not found are skipped;
        // the pair's second value is the style given to StyleSpan.
        val start = this.text.toString().indexOf(textToStyle.first)
        val end = start + textToStyle.first.length

        if (start >= 0) {
            strSpan.setSpan(
                StyleSpan(
                    textToStyle.second
                ), start,
                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    this.setText(strSpan, TextView.BufferType.SPANNABLE)
}

fun Double.isFloatingPointValueOrNull(): Boolean {
    return this.isNaN() || this == Double.POSITIVE_INFINITY || this == Double.NEGATIVE_INFINITY
}

fun splitAuthenticationCodeTo3Parts(): String {
    var authenticationCode = ""
    val firstPartCode: String
    val secondPartcode: String
    val thirdPartcode: String
    val authenticatedCode = SharedPreferencesManager.getInstance().getString("authenticated_code")
    // Only a code of exactly nine characters is grouped, so "123456789" becomes "123 456 789"; a
    // missing or other-length code gives an empty string.
    if (authenticatedCode != null && authenticatedCode.length == 9) {
        firstPartCode = authenticatedCode.substring(0, 3)
        secondPartcode = authenticatedCode.substring(3, 6)
        thirdPartcode = authenticatedCode.substring(6, 9)

        authenticationCode = "$firstPartCode $secondPartcode $thirdPartcode"
    }

    return authenticationCode
}
