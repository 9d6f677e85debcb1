/*
 * Fills a RecyclerView with order rows from a list of OrderBean.Data. The type given to the
 * constructor picks one of two row layouts for the whole list. getItemViewType turns that type
 * into a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands the holder to the bind method for its class. In the second layout, the
 * status text and userType together set the action button's label. Taps are reported by row
 * position to the listener from setOnItemClickListener, which has to be set before any tap.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.OrderBean;
import com.dalvonix.facaiwuliu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied: each bind reads rows from it by index
     * and getItemCount returns its size, so after changing it the caller has to notify the
     * adapter.
     */
    private List<OrderBean.Data> list;
    private Context context;

    private final LayoutInflater inflater;//LayoutInflater对象
    /**
     * View type codes: getItemViewType returns one of these and onCreateViewHolder switches on it,
     * ONE pairing item_order_1 with MyViewHolder and TWO pairing item_order_2 with
     * MyViewHolderTwo.
     */
    private static final int ITEM_TYPE_ONE = 1, ITEM_TYPE_TWO = 2;
    private OnItemClickListener onItemClickListener;
    /**
     * Layout for the whole list: 1 gives every row the first layout and any other value the
     * second; the constructor overwrites this default.
     */
    private int type=1;
    /**
     * Compared only with 1 below, so 2, this default 0 or any other value gets the driver's
     * labels.
     */
    private int userType = 0;//1：用户；2：司机

    public OrderAdapter(List<OrderBean.Data> list, int type,int userType, Context context) {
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
                // attachToRoot is false because RecyclerView adds the row itself; parent is still
                // passed so the layout's own layout params are applied.
                return new MyViewHolder(inflater.inflate(R.layout.item_order_1, parent, false));
            case ITEM_TYPE_TWO:
                return new MyViewHolderTwo(inflater.inflate(R.layout.item_order_2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            bindItemOneHolder((MyViewHolder) holder, position);
        } else if (holder instanceof MyViewHolderTwo) {
            bindItemTwoHolder((MyViewHolderTwo) holder, position);
        }
    }

    private void bindItemOneHolder(MyViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bind replaces this listener on the reused view, so a recycled row reports
                // the position it was last bound to.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    private void bindItemTwoHolder(MyViewHolderTwo holder, final int position) {
        holder.tv_orderId.setText("订单编号："+list.get(position).getOrder_no());
        // cargo_status must be non-null: it is shown as-is and then switched on, and switching on
        // a null String throws NullPointerException.
        String cargo_status = list.get(position).getCargo_status();
        holder.tv_status.setText(cargo_status);
        holder.tv_start_1.setText(list.get(position).getDeliver());
        holder.tv_start_2.setText(list.get(position).getF_address());
        holder.tv_end_1.setText(list.get(position).getTake());
        holder.tv_end_2.setText(list.get(position).getS_address());
        int status = -1;//0：抢单中，1：确认中，2：进行中，3：已到达，4：已完成，5：已取消
        // Text outside the six known values matches no case and leaves status at -1, so the next
        // switch skips every case and tv_btn keeps the text it already had; for example "进行中"
        // gives 2.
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
        // At 0 or 1 the label offers to cancel the order. At 2 a user sees view details and a
        // driver arrive at destination, at 3 a user sees confirm arrival and a driver view
        // details, and at 4 or 5 everyone sees view details. onBtnClick fires whatever the label,
        // so the listener has to work out the action itself.
        switch (status){
            case 0:
            case 1:
                holder.tv_btn.setText("取消订单");
                break;
            case 2:
                if (userType == 1){//用户
                    holder.tv_btn.setText("查看详情");
                }else {//司机
                    holder.tv_btn.setText("到达目的地");
                }
                break;
            case 3:
                if (userType == 1){//用户
                    holder.tv_btn.setText("确认到达");
                }else {//司机
                    holder.tv_btn.setText("查看详情");
                }
                break;
            case 4:
            case 5:
                holder.tv_btn.setText("查看详情");
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
        // The button takes its own taps, so tapping it calls onBtnClick and not the row's
        // onItemClick.
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onBtnClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on type, never on position, so all rows of one adapter share one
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

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onBtnClick(int position);
    }
}
