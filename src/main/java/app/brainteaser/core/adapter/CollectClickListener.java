/*
 * Toggles a question's collect flag on click, saves the row through the shared DAO, redraws it,
 * then passes the click on to the adapter's listener, which the collected page uses to drop the
 * row.
 */
package app.brainteaser.core.adapter;

import android.view.View;

import com.norladex.brainteaser.adapter.TiKuAdapter;
import com.norladex.brainteaser.bean.ListBean;

import app.brainteaser.core.db.DbManager;

public class CollectClickListener implements View.OnClickListener {

    private final TiKuAdapter adapter;
    private final TiKuAdapter.ItemViewHolder holder;

    public CollectClickListener(TiKuAdapter adapter, TiKuAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than bind time, so rows moved by earlier removals still map to
        // the right item.
        int position = holder.getBindingAdapterPosition();
        ListBean item = adapter.items.get(position);
        item.setCollect(!item.getCollect());
        DbManager.getDaoSession().getListBeanDao().update(item);
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, position, item);
        }
    }
}
