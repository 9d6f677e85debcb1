/*
 * Lists saved addresses in a RecyclerView, reading from a list the caller owns. Each row shows the
 * address info and address text, plus a default marker styled by is_default. Four tap targets send
 * the row's position to one listener: the whole row, the default marker, edit and delete. The
 * adapter changes no data itself; the caller reacts through the listener and then notifies the
 * adapter.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.AdressBean;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * Address book rows: region and detail lines, the default mark (tap: set as default), edit and
 * delete. The row itself reports onItemClick.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    /**
     * The caller's own list, not a copy; after changing it, the caller must notify this adapter.
     */
    private List<AdressBean.Data> list;
    private Context context;

    /**
     * Must be set before any row is tapped, because every click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(List<AdressBean.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AdressBean.Data data = list.get(position);
        holder.tv_address_info.setText(data.getAddress_info());
        holder.tv_address.setText(data.getAddress());
        // Only the exact string "1" marks the default; "0", any other value or null shows "设为默认"
        // in the secondary text color.
        boolean isDefault = "1".equals(data.getIs_default());
        holder.tv_default.setText(isDefault ? "默认地址" : "设为默认");
        // The color is set on both branches, so a recycled holder that once showed the default
        // never keeps the blue.
        holder.tv_default.setTextColor(ContextCompat.getColor(context, isDefault ? R.color.textBlue : R.color.textColor_2));
        // The position captured here is the one from this bind and is reported as is by every
        // handler below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Tapping the marker reports onSelectClick, including on the row that is already the
        // default.
        holder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onSelectClick(position);
            }
        });
        // The edit text reports onIconClick, not a separately named edit callback.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onIconClick(position);
            }
        });
        // Delete only reports the position; removing the item and refreshing the list is up to the
        // listener.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address_info;
        TextView tv_address;
        TextView tv_default;
        TextView tv_edit;
        TextView tv_delete;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_address_info = view.findViewById(R.id.tv_address_info);
            tv_address = view.findViewById(R.id.tv_address);
            tv_default = view.findViewById(R.id.tv_default);
            tv_edit = view.findViewById(R.id.tv_edit);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Every method receives an index into the list given to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onIconClick(int position);

        void onDeleteClick(int position);

        void onSelectClick(int position);
    }
}
