/*
 * Shows AMap search results, a list of PoiItem, as item_search_city rows, with each POI's title on
 * the first line and its snippet on the second. Tapping a row reports its position to onItemClick,
 * so the listener has to be set before the first tap.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

public class SearchPoiAdapter extends RecyclerView.Adapter<SearchPoiAdapter.MyViewHolder> {

    /**
     * Kept by reference: rows are read by index on each bind and the count is its size.
     */
    private List<PoiItem> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public SearchPoiAdapter(List<PoiItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_city, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_search_1.setText(list.get(position).getTitle());
        holder.tv_search_2.setText(list.get(position).getSnippet());
        // Each bind replaces the listener on the reused row, so the tap reports the position it
        // was last bound to.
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
        TextView tv_search_1;
        TextView tv_search_2;
        View view;
        ImageView iv_icon;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_search_1 = view.findViewById(R.id.tv_search_1);
            tv_search_2 = view.findViewById(R.id.tv_search_2);
            // this.view is the child whose id is view, not the row itself, which the constructor
            // parameter of the same name refers to and which is also itemView.
            this.view = view.findViewById(R.id.view);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
