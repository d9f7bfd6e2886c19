/*
 * Lists question entries in a RecyclerView, each row showing a ListBean's content and answer plus
 * an icon that reflects its collected state. The adapter works directly on the list it is given,
 * reading it on every count and bind, and each icon click is handed to a CollectClickListener
 * built from this adapter and the row's holder.
 */
package com.norladex.brainteaser.adapter;

import app.brainteaser.core.adapter.CollectClickListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norladex.brainteaser.R;
import com.norladex.brainteaser.bean.ListBean;

import java.util.List;

/**
 * @describe: 题库界面适配器
 */
public class TiKuAdapter extends RecyclerView.Adapter {

    public Activity context;
    /**
     * Held by reference, not copied; changes to the caller's list show once the adapter is
     * notified.
     */
    public List<ListBean> items;
    public TiKuAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos, ListBean item);
    }

    public TiKuAdapter(Activity context, List<ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnClick(TiKuAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder h = (ItemViewHolder) holder;

        // The icon is set on both branches because holders are recycled; setting it only for
        // collected items would leave a stale icon on reused rows.
        if(items.get(position).getCollect()){
            h.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_collect));
        }else {
            h.collectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_uncollect));
        }

        //显示题目的内容,和答案
        h.content.setText(items.get(position).getContent());
        h.answer.setText(items.get(position).getAnswer());
        // A new listener is attached on every bind so that it refers to the holder as it is
        // currently bound.
        h.collectIcon.setOnClickListener(new CollectClickListener(this,h));
    }



    @NonNull
    public ItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View layout = li.inflate(R.layout.item_tiku, parent, false);
        return new ItemViewHolder(layout);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public TextView answer;
        public ImageView collectIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            collectIcon = itemView.findViewById(R.id.collect_icon);
            content = itemView.findViewById(R.id.content);
            answer = itemView.findViewById(R.id.answer);

        }
    }
}
