/*
 * Each page owns one adapter whose items list load replaces from a fresh query, both in
 * onCreateView and on each visible hint. CollectClickListener saves the toggle, and on the
 * collected page the listener set here then drops the row.
 */
package com.norladex.brainteaser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norladex.brainteaser.R;
import com.norladex.brainteaser.adapter.TiKuAdapter;
import com.norladex.brainteaser.bean.ListBean;

import org.greenrobot.greendao.query.QueryBuilder;

import app.brainteaser.core.db.DbManager;
import app.brainteaser.core.db.ListBeanDao;

/**
 * All questions, or the collected ones, read again when the page is shown.
 */
public class TiKuFragment extends Fragment {

    private TiKuAdapter adapter;

    public static TiKuFragment newInstance(boolean collected) {
        TiKuFragment fragment = new TiKuFragment();
        Bundle args = new Bundle();
        // Kept in arguments, which the framework restores when it recreates the fragment, unlike a
        // constructor field.
        args.putBoolean("collected", collected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiku, container, false);
        boolean collected = requireArguments().getBoolean("collected");
        ((TextView) view.findViewById(R.id.page_title)).setText(collected ? R.string.page_collected : R.string.page_all);
        // Created before load, which writes adapter.items and needs the adapter in place.
        adapter = new TiKuAdapter(requireActivity(), null);
        load();
        if (collected) {
            // Here every click un-collects, and the row leaves the page.
            adapter.setOnClick((v, pos, item) -> {
                // The toggle has already been saved and the row redrawn before this runs, so only
                // the list entry and its view are removed.
                adapter.items.remove(pos);
                adapter.notifyItemRemoved(pos);
            });
        }
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may arrive before onCreateView, when there is no adapter to fill yet.
        if (isVisibleToUser && adapter != null) {
            load();
        }
    }

    private void load() {
        QueryBuilder<ListBean> query = DbManager.getDaoSession().getListBeanDao().queryBuilder();
        if (requireArguments().getBoolean("collected")) {
            query.where(ListBeanDao.Properties.Collect.eq(true));
        }
        // Replacing the list and redrawing everything picks up changes saved from the other page,
        // for example a question collected on page 0 then showing on page 1.
        adapter.items = query.list();
        adapter.notifyDataSetChanged();
    }
}
