/*
 * Loads each string of the list into an item_show_pic cell through Glide and reports a tapped
 * cell's position to an optional listener. The same list is read for both loading and counting, so
 * it must not change without a notify call.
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
 * Shows pictures from their URLs in a grid; a tap reports the picture's position.
 */
public class ShowPicAdapter extends RecyclerView.Adapter<ShowPicAdapter.MyViewHolder> {

    /**
     * Each string is handed directly to Glide.load, so anything Glide accepts as a string source
     * will display.
     */
    private List<String> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ShowPicAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Glide ties the request to the context's lifecycle. When it loads into a recycled
        // ImageView, it cancels the request that view held for its earlier row, so an old picture
        // cannot arrive in a reused cell.
        Glide.with(context).load(list.get(position)).into(holder.iv_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing while no listener is set.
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

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
