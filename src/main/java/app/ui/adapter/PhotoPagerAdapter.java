/*
 * Feeds a ViewPager with one ImageDetailFragment per DuaItem, passing the item as a serializable
 * argument under the key arg_photo_model. Page titles come from each item's title. setPages
 * replaces the list and notifies the pager.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.DuaItem;

import app.ui.ImageDetailFragment;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<DuaItem> pages;

    public PhotoPagerAdapter(FragmentManager fragmentManager, ArrayList<DuaItem> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is made on each call. The item reaches it only through the arguments
        // bundle, so the fragment must read the same key.
        Fragment fragment = new ImageDetailFragment();
        DuaItem item = pages.get(position);

        Bundle args = new Bundle();
        args.putSerializable("arg_photo_model", item);

        fragment.setArguments(args);
        return fragment;
    }

    public void setPages(ArrayList<DuaItem> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }
}
