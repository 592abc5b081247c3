package com.jalroren.go.view.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row inflates getHolderResourceId() into the holder from
 * getHolderInstance and binds the item at its position. The list starts empty; setDataList keeps
 * the caller's list itself, and callers notify the changes.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mlstData = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public List<T> getDataList() {
        return mlstData;
    }

    public void setDataList(List<T> dataList) {
        mlstData = dataList;
    }

    protected abstract int getHolderResourceId();

    protected abstract BaseViewHolder getHolderInstance(View view);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getHolderResourceId(), parent, false);
        return getHolderInstance(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindData(mlstData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mlstData == null ? 0 : mlstData.size();
    }
}
