/*
 * Declares one binding id, _all, with the value zero, and nothing else.
 */
package com.jalroren.go;

public class BR {
    public static final int _all = 0;
}
