/*
 * Maps two font choices to asset paths and loads them as Typefaces. Each enum constant's toString
 * returns its asset path. The String overload loads only a path equal to one of those two, so any
 * other string yields null. A failed load yields Typeface.DEFAULT.
 */
package com.jalroren.go.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtil {

    public enum FontType {
        inter_regular {
            @Override
            public String toString() {
                return "font/inter_regular.ttf";
            }
        },
        inter_SEMI_BOLD {
            @Override
            public String toString() {
                return "font/inter_semi_bold.ttf";
            }
        }
    }

    public static Typeface getTypeface(Context context, FontType font) {
        return getTypeface(context, font.toString());
    }

    /**
     * Nothing is cached here, so every call reads the asset again. A null font throws inside the
     * try block and returns Typeface.DEFAULT.
     */
    public static Typeface getTypeface(Context context, String font) {
        Typeface tf = null;
        try {
            if (font.equals(FontType.inter_regular.toString())) {
                tf = Typeface.createFromAsset(context.getAssets(), font);
            } else if (font.equals(FontType.inter_SEMI_BOLD.toString())) {
                tf = Typeface.createFromAsset(context.getAssets(), font);
            }
        } catch (Exception e) {
            tf = Typeface.DEFAULT;
        }
        return tf;
    }
}
