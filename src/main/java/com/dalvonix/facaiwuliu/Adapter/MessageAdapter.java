/*
 * Binds each message in the list to an item_message row of three text views. Rows have no click
 * handling. The row count is the current size of the list passed at construction, read on each
 * call.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.MessageBean;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * Lists the user's messages: title, time and text.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    /**
     * Held by reference, so after any change to this list a notify call is needed before the
     * screen shows it.
     */
    private List<MessageBean.Data> list;
    private Context context;

    public MessageAdapter(List<MessageBean.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each text is shown exactly as the bean holds it, with no formatting. For example, the
        // time appears in whatever form create_time carries.
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_time.setText(list.get(position).getCreate_time());
        holder.tv_content.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The views are found once when the holder is created. Binding only replaces their texts, so
     * nothing from a recycled row's previous message remains.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);//标题
            tv_time = view.findViewById(R.id.tv_time);//时间
            tv_content = view.findViewById(R.id.tv_content);//内容
        }
    }
}
