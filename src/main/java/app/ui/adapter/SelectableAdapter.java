/*
 * Backs a ListView of icon rows showing each item's name and a "count out of total" line, and
 * tracks selected row positions in a SparseBooleanArray. Selection is keyed by position, not by
 * item, and only true entries are stored: deselecting deletes the key, so the array's size equals
 * the number of selected rows. Each selection change, list removal or clear calls
 * notifyDataSetChanged so the list redraws.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevex.tasbihwithazkar.lite.R;

import app.model.IconItem;

import java.util.ArrayList;
import java.util.List;

public class SelectableAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<IconItem> items;
    /**
     * Holds only positions marked true; an absent key reads as false.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();

    public SelectableAdapter(Context context, ArrayList<IconItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IconItem getItem(int position) {
        return items.get(position);
    }

    public List<IconItem> getItems() {
        return items;
    }

    public int getSelectedCount() {
        // Equals the number of selected rows because setSelected deletes a key rather than storing
        // false.
        return selected.size();
    }

    public SparseBooleanArray getSelectedItems() {
        // Returns the live array, so later toggles show through it; after clearSelection swaps in
        // a new one, an array returned earlier no longer changes.
        return selected;
    }

    public void removeItem(IconItem item) {
        // List.remove(Object) drops the first element equal to item; the selection array is left
        // as it is.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // An unset position reads as false, so the first toggle selects it: toggling position 3
        // twice stores key 3 and then deletes it.
        setSelected(position, !selected.get(position));
    }

    public void setSelected(int position, boolean isSelected) {
        if (isSelected) {
            selected.put(position, isSelected);
        } else {
            selected.delete(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = view;
        IconRowHolder holder;
        if (rowView == null) {
            LayoutInflater vi = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = vi.inflate(R.layout.list_icon_text_row, null);

            holder = new IconRowHolder();

            Drawable drawable = context.getResources().getDrawable(R.drawable.item_selection);
            // Applies the drawable with whichever call the platform has: setBackground from API
            // 16, setBackgroundDrawable for API 11 to 15; older versions keep the layout's
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rowView.setBackground(drawable);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                rowView.setBackgroundDrawable(drawable);
            }

            holder.logoView = rowView.findViewById(R.id.logo);
            holder.labelView = rowView.findViewById(R.id.txtViewLabel);
            holder.valueView = rowView.findViewById(R.id.txtViewValue);
            rowView.setTag(holder);

        } else {
            holder = (IconRowHolder) rowView.getTag();
        }

        IconItem item = getItem(position);
        String label = item.getName();
        // A count of 7 and a total of 33 give "7 out of 33".
        String value = item.getCount() + " out of " + item.getTotal();

        // Every row shows the launcher icon, whatever the item.
        holder.logoView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
        holder.labelView.setText(label);
        holder.valueView.setText(value);

        return rowView;
    }

    /**
     * Cached in the row's tag so findViewById runs only when a row is first inflated.
     */
    private class IconRowHolder {
        ImageView logoView;
        TextView labelView;
        TextView valueView;
    }
}
