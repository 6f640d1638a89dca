/*
 * Shows AlbumItem entries as rows with an icon, a title and a detail line, and hands taps on each
 * row's inner container to a MenuClickListener. Each row plays a rubber-band animation the first
 * time its position is reached while scrolling forward. The constructor resolves the theme's
 * selectable background once, and every inflated row receives it. The bottom divider of the shared
 * row layout is hidden on every bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AlbumItem;

import app.ui.listener.MenuClickListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.easing.R;

import java.util.List;

/**
 * Adapter for displaying items that appear
 * when there is no Internet connection.
 */
public class NoConnectionAdapter extends RecyclerView.Adapter<NoConnectionAdapter.NoConnectionHolder> {

    private final TypedValue themeValue;

    private List<AlbumItem> items;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition;
    private MenuClickListener listener;
    private int backgroundRes;
    private Context context;

    /**
     * Resolves the theme attribute before backgroundRes copies its resourceId; the item list is
     * kept by reference and cannot be replaced later.
     */
    public NoConnectionAdapter(Context context, MenuClickListener listener, List<AlbumItem> items) {

        themeValue = new TypedValue();
        lastAnimatedPosition = -1;
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, themeValue, true);
        this.listener = listener;
        this.backgroundRes = themeValue.resourceId;
        this.context = context;
        this.items = items;
    }

    /**
     * Plays the animation only for positions above any animated before. Binding positions 0, 1 and
     * 2 animates all three. A later rebind of position 1 while scrolling back up leaves it still,
     * and lastAnimatedPosition stays 2.
     */
    private void animateItem(View view, int position) {

        if (position > lastAnimatedPosition) {

            YoYo.with(Techniques.RubberBand).duration(500L).playOn(view);
            lastAnimatedPosition = position;
        }
    }

    public AlbumItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(final NoConnectionHolder holder, int position) {

        holder.item = items.get(position);
        String title = holder.item.getTitle();
        String detail = holder.item.getDetail();
        int icon = holder.item.getIconRes();

        // The icon id comes from the item and is looked up in the context's resources; an id that
        // does not exist there makes getDrawable throw.
        Drawable drawable = context.getResources().getDrawable(icon);

        holder.titleView.setText(title);
        holder.detailView.setText(detail);
        holder.iconView.setImageDrawable(drawable);

        // SearchAdapter inflates the same item_no_data layout and shows this divider; here it is
        // set gone on every bind, so no reused row keeps it.
        holder.divider.setVisibility(View.GONE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's root view rather than the tapped container, and reads the item
                // from the holder when the tap happens.
                listener.onStatusRowClick(holder.root, holder.item);
            }
        });
        // Runs after the views are filled, so the animation plays on the finished row.
        animateItem(holder.root, position);
    }

    @Override
    public NoConnectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_no_data, parent, false);

        view.setBackgroundResource(backgroundRes);

        return new NoConnectionHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Handles the views that display the state so that
     * we don't need to do a bunch of lookups in the adapter.
     */
    public static class NoConnectionHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final LinearLayout container;
        public final TextView titleView;
        public final TextView detailView;
        public final ImageView iconView;
        public final View divider;

        public AlbumItem item;

        public NoConnectionHolder(View view) {
            super(view);
            root = view;

            // The click listener is attached to this inner container, not to the row root.
            container = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.linearLayoutNoConnectionItem);
            titleView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewNoConnectionItemTitle);
            detailView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewNoConnectionItemDetail);
            iconView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.imageViewNoConnectionItemIcon);
            divider = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewBottom);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText();
        }
    }
}
