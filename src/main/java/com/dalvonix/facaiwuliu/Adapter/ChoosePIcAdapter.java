/*
 * Shows picked truck photos in a row, with one add-photo tile. An entry equal to "" shows the
 * add_pic image, and any other entry is passed straight to Glide. Each tap sends the position to
 * the listener, which the caller must set.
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
 * The picked truck photos (file paths) in a row; the "" entry is the add-photo tile.
 */
public class ChoosePIcAdapter extends RecyclerView.Adapter<ChoosePIcAdapter.MyViewHolder> {

    private List<String> list;
    private Context context;

    /**
     * Must be set before a tile is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public ChoosePIcAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only exactly "" counts as the add tile, unlike ChooseImgAdapter, which also treats null
        // that way.
        if ("".equals(list.get(position))) {
            holder.iv_pic.setImageResource(R.mipmap.add_pic);
        } else {
            // The string goes to Glide as given, not wrapped in a File, so Glide decides whether
            // it is a path or a URL.
            Glide.with(context).load(list.get(position)).into(holder.iv_pic);
        }
        // The whole tile, add tile included, reports the same onItemClick, so the listener has to
        // check the entry to tell them apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
