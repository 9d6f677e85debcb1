/*
 * Binds each log entry to an item_limit row of three text views and passes a tapped row's position
 * to a listener set from outside. The element type is a wildcard bound by money_log, so a subclass
 * can pass a list of any subtype without copying it.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.MyLimitBean;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * Rows of the limit log (MyLimitActivity, MyLimitYyActivity, and the record tabs through LimitAllAdapter): remark, date and signed amount; a tap reports its position.
 */
public class LimitAdapter extends RecyclerView.Adapter<LimitAdapter.MyViewHolder> {

    /**
     * This is the caller's own list, not a copy. getItemCount and onBindViewHolder read it on
     * every call, so changes to it appear only after a notify call.
     */
    private List<? extends MyLimitBean.Data.money_log> list;
    private Context context;

    /**
     * Stays null until setOnItemClickListener is called, and taps before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public LimitAdapter(List<? extends MyLimitBean.Data.money_log> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_limit, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_remark.setText(list.get(position).getRemark());
        holder.tv_time.setText(list.get(position).getTime());
        holder.tv_money.setText(list.get(position).getChange_money());
        // Every bind sets a new listener, replacing the one left on a recycled view by its
        // previous row. The field is read only at tap time, so a listener set after the rows were
        // bound still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Looks up the three views once per holder, so a recycled row only has its texts reset in
     * onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_remark;
        TextView tv_time;
        TextView tv_money;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_remark = view.findViewById(R.id.tv_remark);//明细
            tv_time = view.findViewById(R.id.tv_time);//日期
            tv_money = view.findViewById(R.id.tv_money);//金额
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
