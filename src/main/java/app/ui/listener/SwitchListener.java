package app.ui.listener;

import android.widget.Switch;

import app.model.FlagRecord;

/**
 * Told when a settings row is tapped, with the row's switch.
 */
public interface SwitchListener {

    void onSwitchToggled(FlagRecord item, Switch toggle);
}
