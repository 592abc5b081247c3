// Stand-in for the drawreceiptlib library's ReceiptBuilder (only the library's R is in the sources; the library is not
// served here): draws a receipt's text and images, row by row from the top, into a white Bitmap of the given width.
// addText(text, false) leaves the row open, so the next text or image shares it; addText(text), addParagraph(), an image
// and a blank space close it. Text is not wrapped.
package com.github.jaldemex.drawreceiptlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class ReceiptBuilder {
    private static final int TEXT = 0, IMAGE = 1, BLANK = 2, PARAGRAPH = 3;

    private final int width;
    private int marginSide;
    private int marginTopBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint.Align align = Paint.Align.LEFT;
    private final List<Item> items = new ArrayList<>();

    public ReceiptBuilder(int width) {
        this.width = width;
    }

    /** Margins left and right, and at the top and bottom. */
    public ReceiptBuilder setMargin(int side, int topBottom) {
        marginSide = side;
        marginTopBottom = topBottom;
        return this;
    }

    public ReceiptBuilder setAlign(Paint.Align align) {
        this.align = align;
        return this;
    }

    public ReceiptBuilder setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public ReceiptBuilder setTextSize(float size) {
        paint.setTextSize(size);
        return this;
    }

    /** A font from the app's assets, e.g. "fonts/inter_bold.ttf". */
    public ReceiptBuilder setTypeface(Context context, String assetPath) {
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
        return this;
    }

    public ReceiptBuilder setDefaultTypeface() {
        paint.setTypeface(Typeface.DEFAULT);
        return this;
    }

    public ReceiptBuilder addText(String text) {
        return addText(text, true);
    }

    public ReceiptBuilder addText(String text, boolean newLine) {
        items.add(new Item(TEXT, text, newLine, null, 0));
        return this;
    }

    public ReceiptBuilder addImage(Bitmap bitmap) {
        items.add(new Item(IMAGE, null, false, bitmap, 0));
        return this;
    }

    /** Closes the open row, or adds an empty row of the current text height. */
    public ReceiptBuilder addParagraph() {
        items.add(new Item(PARAGRAPH, null, false, null, 0));
        return this;
    }

    public ReceiptBuilder addBlankSpace(int height) {
        items.add(new Item(BLANK, null, false, null, height));
        return this;
    }

    public Bitmap build() {
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, draw(null)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    /** Lays the items out, drawing them when a canvas is given, and returns the receipt's height. */
    private int draw(Canvas canvas) {
        float y = marginTopBottom;
        float row = 0; // height of the open row
        for (Item item : items) {
            if (item.kind == IMAGE) {
                if (canvas != null) {
                    canvas.drawBitmap(item.image, imageX(item.align, item.image.getWidth()), y, null);
                }
                y += Math.max(row, item.image.getHeight());
                row = 0;
            } else if (item.kind == BLANK) {
                y += row + item.space;
                row = 0;
            } else {
                Paint.FontMetrics fm = item.paint.getFontMetrics();
                float textHeight = fm.descent - fm.ascent;
                if (item.kind == PARAGRAPH) {
                    y += row > 0 ? row : textHeight;
                    row = 0;
                    continue;
                }
                row = Math.max(row, textHeight);
                if (canvas != null && item.text != null) {
                    item.paint.setTextAlign(item.align);
                    canvas.drawText(item.text, textX(item.align), y - fm.ascent, item.paint);
                }
                if (item.newLine) {
                    y += row;
                    row = 0;
                }
            }
        }
        return (int) Math.ceil(y + row + marginTopBottom);
    }

    private float textX(Paint.Align align) {
        if (align == Paint.Align.CENTER) return width / 2f;
        return align == Paint.Align.RIGHT ? width - marginSide : marginSide;
    }

    private float imageX(Paint.Align align, int imageWidth) {
        if (align == Paint.Align.CENTER) return (width - imageWidth) / 2f;
        return align == Paint.Align.RIGHT ? width - marginSide - imageWidth : marginSide;
    }

    /** One drawing step, with the style and alignment in force when it was added. */
    private final class Item {
        final int kind;
        final String text;
        final boolean newLine;
        final Bitmap image;
        final int space;
        final Paint paint = new Paint(ReceiptBuilder.this.paint);
        final Paint.Align align = ReceiptBuilder.this.align;

        Item(int kind, String text, boolean newLine, Bitmap image, int space) {
            this.kind = kind;
            this.text = text;
            this.newLine = newLine;
            this.image = image;
            this.space = space;
        }
    }
}
