/*
 * Shows free drivers from a list of FreeDriverBean.Data as item_search_driver rows in a
 * RecyclerView. Each bind takes the avatar and nickname from the entry's nested user info, and the
 * free time, place, purpose info, tonnage and cube from the entry itself, adding units to the last
 * two. A tap on the reserve button goes to onBtnClick and a tap elsewhere on the row to
 * onItemClick, both with the row position, so the listener has to be set before the list can be
 * tapped.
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

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Bean.FreeDriverBean;
import com.dalvonix.facaiwuliu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchDriverAdapter extends RecyclerView.Adapter<SearchDriverAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied: rows are read by index on each bind and the count is its
     * size, so the caller notifies the adapter after changing it.
     */
    private List<FreeDriverBean.Data> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public SearchDriverAdapter(List<FreeDriverBean.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new inflater is taken from the stored context for each holder; attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_driver, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getUser_info() must be non-null for every row, since both the avatar and the name are
        // read through it. A null or empty URL shows the logo, not a recycled row's avatar.
        String head_img = list.get(position).getUser_info().getHead_img();
        if (!TextUtils.isEmpty(head_img)) {
            Glide.with(context).load(head_img).into(holder.iv_head);
        } else {
            Glide.with(context).clear(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.logo);
        }
        holder.tv_name.setText(list.get(position).getUser_info().getUser_nickname());
        holder.tv_time.setText("空闲时间："+list.get(position).getFree_time());
        holder.tv_start_location.setText(list.get(position).getPlace());
        holder.tv_end_location.setText(list.get(position).getPurpose_info());
        // The values are joined straight to the unit characters, so a tonnage of 5 shows as "5吨"
        // and a cube of 12 as "12立方".
        holder.tv_weight.setText(list.get(position).getSurplus_tonnage()+"吨");
        holder.tv_volume.setText(list.get(position).getSurplus_cube()+"立方");

        // The reserve button takes its own taps, so they reach onBtnClick and not onItemClick;
        // each bind replaces both listeners on the reused views.
        holder.tv_reserved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onBtnClick(position);
            }
        });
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
        TextView tv_time;
        TextView tv_weight;
        TextView tv_volume;
        TextView tv_start_location;
        TextView tv_end_location;
        TextView tv_reserved;
        TextView tv_name;
        CircleImageView iv_head;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);//头像
            tv_name = view.findViewById(R.id.tv_name);//姓名
            tv_time = view.findViewById(R.id.tv_time);//空闲时间
            tv_reserved = view.findViewById(R.id.tv_reserved);//预约按钮
            tv_start_location = view.findViewById(R.id.tv_start_location);//出发地
            tv_end_location = view.findViewById(R.id.tv_end_location);//目的地
            tv_weight = view.findViewById(R.id.tv_weight);//重量
            tv_volume = view.findViewById(R.id.tv_volume);//容量
        }
    }

    /**
     * Both callbacks carry the adapter position, which the listener uses to index the same list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onBtnClick(int position);
    }
}
