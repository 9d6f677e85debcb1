/*
 * Shows a free truck's photos from a list of URLs, one ImageView per entry, loaded with Glide.
 * There are no click handlers.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * The photos of a free truck, by url.
 */
public class DriverImgAdapter extends RecyclerView.Adapter<DriverImgAdapter.MyViewHolder> {

    private List<String> list;
    private Context context;

    /**
     * Holds the caller's list as given; the caller notifies the adapter after changing it.
     */
    public DriverImgAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_driver_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide replaces any earlier load on a recycled ImageView, so a scrolled-away row does not
        // show a stale photo.
        Glide.with(context).load(list.get(position)).into(holder.iv_img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
        }
    }
}
