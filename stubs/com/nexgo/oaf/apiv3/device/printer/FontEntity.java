// Stand-in for the NexGo SmartPOS SDK's printer font (vendor AAR): a Chinese and an ASCII dot-matrix font,
// optionally zoomed in width and height.
package com.nexgo.oaf.apiv3.device.printer;

public class FontEntity {
    private final DotMatrixFontEnum chFont;
    private final DotMatrixFontEnum ascFont;
    private final boolean zoomX;
    private final boolean zoomY;

    public FontEntity(DotMatrixFontEnum chFont, DotMatrixFontEnum ascFont) {
        this(chFont, ascFont, false, false);
    }

    public FontEntity(DotMatrixFontEnum chFont, DotMatrixFontEnum ascFont, boolean zoomX, boolean zoomY) {
        this.chFont = chFont;
        this.ascFont = ascFont;
        this.zoomX = zoomX;
        this.zoomY = zoomY;
    }
}
