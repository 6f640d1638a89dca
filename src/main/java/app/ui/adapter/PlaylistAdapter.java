/*
 * Shows Playlist rows with a title, a video count line, a thumbnail and a lock badge, and forwards
 * row taps to a CardClickListener. Each bind asks PhotoGalleryDatabase how many videos the
 * playlist holds and turns that number into the detail text. setPlaylists replaces the whole list
 * and has the RecyclerView rebind every row. The theme's selectable background is resolved once in
 * the constructor and applied to each inflated row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Playlist;

import app.photogallery.db.PhotoGalleryDatabase;

import app.ui.listener.CardClickListener;

import com.daimajia.easing.R;

import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying video playlists.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder> {

    private final TypedValue themeValue;

    /**
     * Kept by reference; setPlaylists is the only way to swap it, and direct edits need a notify
     * call from the caller.
     */
    private List<Playlist> playlists;
    private CardClickListener listener;
    private int backgroundRes;
    private Activity activity;

    public PlaylistAdapter(Activity activity, CardClickListener listener, List<Playlist> playlists) {

        themeValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.selectableItemBackground, themeValue, true);
        this.listener = listener;
        this.backgroundRes = themeValue.resourceId;
        this.activity = activity;
        this.playlists = playlists;
    }

    /**
     * Returns the playlist at a position; an index outside 0 to getItemCount() - 1 throws from
     * List.get.
     */
    public Playlist getPlaylist(int position) {
        return playlists.get(position);
    }

    @Override
    public void onBindViewHolder(final PlaylistHolder holder, int position) {

        holder.playlist = playlists.get(position);

        // The numeric id is used for the database count, while the string from getNo is what the
        // thumbnail load receives.
        int id = holder.playlist.getId();
        String idString = holder.playlist.getNo();
        String title = holder.playlist.getTitle();
        String thumbnail = holder.playlist.getThumbnailUrl();
        String status = holder.playlist.getStatus();
        // The database is called once for every bind, including each rebind of a recycled row.
        int count = PhotoGalleryDatabase.countVideosInPlaylist(id);
        String detail;

        // Builds the count line. A count of 0 or less gives "Not synced yet", 1 gives "Contains 1
        // video", and 3 gives "Contains 3 videos", because the plural s is added only above one.
        if (count < 1) {
            detail = "Not synced yet";
        } else {
            detail =  "Contains " + count + " video";

            if (count > 1) {
                detail = detail + "s";
            }
        }

        holder.titleView.setText(title);
        holder.detailView.setText(detail);
        // The playlist id string goes to the thumbnail load together with the URL, the same way
        // the photo id does in FolderAdapter.
        ImageUtils.loadThumbnail(activity, holder.thumbnail, holder.progressBar, idString, thumbnail);

        // The badge shows only when the status equals status_locked; TextUtils.equals also accepts
        // a null status and then hides the badge. Both branches set visibility, so a recycled row
        // never keeps the previous playlist's badge.
        if (TextUtils.equals(status, "status_locked")) {
            holder.lockView.setVisibility(View.VISIBLE);
        } else {
            holder.lockView.setVisibility(View.GONE);
        }
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The playlist is read from the holder at tap time, so the listener gets the one
                // bound last.
                listener.onItemSelected(view, holder.playlist);
            }
        });
    }

    @Override
    public PlaylistHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_playlist, parent, false);

        view.setBackgroundResource(backgroundRes);

        return new PlaylistHolder(view);
    }

    /**
     * Replaces the list reference and rebinds all rows; no per-item change is reported to the
     * RecyclerView.
     */
    public void setPlaylists(ArrayList<Playlist> playlists) {
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    /**
     * Handles the views that display the state so that
     * we don't need to do a bunch of lookups in the adapter.
     */
    public static class PlaylistHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final View clickArea;
        public final ProgressBar progressBar;
        public final ImageView thumbnail;
        /**
         * Lock overlay whose visibility is set on every bind from the playlist's status.
         */
        public final RelativeLayout lockView;
        public final TextView titleView;
        public final TextView detailView;

        public Playlist playlist;

        public PlaylistHolder(View view) {
            super(view);
            root = view;

            clickArea = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewClickItem);
            progressBar = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.progressBarPlaylistThumbnail);
            thumbnail = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.imageViewPlayListThumbnail);
            lockView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.relativeLayoutPlaylistLock);
            titleView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewPlayListTitle);
            detailView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewPlayListDetail);
        }

        @Override
        public String toString() {
            // Appends both displayed texts so a logged holder shows the title and the count line.
            return super.toString() + ", " + titleView.getText() + ", " + detailView.getText();
        }
    }
}
