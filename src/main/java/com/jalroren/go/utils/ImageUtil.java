/*
 * Converts images between Bitmap, Base64 text and a MediaStore entry, and renders a WebView into a
 * Bitmap. The methods are independent and share no state.
 */
package com.jalroren.go.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored. Base64.DEFAULT wraps the output with
        // line breaks, which decodeBase64 accepts.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeBase64(String encodedImg) {
        // Flag 0 is Base64.DEFAULT. BitmapFactory returns null when the bytes are not a decodable
        // image.
        byte[] decodedByte = Base64.decode(encodedImg, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Saves the bitmap to the shared image store with the title "Receipt". insertImage returns
        // null on failure, and this method then returns null.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Receipt", null);
        if (!TextUtils.isEmpty(path) && !Uri.EMPTY.equals(path)) {
            return Uri.parse(path);
        } else {
            return null;
        }
    }

    /**
     * Renders the WebView's whole captured content into an RGB_565 bitmap, which has no alpha
     * channel. The canvas is therefore filled white first, so transparent areas come out white.
     */
    public static Bitmap getBitmapOfWebView(final WebView webView) {
        Picture picture = webView.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(
                picture.getWidth(), picture.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        picture.draw(canvas);

        return bitmap;
    }

}
