/*
 * Builds a flow of tappable tiles, one for each GalleryItem in the MainItem passed under
 * "arg_main_items". onAttach takes the host as ViewClickListener, and onCreateView finds the
 * FlowLayout, reads the arguments and calls populateItems. Each tile shows the item's name and
 * icon, shows a premium badge unless its status is "status_unlocked", and sends taps to the host.
 * onDetach clears the host, so taps after that are ignored.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.GalleryItem;
import app.model.MainItem;

import app.ui.listener.ViewClickListener;

import com.norrevex.tasbihwithazkar.lite.R;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;

public class MainItemsFragment extends Fragment {

    private static final String LOG_TAG = MainItemsFragment.class.getSimpleName();
    private MainItem mainItems;
    private FlowLayout flowLayout;
    /**
     * Set in onAttach and cleared in onDetach; onItemClicked checks it for null.
     */
    private ViewClickListener callbacks;

    private void onItemClicked(View view, GalleryItem clickedItem) {
        if (callbacks != null) {
            callbacks.onViewClick(view, clickedItem);
        }
    }

    /**
     * Appends tiles in list order without clearing flowLayout first, so it relies on running once
     * per view, after flowLayout is found.
     */
    private void populateItems() {
        ArrayList<GalleryItem> items = mainItems.getItems();
        for (int i = 0; i < items.size(); i++) {
            GalleryItem item = items.get(i);
            String name = item.getName();
            int drawable = item.getIcon();
            String status = item.getStatus();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Inflated with a null parent, so the root's XML layout params are dropped; the
            // FlowLayout params set below replace them.
            View listItem = inflater.inflate(R.layout.item_list_main, null);
            LinearLayout linearLayout = listItem.findViewById(R.id.linearLayoutMainItem);
            LinearLayout linearLayoutPremium = listItem.findViewById(R.id.linearLayoutMainPremium);
            TextView textView = listItem.findViewById(R.id.textViewMainItem);
            ImageView imageView = listItem.findViewById(R.id.imageViewMainItem);
            textView.setText(name);
            imageView.setImageDrawable(getActivity().getResources().getDrawable(drawable));
            linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is a fresh local in each pass, so every tile reports its own item.
                        onItemClicked(v, item);
                    }
                });
            // Locked items show the premium badge
            if (TextUtils.equals(status, "status_unlocked")) {
                linearLayoutPremium.setVisibility(View.GONE);
            } else {
                // Any other status, including null, takes this branch, because TextUtils.equals is
                // null-safe.
                linearLayoutPremium.setVisibility(View.VISIBLE);
            }
            listItem.setLayoutParams(
                new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            flowLayout.addView(listItem);
            textView.setSelected(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_items, container, false);
        flowLayout = view.findViewById(R.id.flowLayoutMainItem);
        // The arguments must hold a MainItem under this key, or this throws NullPointerException
        // or ClassCastException.
        mainItems = ((MainItem) getArguments().getSerializable("arg_main_items"));
        populateItems();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws ClassCastException when the host does not implement ViewClickListener, so a
            // wrong host fails as soon as the fragment attaches.
            callbacks = (ViewClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement FragmentMainItemsCallbacks.");
        }
    }
}
