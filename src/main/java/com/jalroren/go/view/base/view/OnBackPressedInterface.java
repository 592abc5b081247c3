/*
 * Declares a single hook that reports a boolean on back press.
 */
package com.jalroren.go.view.base.view;

public interface OnBackPressedInterface {
	boolean onBackPressed();
}
