/*
 * Lists cities with a letter header above the first city of each index group. The header is
 * decided at bind time by comparing each city's index with the one before it. Only the name text
 * reports taps, through the listener.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.City;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * City rows; the first city of each index letter carries the letter as a header above it.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {

    /**
     * Must be grouped by index, because headers come only from comparing neighbors.
     */
    private List<City> list;

    private OnItemClickListener onItemClickListener;

    public CityAdapter(List<City> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, since this adapter does not keep one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        City city = list.get(position);
        // A header shows at position 0 or where the index changes from the previous item. For
        // indices A, A, B, headers appear at 0 and 2; if an ungrouped list ran A, B, A, the letter
        // A would head two separate runs.
        boolean first = position == 0 || !list.get(position - 1).getIndex().equals(city.getIndex());
        holder.tv_letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled holder shows the right
        // letter once it becomes visible.
        holder.tv_letter.setText(city.getIndex());
        holder.tv_city_name.setText(city.getName());
        // Only the name is clickable; tapping the header does nothing. The listener must be set
        // before any tap.
        holder.tv_city_name.setOnClickListener(new View.OnClickListener() {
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
        TextView tv_letter;
        TextView tv_city_name;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_letter = view.findViewById(R.id.tv_letter);
            tv_city_name = view.findViewById(R.id.tv_city_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
