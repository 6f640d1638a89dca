/*
 * Puts SelectableAdapter over two IconItems into a ListView in a bare Activity. It then checks how
 * a row is bound and how the selection changes as positions are toggled and cleared.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.model.IconItem;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectableAdapterTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    @Test
    public void hostListShowsRowsAndTracksSelection() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<IconItem> items = new ArrayList<>();
        // The last two numbers, 3 and 10, show up in the row as "3 out of 10".
        items.add(new IconItem(7, "Subhan Allah", 3, 10));
        items.add(new IconItem(8, "Alhamdulillah", 0, 33));
        SelectableAdapter adapter = new SelectableAdapter(host, items);
        ListView list = new ListView(host);
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling lets the list lay out its rows, so getChildAt(0) has a row to return.
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        assertEquals("Subhan Allah", ((TextView) row.findViewById(R.id.txtViewLabel)).getText().toString());
        assertEquals("3 out of 10", ((TextView) row.findViewById(R.id.txtViewValue)).getText().toString());
        assertEquals(2, list.getChildCount());

        adapter.toggleSelection(1);
        adapter.toggleSelection(0);
        // Toggling 1, then 0, then 0 again leaves only position 1 selected, so the count is 1.
        adapter.toggleSelection(0);
        assertEquals(1, adapter.getSelectedCount());
        // getSelectedItems is keyed by list position, so key 1 is the second row.
        assertTrue(adapter.getSelectedItems().get(1));

        adapter.clearSelection();
        assertEquals(0, adapter.getSelectedCount());
    }
}
