/*
 * Supplies a ViewPager with one MainItemsFragment per MainItem, passing the item to its fragment
 * as a serializable argument under "arg_main_items" and using the item's title as the page title.
 * The pager reads the page count and titles straight from the held list.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.MainItem;
import app.ui.MainItemsFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<MainItem> items;

    public MainPagerAdapter(FragmentManager fm, ArrayList<MainItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(items.get(position).getTitle());
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the state-saving base class decides when to call
        // this and restores saved fragment state.
        Fragment fragment = new MainItemsFragment();
        MainItem item = items.get(position);
        Bundle args = new Bundle();

        args.putSerializable("arg_main_items", item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the list by reference and asks the pager to refresh its count and titles.
     */
    public void setItems(ArrayList<MainItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
