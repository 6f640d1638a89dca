/*
 * Shows a mixed search list in which each element's class chooses its row. A DetailRecord becomes
 * a result row with a thumbnail, a StringListHolder becomes a wrapping set of tag chips, and any
 * other element is bound as an AlbumItem message row. getItemViewType maps the class to a view
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder chooses
 * the bind method by holder class. Result taps go to NavigationListener.onNavigate and chip taps
 * go to onSuggestionClick. Rows bounce in from the left the first time their position is reached
 * going forward.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AlbumItem;
import app.model.DetailRecord;
import app.model.StringListHolder;

import app.ui.listener.NavigationListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.easing.R;
import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter, extended
 * to implement different views.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Different view types.
    private static final int TYPE_SEARCH = 0;
    /**
     * The values only have to differ from one another. getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private static final int TYPE_TAGS = 1;
    private static final int TYPE_NO_DATA = 2;

    private final TypedValue themeValue;

    private Context context;
    private int backgroundRes;
    /**
     * Highest position animated so far; it starts at -1 so the first row animates.
     */
    private int lastAnimatedPosition;
    /**
     * Holds DetailRecord, StringListHolder and AlbumItem objects side by side; their order sets
     * the row order.
     */
    private List<Object> items;
    private NavigationListener listener;

    public SearchAdapter(Context context, NavigationListener listener, List<Object> items) {

        themeValue = new TypedValue();
        lastAnimatedPosition = -1;
        this.context = context;
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, themeValue, true);
        this.listener = listener;
        this.backgroundRes = themeValue.resourceId;
        this.items = items;
    }

    /**
     * Animates only positions greater than any animated earlier, so rows bounce only while the
     * list is first scrolled down. For a no-data row, bindNoData and onBindViewHolder both call
     * this. The second call, at the same position, finds it equal to lastAnimatedPosition and does
     * nothing.
     */
    private void animateItem(View view, int position) {

        if (position > lastAnimatedPosition) {

            YoYo.with(Techniques.BounceInLeft).duration(500L).playOn(view);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Binds a search result to its holder.
     */
    private void bindSearch(final SearchHolder holder, final int position) {

        // The title fills the first line, the album title the second, and the remote id is what
        // the thumbnail load receives.
        holder.item = (DetailRecord) items.get(position);
        String remoteId = holder.item.getRemoteId();
        String title = holder.item.getTitle();
        String albumTitle = holder.item.getAlbumTitle();
        // The description field carries the lock status string here and is compared against
        // status_locked below.
        String status = holder.item.getDescription();

        holder.titleView.setText(title);
        holder.albumTitleView.setText(albumTitle);

        // A locked result shows a fixed lock icon and starts no image load. Otherwise ImageUtils
        // loads the image for the remote id, with the launcher icon as the placeholder.
        if (TextUtils.equals(status, "status_locked")) {
            holder.thumbnail.setImageDrawable(context.getResources()
                    .getDrawable(com.norrevex.tasbihwithazkar.lite.R.mipmap.ic_lock_outline_black_48dp));
        } else {
            ImageUtils.loadImageWithPlaceholder(context, holder.thumbnail, remoteId,
                    com.norrevex.tasbihwithazkar.lite.R.mipmap.ic_launcher);
        }

        // Unlike the item, which the holder keeps, position is captured at bind time and handed to
        // onNavigate exactly as it was then.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigate to the item.
                listener.onNavigate(view, holder.item, position);
            }
        });
    }

    /**
     * Expects an AlbumItem at this position; the cast fails for any element that is neither a
     * DetailRecord nor a StringListHolder nor an AlbumItem. The divider is made visible here,
     * while NoConnectionAdapter hides it in the same layout.
     */
    private void bindNoData(NoDataHolder holder, int position) {

        holder.item = (AlbumItem) items.get(position);
        String title = holder.item.getTitle();
        String detail = holder.item.getDetail();
        int icon = holder.item.getIconRes();

        Drawable drawable = context.getResources().getDrawable(icon);

        holder.titleView.setText(title);
        holder.detailView.setText(detail);
        holder.iconView.setImageDrawable(drawable);
        holder.divider.setVisibility(View.VISIBLE);

        animateItem(holder.root, position);
    }

    /**
     * Builds one chip view per tag name into the holder's FlowLayout on every bind. An empty name
     * list leaves the layout empty.
     */
    private void bindTags(TagsHolder holder, int position) {

        holder.tags = (StringListHolder) items.get(position);
        ArrayList<String> tags = holder.tags.getNames();

        // Drop tags left over from an earlier bind of this holder.
        holder.tagLayout.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {

            // Every # is removed, so "#dua" is shown and sent on tap as "dua"; this final copy is
            // what the click listener captures.
            final String tag = tags.get(i).replace("#", "");

            // Inflating with a null parent gives a view with no layout params, which is why
            // FlowLayout params are set on it before it is added.
            View view = LayoutInflater.from(context)
                    .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_tag, null);
            LinearLayout tagLayout = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.linearLayoutTag);
            TextView tagTitle = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewTagTitle);
            tagTitle.setText(tag);

            // The listener sits on the inner tag layout, and it reports the cleaned tag text.
            tagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSuggestionClick(tag);
                }
            });

            // Important code for FlowLayout.
            view.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            holder.tagLayout.addView(view);
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Anything that is neither a DetailRecord nor a StringListHolder, null included, falls to
        // TYPE_NO_DATA.
        if (items.get(position) instanceof DetailRecord) {
            return TYPE_SEARCH;
        } else if (items.get(position) instanceof StringListHolder) {
            return TYPE_TAGS;
        } else {
            return TYPE_NO_DATA;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        View view;

        // Dispatch goes by holder class, which matches the view type because onCreateViewHolder
        // returns one holder class per type.
        if (viewHolder instanceof SearchHolder) {

            SearchHolder holder = (SearchHolder) viewHolder;
            bindSearch(holder, position);

            view = holder.root;

        } else if (viewHolder instanceof TagsHolder) {

            TagsHolder holder = (TagsHolder) viewHolder;
            bindTags(holder, position);

            view = holder.root;

        } else {

            NoDataHolder holder = (NoDataHolder) viewHolder;
            bindNoData(holder, position);

            view = holder.root;
        }

        // Runs for all three row kinds on the root that was just bound.
        animateItem(view, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All three layouts get the same theme background for touch feedback; any viewType value
        // other than 0 or 1 gets the no-data layout.
        if (viewType == TYPE_SEARCH) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_search, parent, false);

            view.setBackgroundResource(backgroundRes);

            return new SearchHolder(view);
        } else if (viewType == TYPE_TAGS) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_custom_tags, parent, false);

            view.setBackgroundResource(backgroundRes);

            return new TagsHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_no_data, parent, false);

            view.setBackgroundResource(backgroundRes);

            return new NoDataHolder(view);
        }
    }

    /**
     * Handles the views that display the state so that
     * we don't need to do a bunch of lookups in the adapter.
     */
    public static class SearchHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final View clickArea;
        public final ImageView thumbnail;
        public final TextView titleView;
        public final TextView albumTitleView;

        public DetailRecord item;

        public SearchHolder(View view) {
            super(view);
            root = view;

            clickArea = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewClickItem);
            thumbnail = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.imageViewSearchThumbnail);
            titleView = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewSearchTitle);
            albumTitleView = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewSearchArtist);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText() + ", " + albumTitleView.getText();
        }
    }

    /**
     * Holds the message-row views of item_no_data; NoConnectionAdapter's holder reads the same
     * view ids.
     */
    public static class NoDataHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final View divider;
        public final TextView titleView;
        public final TextView detailView;
        public final ImageView iconView;

        public AlbumItem item;

        public NoDataHolder(View view) {
            super(view);
            root = view;

            divider = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewBottom);
            titleView = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewNoConnectionItemTitle);
            detailView = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewNoConnectionItemDetail);
            iconView = root.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.imageViewNoConnectionItemIcon);
        }

        @Override
        public String toString() {
            return super.toString() + ", " + titleView.getText();
        }
    }

    /**
     * Holds only the FlowLayout that bindTags fills with chips; tags keeps the list bound last.
     */
    public static class TagsHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final FlowLayout tagLayout;

        public StringListHolder tags;

        public TagsHolder(View view) {
            super(view);
            root = view;

            tagLayout = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.flowLayoutTags);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
