// Stand-in for the Castles terminal SDK's printer, CTOS.CtPrint (vendor jar, not served by any registry). Each printPage
// adds the page (white, as tall as initPage asked, as wide as its images) to printedPages, where a run can read it.
package CTOS;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class CtPrint {
    public static final List<Bitmap> printedPages = new ArrayList<>();

    private int pageHeight;
    private final List<Bitmap> images = new ArrayList<>();
    private final List<Point> positions = new ArrayList<>();

    public void initPage(int height) {
        pageHeight = height;
        images.clear();
        positions.clear();
    }

    public void drawImage(Bitmap bitmap, int x, int y) {
        images.add(bitmap);
        positions.add(new Point(x, y));
    }

    public void printPage() {
        int width = 1;
        for (int i = 0; i < images.size(); i++) {
            width = Math.max(width, positions.get(i).x + images.get(i).getWidth());
        }
        Bitmap page = Bitmap.createBitmap(width, Math.max(pageHeight, 1), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(page);
        for (int i = 0; i < images.size(); i++) {
            canvas.drawBitmap(images.get(i), positions.get(i).x, positions.get(i).y, null);
        }
        printedPages.add(page);
        images.clear();
        positions.clear();
    }
}
