/*
 * Feeds a ViewPager with one WebPageFragment per TripleRecord, passing the record as a
 * serializable argument under arg_social_media_model. Tab titles come from each record's name.
 * setPages swaps the list and notifies the pager, which then reads getCount and the titles again.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.TripleRecord;

import app.ui.WebPageFragment;

import java.util.ArrayList;

public class SocialMediaPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TripleRecord> pages;

    public SocialMediaPagerAdapter(FragmentManager fragmentManager, ArrayList<TripleRecord> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {

        // Builds a new fragment on each call. The record reaches it only through the arguments
        // bundle, so the fragment must read the same key.
        Fragment fragment = new WebPageFragment();
        TripleRecord item = pages.get(position);

        Bundle args = new Bundle();
        args.putSerializable("arg_social_media_model", item);

        fragment.setArguments(args);
        return fragment;
    }

    public void setPages(ArrayList<TripleRecord> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }
}
