/*
 * Shows a list of DuaItem entries as rows with a title and a thumbnail, and reports row taps to an
 * ItemLongClickListener. The constructor resolves the theme's selectableItemBackground once, and
 * onCreateViewHolder applies that resource to each inflated row so rows give touch feedback.
 * onBindViewHolder stores the item at a position in the holder and sets the title. It then either
 * shows a bundled drawable or starts a thumbnail load through ImageUtils with the photo id and a
 * URL built by FlickrUrls. The adapter keeps the list it was given and has no method to replace
 * it.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dua.FlickrUrls;

import app.model.DuaItem;

import app.ui.listener.ItemLongClickListener;

import com.daimajia.easing.R;

import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;

import java.util.List;

/**
 * Adapter for displaying photo folders.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

    /**
     * Reusable target for the theme attribute lookup; only its resourceId is read, once, in the
     * constructor.
     */
    private final TypedValue themeValue = new TypedValue();

    private List<DuaItem> folders;
    private ItemLongClickListener listener;
    /**
     * Drawable resource id of the theme's selectableItemBackground, set as the background of every
     * row view.
     */
    private int backgroundRes;
    private Activity activity;

    /**
     * The theme attribute must be resolved before backgroundRes is read from themeValue. The list
     * is kept by reference, so later changes to it appear only after the caller notifies the
     * adapter.
     */
    public FolderAdapter(Activity activity, ItemLongClickListener listener, List<DuaItem> folders) {

        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, themeValue, true);
        this.listener = listener;
        this.backgroundRes = themeValue.resourceId;
        this.activity = activity;
        this.folders = folders;
    }

    /**
     * Returns the item at a list position; an index outside 0 to getItemCount() - 1 throws from
     * List.get.
     */
    public DuaItem getFolder(int position) {
        return folders.get(position);
    }

    @Override
    public void onBindViewHolder(final FolderHolder holder, int position) {

        // The holder keeps the bound item, so the click listener below reads whichever item was
        // bound last rather than one captured during this call.
        holder.folder = folders.get(position);
        String field = holder.folder.getTitle();
        String caption = holder.folder.getTitle();
        String server = holder.folder.getServer();
        String id = holder.folder.getPhotoId();
        String secret = holder.folder.getSecret();

        // Fall back to the name when there is no caption.
        if (caption.equals("")) {
            holder.titleView.setText(field);
        } else {
            holder.titleView.setText(caption);
        }
        // The address is built, and the thumbnail cached under the photo id, as
        // ImageDetailFragment does.
        String url = FlickrUrls.buildPhotoUrl(holder.folder.getFarm(), server, id, secret);

        // When the built URL is null or empty, no load starts: the spinner is hidden and the
        // bundled thumbnail drawable is shown. Otherwise the spinner is made visible first, and
        // the view, spinner, photo id and URL go to ImageUtils.loadThumbnail.
        if (TextUtils.isEmpty(url)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.thumbnail.setImageDrawable(activity.getResources()
                    .getDrawable(com.norrevex.tasbihwithazkar.lite.R.drawable.thumbnail));
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            ImageUtils.loadThumbnail(
                    activity, holder.thumbnail, holder.progressBar, id, url);
        }
        // A click on the click area is passed on through onItemClick, with the folder
        // read from the holder at click time.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.folder);
            }
        });
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent so the row gets its layout params, but with attachToRoot
        // false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_gallery, parent, false);

        view.setBackgroundResource(backgroundRes);

        return new FolderHolder(view);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Handles the views that display the state so that
     * we don't need to do a bunch of lookups in the adapter.
     */
    public static class FolderHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final View clickArea;
        public final ProgressBar progressBar;
        public final ImageView thumbnail;
        public final TextView titleView;

        /**
         * Set on every bind and null until the first onBindViewHolder for this holder; the row's
         * click listener reads it at tap time.
         */
        public DuaItem folder;

        public FolderHolder(View view) {
            super(view);
            root = view;

            clickArea = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewClickItem);
            progressBar = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.progressBarFolderThumbnail);
            thumbnail = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.imageViewFolderThumbnail);
            titleView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewFolderTitle);
        }

        @Override
        public String toString() {
            // Appends the displayed title so a logged holder can be matched to its row.
            return super.toString() + ", " + titleView.getText();
        }
    }
}
