/*
 * Fills a RecyclerView with order rows from a list of YuyueBean.Data, picking one of two row
 * layouts for the whole list from the constructor's type; the first layout, item_order_1 with
 * MyViewHolder, is the one filled with data. A bound row shows the order number, status, avatar,
 * nickname, free time, place and purpose info. The status text is then turned into a stage that,
 * with userType, sets the action button's label and whether the extra button tv_ok is shown. Taps
 * on the row, the action button and tv_ok go by position to three listener methods, so
 * setOnItemClickListener has to be called before any tap.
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
import com.dalvonix.facaiwuliu.Bean.YuyueBean;
import com.dalvonix.facaiwuliu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied: binds read rows by index and the item count is its size, so
     * the caller notifies the adapter after changing it.
     */
    private List<YuyueBean.Data> list;
    private Context context;

    private final LayoutInflater inflater;//LayoutInflater对象
    private static final int ITEM_TYPE_ONE = 1, ITEM_TYPE_TWO = 2;
    private OnItemClickListener onItemClickListener;
    /**
     * 1 gives every row MyViewHolder and item_order_1; any other value gives every row the second
     * layout.
     */
    private int type=1;
    /**
     * The labels below test userType == 1, but tv_ok tests userType == 2, so a value such as 0
     * gets the driver's labels without the tv_ok button.
     */
    private int userType = 0;//1：用户；2：司机

    public OrderTwoAdapter(List<YuyueBean.Data> list, int type, int userType, Context context) {
        this.list = list;
        this.context = context;
        this.type = type;
        this.userType = userType;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_ONE:
                // attachToRoot is false because RecyclerView attaches the row itself; parent still
                // supplies the layout params.
                return new MyViewHolder(inflater.inflate(R.layout.item_order_1, parent, false));
            case ITEM_TYPE_TWO:
                return new MyViewHolderTwo(inflater.inflate(R.layout.item_order_2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed when onCreateViewHolder built it, decides which bind method
        // runs.
        if (holder instanceof MyViewHolder) {
            bindItemOneHolder((MyViewHolder) holder, position);
        } else if (holder instanceof MyViewHolderTwo) {
            bindItemTwoHolder((MyViewHolderTwo) holder, position);
        }
    }

    private void bindItemOneHolder(MyViewHolder holder, final int position) {
        holder.tv_orderId.setText("订单编号："+list.get(position).getOrder_no());
        // cargo_status must be non-null, because it is switched on below and a switch on a null
        // String throws NullPointerException.
        String cargo_status = list.get(position).getCargo_status();
        holder.tv_status.setText(cargo_status);
        // A null or empty URL skips the Glide load and shows the layout's logo, not the avatar of
        // the row this holder showed before.
        String head_img = list.get(position).getHead_img();
        if (!TextUtils.isEmpty(head_img)) {
            Glide.with(context).load(head_img).into(holder.iv_head);
        } else {
            Glide.with(context).clear(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.logo);
        }
        holder.tv_name.setText(list.get(position).getUser_nickname());
        holder.tv_date.setText("空闲时间:"+list.get(position).getFree_time());
        holder.tv_start.setText(list.get(position).getPlace());
        holder.tv_end.setText(list.get(position).getPurpose_info());
        int status = -1;//0：抢单中，1：确认中，2：进行中，3：已到达，4：已完成，5：已取消
        // Text outside the six listed values leaves status at -1, so no case below runs and tv_btn
        // and tv_ok keep what they showed before; for example "已到达" gives 3.
        switch (cargo_status){
            case "抢单中":
                status = 0;
                break;
            case "确认中":
                status = 1;
                break;
            case "进行中":
                status = 2;
                break;
            case "已到达":
                status = 3;
                break;
            case "已完成":
                status = 4;
                break;
            case "已取消":
                status = 5;
                break;
        }
        // At 0 or 1 the button offers to cancel. At 2 a user sees view details and a driver arrive
        // at destination, at 3 a user sees confirm arrival and a driver view details, and at 4 or
        // 5 everyone sees view details.
        switch (status){
            case 0:
            case 1:
                holder.tv_btn.setText("取消订单");
                // Only here is a driver revealed tv_ok, next to the cancel label, while the order
                // is at stage 0 or 1.
                if (userType == 2){//司机
                    holder.tv_ok.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (userType == 1){//用户
                    holder.tv_btn.setText("查看详情");
                }else {//司机
                    holder.tv_btn.setText("到达目的地");
                }
                // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
                holder.tv_ok.setVisibility(View.GONE);
                break;
            case 3:
                if (userType == 1){//用户
                    holder.tv_btn.setText("确认到达");
                }else {//司机
                    holder.tv_btn.setText("查看详情");
                }
                holder.tv_ok.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                holder.tv_btn.setText("查看详情");
                holder.tv_ok.setVisibility(View.GONE);
                break;
        }
        // Each bind replaces the listeners on the reused views, so a recycled row reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onBtnClick(position);
            }
        });
        // tv_ok reports to onSureClick, kept apart from the action button's onBtnClick.
        holder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onSureClick(position);
            }
        });
    }

    private void bindItemTwoHolder(MyViewHolderTwo holder, final int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on type, never on position, so every row in one adapter uses the same
        // layout.
        if (type == 1) {
            return ITEM_TYPE_ONE;
        } else {
            return ITEM_TYPE_TWO;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderId;
        TextView tv_status;
        TextView tv_name;
        TextView tv_date;
        TextView tv_start;
        TextView tv_end;
        TextView tv_btn;
        TextView tv_ok;
        CircleImageView iv_head;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_orderId = view.findViewById(R.id.tv_orderId);//订单号
            tv_status = view.findViewById(R.id.tv_status);//状态
            tv_name = view.findViewById(R.id.tv_name);//姓名
            tv_date = view.findViewById(R.id.tv_date);//空闲时间
            tv_start = view.findViewById(R.id.tv_start);//起点
            tv_end = view.findViewById(R.id.tv_end);//终点
            tv_btn = view.findViewById(R.id.tv_btn);//按钮
            iv_head = view.findViewById(R.id.iv_head);//头像
            tv_ok = view.findViewById(R.id.tv_ok);//确认按钮
        }
    }

    class MyViewHolderTwo extends RecyclerView.ViewHolder {
        TextView tv_orderId;
        TextView tv_status;
        TextView tv_start_1;
        TextView tv_start_2;
        TextView tv_end_1;
        TextView tv_end_2;
        TextView tv_btn;

        public MyViewHolderTwo(@NonNull View view) {
            super(view);
            tv_orderId = view.findViewById(R.id.tv_orderId);//订单号
            tv_status = view.findViewById(R.id.tv_status);//状态
            tv_start_1 = view.findViewById(R.id.tv_start_1);//起点1
            tv_start_2 = view.findViewById(R.id.tv_start_2);//起点2
            tv_end_1 = view.findViewById(R.id.tv_end_1);//终点1
            tv_end_2 = view.findViewById(R.id.tv_end_2);//终点2
            tv_btn = view.findViewById(R.id.tv_btn);//按钮
        }
    }

    /**
     * onSureClick comes only from tv_ok, which this adapter reveals only for a driver at stage 0
     * or 1.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onBtnClick(int position);

        void onSureClick(int position);
    }
}
