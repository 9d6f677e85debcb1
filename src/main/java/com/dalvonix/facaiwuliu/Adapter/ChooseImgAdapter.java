/*
 * Shows picked photos from local file paths in a grid. An empty or null entry is drawn as the
 * add-photo cell instead of an image. Each cell reports its position to an optional listener, and
 * the caller decides whether that means add or view.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.R;

import java.io.File;
import java.util.List;

/**
 * Picked photos (file paths) in a grid; the "" entry is the add-photo cell. A tap reports the
 * position, and the caller decides what it means.
 */
public class ChooseImgAdapter extends RecyclerView.Adapter<ChooseImgAdapter.MyViewHolder> {

    /**
     * The caller's list; it may contain the "" add entry, and the caller notifies the adapter
     * after changing it.
     */
    private List<String> list;
    private Context context;
    /**
     * Optional: when it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ChooseImgAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String path = list.get(position);
        // TextUtils.isEmpty treats both null and "" as the add cell, so either value shows the add
        // label and hides the image.
        if (TextUtils.isEmpty(path)) {
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.iv_img.setVisibility(View.GONE);
        } else {
            // Both visibilities are set on each branch, because a recycled holder may have shown
            // the other kind of cell before.
            holder.tv_add.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.VISIBLE);
            // The path is wrapped in a File, so entries must be local file paths, not URLs.
            Glide.with(context).load(new File(path)).into(holder.iv_img);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other adapters, a missing listener is tolerated here.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_add;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_add = view.findViewById(R.id.tv_add);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
