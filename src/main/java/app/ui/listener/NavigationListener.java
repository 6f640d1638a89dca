package app.ui.listener;

import android.view.View;

import app.model.AlbumItem;
import app.model.DetailRecord;

/**
 * Implemented by the host of the search results.
 */
public interface NavigationListener {

    /**
     * A result row was tapped; position is its place in the adapter.
     */
    void onNavigate(View view, DetailRecord record, int position);

    /**
     * A suggested word was tapped.
     */
    void onSuggestionClick(String word);

    /**
     * A status row was tapped.
     */
    void onCardClick(View view, AlbumItem item);
}
