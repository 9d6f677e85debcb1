/*
 * Binds the word of each history entry to an item_search_his row. This adapter attaches no click
 * handling, and the row count follows the size of the list passed in.
 */
package com.dalvonix.facaiwuliu.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonix.facaiwuliu.Bean.SearchHisBean;
import com.dalvonix.facaiwuliu.R;

import java.util.List;

/**
 * Lists the words of the user's past searches.
 */
public class SearchHisAdapter extends RecyclerView.Adapter<SearchHisAdapter.MyViewHolder> {
    /**
     * Held by reference, so after entries are added or removed a notify call is needed for the
     * rows to match.
     */
    private List<SearchHisBean.Data> list;
    private Context context;

    public SearchHisAdapter(List<SearchHisBean.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_his, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only getWord is read from each entry, and it is shown unchanged.
        holder.tv_word.setText(list.get(position).getWord());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the single text view once per holder, so binding a recycled row only replaces its
     * text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_word;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_word = view.findViewById(R.id.tv_word);//搜索词
        }
    }
}
