/*
 * Backs a ListView of surah entries, each row showing the entry's title and a second line naming
 * the entry's category. The language string picks the row layout, the title getter and the
 * category heading; only the exact value "English" selects the English forms, and any other value,
 * null included, selects the Urdu layout and title. Rows are recycled through a holder cached in
 * the view's tag, so child views are looked up only when a row is first inflated.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrevex.tasbihwithazkar.lite.R;

import app.model.SurahEntry;

import java.util.ArrayList;

public class CureListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<SurahEntry> cures;
    private final String language;

    public CureListAdapter(Context context, String language, ArrayList<SurahEntry> cures) {
        this.context = context;
        this.language = language;
        this.cures = cures;
    }

    /**
     * Maps a three-letter category code to a heading. In English an unrecognised code keeps the
     * default, so "SCR" and unknown codes show the same text; in the other language the last else
     * gives one heading for "SCR" and every unknown code.
     */
    private String getCureTitle(String cureID, String language) {
        boolean isEnglish = TextUtils.equals(language, "English");
        String cureTitle = "40 Spiritual Cures";

        if (isEnglish) {
            // cureID must be non-null here, since equals is called on it.
            if (cureID.equals("QAR")) {
                cureTitle = "Audio Quran";
            } else if (cureID.equals("QLS")) {
                cureTitle = "10 Surah of Quran";
            } else if (cureID.equals("DQR")) {
                cureTitle = "15 Quranic Duas";
            } else if (cureID.equals("DMS")) {
                cureTitle = "80 Duas";
            } else if (cureID.equals("KAL")) {
                cureTitle = "Six Kalimas";
            } else if (cureID.equals("QBS")) {
                cureTitle = "Qasida Burda Sharif";
            } else if (cureID.equals("SCR")) {
                cureTitle = "40 Spiritual Cures";
            }
        } else {
            if (cureID.equals("QAR")) {
                cureTitle = "\u0627\u0653\u0688\u06cc\u0648 \u0642\u0631\u0627\u0653\u0646";
            } else if (cureID.equals("QLS")) {
                cureTitle = "\u0642\u0631\u0627\u0653\u0646\u0650 \u067e\u0627\u06a9 \u06a9\u06cc \u062f\u0633 \u0633\u0648\u0631\u062a\u06cc\u06ba";
            } else if (cureID.equals("DQR")) {
                cureTitle = "15 \u0642\u0631\u0627\u0653\u0646\u06cc \u062f\u0639\u0627\u0626\u06cc\u06ba";
            } else if (cureID.equals("DMS")) {
                cureTitle = "80 \u062f\u0639\u0627\u0626\u06cc\u06ba";
            } else if (cureID.equals("KAL")) {
                cureTitle = "\u0634\u0634 \u06a9\u0644\u0645\u06d2";
            } else if (cureID.equals("QBS")) {
                cureTitle = "\u0642\u0635\u06cc\u062f\u06c1 \u0628\u0631\u062f\u06c1 \u0634\u0631\u06cc\u0641";
            } else {
                cureTitle = "40 \u0631\u0648\u062d\u0627\u0646\u06cc \u0639\u0644\u0627\u062c";
            }
        }

        return cureTitle;
    }

    @Override
    public SurahEntry getItem(int position) {
        return this.cures.get(position);
    }

    @Override
    public int getCount() {
        return this.cures.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's own id rather than its position.
        return this.cures.get(position).getId();
    }

    /**
     * Lint's new-API check is silenced because the setBackground call below sits behind a version
     * check.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        ItemHolder holder;
        // A null view means nothing to recycle: inflate, style and cache the child views once;
        // otherwise reuse the holder stored in the tag.
        if (rowView == null) {
            LayoutInflater vi = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // language is final, so a recycled row was always inflated with the same layout this
            // call would choose; a null parent means no parent layout params are applied to the
            // root.
            rowView = vi.inflate(TextUtils.equals(language, "English")
                    ? R.layout.list_item_english : R.layout.list_item_urdu, null);

            holder = new ItemHolder();

            Drawable drawable = context.getResources().getDrawable(R.drawable.item_selection);
            // setBackground exists only from API 16; on older versions the row keeps the layout's
            // own background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rowView.setBackground(drawable);
            }

            holder.titleView = rowView.findViewById(R.id.textViewTitle);
            holder.detailView = rowView.findViewById(R.id.textViewDetail);
            rowView.setTag(holder);
        } else {
            holder = (ItemHolder) rowView.getTag();
        }

        // The detail line is the category heading, not the entry's own text; an English entry with
        // category "QAR" shows "Audio Quran".
        SurahEntry item = this.getItem(position);
        String cureID = item.getCategory();
        String title = TextUtils.equals(language, "English") ? item.getEnglishTitle() : item.getUrduTitle();

        String detail = getCureTitle(cureID, this.language);

        holder.titleView.setText(title);
        holder.detailView.setText(detail);

        return rowView;
    }

    /**
     * Cached in the row's tag so findViewById runs only when a row is first inflated.
     */
    private class ItemHolder {
        TextView titleView;
        TextView detailView;
    }
}
