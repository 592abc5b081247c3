package com.github.jaldemex.drawreceiptlib;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886121;

        private string() {
        }
    }
}
