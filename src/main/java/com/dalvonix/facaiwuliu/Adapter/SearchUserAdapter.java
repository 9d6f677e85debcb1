/*
 * Shows entries from a list of UserListBean.Data as item_search_user rows in a RecyclerView. Each
 * bind fills the start time, freight after a currency sign, special goods, start and end places
 * with their addresses, tonnage joined with cube, and cargo data. Tapping a row reports its
 * position to onItemClick, so the listener has to be set before the first tap.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.UserListBean;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied: each bind reads by index and the count is its size, so the
     * caller notifies the adapter after changing it.
     */
    private List<UserListBean.Data> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public SearchUserAdapter(List<UserListBean.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_time.setText(list.get(position).getStart_time());
        holder.tv_money.setText("￥"+list.get(position).getFreight());
        holder.tv_type.setText(list.get(position).getSpecial_goods());
        // getDeliver is trimmed before it is shown, so it must be non-null; the trim strips its
        // leading and trailing whitespace.
        holder.tv_start_1.setText(list.get(position).getDeliver().trim());
        holder.tv_start_2.setText(list.get(position).getF_address());
        holder.tv_end_1.setText(list.get(position).getTake());
        holder.tv_end_2.setText(list.get(position).getS_address());
        // Tonnage and cube share one view, joined by the characters for tonnes and cubic and an
        // ideographic comma; for example 3 and 10 show as "3吨、10立方".
        holder.tv_weight.setText(list.get(position).getCargo_tonnage() +"吨、"+list.get(position).getCargo_cube()+"立方");
        holder.tv_long.setText(list.get(position).getCargo_data());

        // Each bind replaces this listener on the reused row, so a recycled row reports the
        // position it was last bound to.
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

    /**
     * Finds each child view once, when the holder is created, so binding does not search the row
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        TextView tv_time;
        TextView tv_type;
        TextView tv_start_1;
        TextView tv_start_2;
        TextView tv_end_1;
        TextView tv_end_2;
        TextView tv_weight;
        TextView tv_long;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_money = view.findViewById(R.id.tv_money);//运费
            tv_time = view.findViewById(R.id.tv_time);//时间
            tv_type = view.findViewById(R.id.tv_type);//类型
            tv_start_1 = view.findViewById(R.id.tv_start_1);//出发地1
            tv_start_2 = view.findViewById(R.id.tv_start_2);//出发地2
            tv_end_1 = view.findViewById(R.id.tv_end_1);//目的地1
            tv_end_2 = view.findViewById(R.id.tv_end_2);//目的地2
            tv_weight = view.findViewById(R.id.tv_weight);//重量、立方
            tv_long = view.findViewById(R.id.tv_long);//货物数据
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
