// Replaces XPopup's AttachListPopupView (com.lxj.xpopup.impl): the list of strings that
// XPopup.Builder.asAttachList shows under its anchor. The bind layout must hold a RecyclerView,
// the item layout a TextView (the first one found shows the text).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Unlike XPopup, which finds the list and text by fixed ids and shows icons, this stub takes the
 * first RecyclerView and TextView found and shows no icons.
 */
public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final OnSelectListener listener;
    private final int bindLayoutId, bindItemLayoutId;

    public AttachListPopupView(Context context, String[] data, OnSelectListener listener,
                               int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.data = data;
        this.listener = listener;
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        RecyclerView list = findFirst(this, RecyclerView.class);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView text = findFirst(holder.itemView, TextView.class);
                text.setText(data[position]);
                holder.itemView.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    listener.onSelect(at, data[at]);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }
}
