package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p;

import app.model.MainItem;
import app.ui.MainItemsFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends p {
    private ArrayList<MainItem> items;

    public MainPagerAdapter(androidx.fragment.app.i fm, ArrayList<MainItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int e() {
        return items.size();
    }

    @Override
    public CharSequence g(int position) {
        return String.valueOf(items.get(position).getTitle());
    }

    @Override
    public Fragment v(int position) {
        // A new fragment is built on each call, with its item passed as a Serializable under
        // "arg_main_items".
        Fragment fragment = new MainItemsFragment();
        MainItem item = items.get(position);
        Bundle args = new Bundle();

        args.putSerializable("arg_main_items", item);
        fragment.L1(args);
        return fragment;
    }

    /**
     * Replaces the list reference without copying it.
     */
    public void setItems(ArrayList<MainItem> items) {
        this.items = items;
        l();
    }
}
