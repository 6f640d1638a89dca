/*
 * Feeds a RecyclerView with album rows, each showing a 1-based number, the album title, a
 * photo-count line and a lock icon for locked albums. The theme's selectable-item background is
 * resolved once in the constructor and applied to every inflated row. Clicks on a row's click area
 * go to the supplied listener with whatever album the holder is bound to at that moment. The
 * adapter keeps the list it was given by reference, so updateAlbums swaps that reference and
 * forces a full rebind.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.easing.R;

import app.model.Album;
import app.ui.listener.ViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Filled by resolveAttribute in the constructor; only its resourceId is read afterwards.
     */
    private final TypedValue selectableBackground = new TypedValue();
    private ViewItemClickListener clickListener;
    private int backgroundResId;
    private Activity activity;
    private List<Album> albums;

    public AlbumAdapter(Activity activity, ViewItemClickListener clickListener, List<Album> albums) {
        this.activity = activity;
        // Passing true follows attribute references, so resourceId ends up as a concrete drawable
        // id that setBackgroundResource can use.
        this.activity.getTheme().resolveAttribute(R.attr.selectableItemBackground,
                selectableBackground, true);

        this.clickListener = clickListener;
        this.backgroundResId = selectableBackground.resourceId;
        this.albums = albums;
    }

    public Album getAlbum(int index) {
        return this.albums.get(index);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int position) {
        final Album album = albums.get(position);
        // Kept on the holder so the click handler reads the album bound at click time.
        holder.album = album;

        // Starts with 1 instead 0
        int albumNo = position + 1;
        String title = album.getTitle();
        int photoCount = holder.album.getPhotoCount();
        String photoCountInfo = "";
        String albumStatus = holder.album.getStatus();

        // Zero or negative counts read as not synced; 1 gives "Contains 1 photo" and 3 gives
        // "Contains 3 photos".
        if (photoCount < 1) {
            photoCountInfo = "Not synced yet";
        } else {
            photoCountInfo = "Contains " + photoCount + " photo";
            if (photoCount > 1) {
                photoCountInfo += "s";
            }
        }

        holder.numberText.setText(String.valueOf(albumNo));
        holder.titleText.setText(title);
        holder.detailText.setText(photoCountInfo);

        // TextUtils.equals accepts a null status and returns false, which hides the icon; both
        // branches set visibility because a recycled holder may still show the icon from an
        // earlier album.
        if (TextUtils.equals(albumStatus, "status_locked")) {
            holder.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            holder.premiumIcon.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, holder.album);
            }
        });

    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_album,
                viewGroup, false);

        // Inflated with attachToRoot false so RecyclerView attaches the row itself; the background
        // comes from the value resolved in the constructor.
        itemView.setBackgroundResource(backgroundResId);
        return new AlbumViewHolder(itemView);
    }

    /**
     * Rebinds every row; no per-item change events are sent. The list shown so far is cleared
     * unless it is the one passed in.
     */
    public void updateAlbums(ArrayList<Album> albums) {
        // Skipping the clear for the same instance matters, since clearing it would empty the very
        // list being shown.
        if (this.albums != albums) {
            this.albums.clear();
        }
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Looks up its views once at creation so binding only sets text, visibility and the listener.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public Album album;
        public final View itemView;
        public final View clickArea;
        public final TextView numberText;
        public final TextView titleText;
        public final TextView detailText;
        public final ImageView premiumIcon;

        public AlbumViewHolder(View view) {
            super(view);
            itemView = view;
            clickArea = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewClickItem);
            numberText = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewAlbumNo);
            titleText = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewAlbumTitle);
            detailText = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewAlbumDetail);
            premiumIcon = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.imageViewPremium);
        }

        @Override
        public String toString() {
            // Appends the three visible texts so a logged holder shows its row contents.
            return super.toString() + ", "
                    + numberText.getText() + ", "
                    + titleText.getText() + ", "
                    + detailText.getText();
        }
    }
}
