/*
 * Shows one row per MudiBean, with the first row titled as the start point and each later row as a
 * numbered destination, and reports a tapped row's position to a listener. A row's location text
 * depends only on its bean, so after a bean is filled in the caller must notify the adapter before
 * the new place appears.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.MudiBean;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * The departure (row 0) and destination rows of a free truck; a tap asks for a province and city.
 */
public class MudiListAdapter extends RecyclerView.Adapter<MudiListAdapter.MyViewHolder> {

    /**
     * The caller's list, read on every bind and count. Its size sets the number of rows, and so
     * how many numbered destinations appear.
     */
    private List<MudiBean> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public MudiListAdapter(List<MudiBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mudi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // String concatenation binds tighter than ?:, so row 0 reads "出发地", row 1 "目的地1" and row 3
        // "目的地3". Destination numbering therefore starts at 1 on the second row.
        holder.tv_title.setText(position == 0 ? "出发地" : "目的地" + position);
        // A null or empty province gives an empty text. Otherwise province and city are joined
        // with no separator, so 广东省 and 深圳市 show as 广东省深圳市.
        MudiBean bean = list.get(position);
        // An unpicked row shows the hint.
        holder.tv_location.setText(TextUtils.isEmpty(bean.getProvince()) ? "" : bean.getProvince() + bean.getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setOnItemClickListener must be called before any row
                // can be tapped.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_location;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_location = view.findViewById(R.id.tv_location);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
