/*
 * Base RecyclerView holder that stores the item given to bindData in mBusinessObject, then passes
 * drawing to the subclass's bindViewData.
 */
package com.jalroren.go.view.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

	protected T mBusinessObject;

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public void bindData(T businessObject, int position) {
		// Stored before bindViewData runs, so subclasses can already read it there.
		mBusinessObject = businessObject;
		bindViewData(businessObject, position);
	}

	/**
	 * Content viewing implementation
	 */
	public abstract void bindViewData(T businessObject, int position);

}
