/*
 * Shows a RecyclerView of app icons, one row per AppItem, each row using the theme's
 * selectable-item background resolved once in the constructor. Binding loads the item's icon
 * resource into the thumbnail. A tap on the row's click area passes the view and the AppItem bound
 * at that moment to the listener's onActionClick. The list is held by reference, so the item count
 * follows whatever list the caller passed in.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.easing.R;

import app.model.AppItem;
import app.ui.listener.ButtonClickListener;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> {

    private static final String TAG = "e";

    /**
     * Filled once by resolveAttribute; only its resourceId is kept.
     */
    private final TypedValue selectableBackground = new TypedValue();
    private ButtonClickListener clickListener;
    private int backgroundResId;
    private Context context;
    private List<AppItem> apps;
    private int selectedPosition = -1;

    public MoreAppsAdapter(Context context, ButtonClickListener clickListener, List<AppItem> apps) {
        // Uses the constructor argument directly, since the context field is not set yet; true
        // follows references so resourceId is a concrete drawable id.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground,
                selectableBackground, true);

        this.clickListener = clickListener;
        this.backgroundResId = selectableBackground.resourceId;
        this.context = context;
        this.apps = apps;
    }

    public AppItem getApp(int index) {
        return this.apps.get(index);
    }

    @Override
    public void onBindViewHolder(final MoreAppsViewHolder holder, int position) {
        final AppItem appItem = apps.get(position);
        // Stored on the holder so the click handler reports whichever item the holder shows when
        // tapped.
        holder.app = appItem;

        // Must name a drawable resource; Resources.getDrawable throws Resources.NotFoundException
        // for an unknown id.
        int drawableId = holder.app.getIconResId();

        holder.thumbnailView.setImageDrawable(context.getResources().getDrawable(drawableId));

        // A fresh listener replaces the previous one on each bind, so a recycled row never reports
        // an item it showed earlier.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onActionClick(view, holder.app);
            }
        });
    }

    @Override
    public MoreAppsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_more_apps,
                viewGroup, false);

        // Inflated with attachToRoot false so RecyclerView attaches the row itself.
        itemView.setBackgroundResource(backgroundResId);
        return new MoreAppsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the click area and thumbnail once at creation so binding only sets the image and
     * listener.
     */
    public static class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public AppItem app;
        public final View itemView;
        public final View clickArea;
        public final ImageView thumbnailView;

        public MoreAppsViewHolder(View view) {
            super(view);
            itemView = view;
            clickArea = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewClickItem);
            thumbnailView = view.findViewById(
                    com.norrevex.tasbihwithazkar.lite.R.id.imageViewGalleryThumbnail);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
