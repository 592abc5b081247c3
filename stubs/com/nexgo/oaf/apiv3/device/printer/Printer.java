// Stand-in for the NexGo SmartPOS SDK's thermal Printer (vendor AAR). Each startPrint moves the job's text to
// printedText, where a run can read (and clear) what the terminal printed.
package com.nexgo.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class Printer {
    /** Everything printed so far, in order: the text of each appendPrnStr. */
    public static final List<String> printedText = new ArrayList<>();

    private final List<String> jobText = new ArrayList<>();
    private Typeface typeface = Typeface.DEFAULT;
    private int letterSpacing;

    public void initPrinter() {
        jobText.clear();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void appendImage(Bitmap bitmap, AlignEnum align) {
    }

    public void appendPrnStr(String text, FontEntity font, AlignEnum align) {
        jobText.add(text);
    }

    public void appendPrnStr(String text, int fontSize, AlignEnum align, boolean isZoom) {
        jobText.add(text);
    }

    /** Prints the job and reports 0 (success) to the listener. */
    public void startPrint(boolean rollPaperEnd, OnPrintListener listener) {
        printedText.addAll(jobText);
        initPrinter();
        listener.onPrintResult(0);
    }
}
