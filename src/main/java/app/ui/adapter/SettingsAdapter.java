/*
 * Shows FlagRecord entries as rows with a title, a subtitle and a switch, and hands row taps to a
 * SwitchListener together with that row's switch. Each bind sets the switch's checked state from
 * the record, and the switch is visible only in the first two rows. A tap does not change the
 * switch here: the listener receives the record and the switch and decides what to do.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FlagRecord;

import app.ui.listener.SwitchListener;

import com.daimajia.easing.R;

import java.util.List;

/**
 * Adapter for displaying settings
 * that represent booleans.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingHolder> {

    private final TypedValue themeValue;

    private Context context;
    /**
     * Kept by reference from the constructor; the adapter has no method to replace it.
     */
    private List<FlagRecord> settings;
    private SwitchListener listener;
    private int backgroundRes;
    
    public SettingsAdapter(Context context, SwitchListener listener, List<FlagRecord> settings) {
        
        themeValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, themeValue, true);
        this.listener = listener;
        this.backgroundRes = themeValue.resourceId;
        this.context = context;
        this.settings = settings;
    }

    /**
     * Returns the record at a position; an index outside 0 to getItemCount() - 1 throws from
     * List.get.
     */
    public FlagRecord getSetting(int position) {
        return settings.get(position);
    }

    @Override
    public void onBindViewHolder(final SettingHolder holder, int position) {

        holder.setting = settings.get(position);
        String title = holder.setting.getTitle();
        String detail = holder.setting.getSubtitle();
        boolean enabled = holder.setting.isEnabled();

        holder.titleView.setText(title);
        holder.detailView.setText(detail);
        // No listener is set on the switch itself here, so restoring the state on a recycled row
        // reports nothing to the SwitchListener.
        holder.toggle.setChecked(enabled);

        // Only positions 0 and 1 show the switch, and position 2 and beyond hide it. Both branches
        // set visibility, so a row recycled from position 3 gets its switch back when bound at
        // position 0.
        if (position > 1) {
            holder.toggle.setVisibility(View.GONE);
        } else {
            holder.toggle.setVisibility(View.VISIBLE);
        }
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the record and the switch from the holder at tap time, so the listener
                // gets the pair for the row as currently bound.
                listener.onSwitchToggled(holder.setting, holder.toggle);
            }
        });
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.norrevex.tasbihwithazkar.lite.R.layout.item_list_settings, parent, false);

        view.setBackgroundResource(backgroundRes);

        return new SettingHolder(view);
    }
    
    @Override
    public int getItemCount() {
        return settings.size();
    }

    /**
     * Handles the views that display the state so that
     * we don't need to do a bunch of lookups in the adapter.
     */
    public static class SettingHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final View clickArea;
        public final TextView titleView;
        public final TextView detailView;
        public final Switch toggle;

        public FlagRecord setting;

        public SettingHolder(View view) {
            super(view);
            root = view;

            clickArea = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.viewClickItem);
            titleView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewSettingItemTitle);
            detailView = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.textViewSettingItemDetail);
            toggle = view.findViewById(com.norrevex.tasbihwithazkar.lite.R.id.switchSettingItem);
        }

        @Override
        public String toString() {
            // Appends the title, subtitle and checked state so a logged holder shows the whole
            // row.
            return super.toString() + ", " + titleView.getText() + ", " + detailView.getText() + ", " + toggle.isChecked();
        }
    }
}
