/*
 * Holds a number, an on/off flag and two strings as a mutable serializable value built empty, from
 * values or by copying.
 */
package app.model;

import java.io.Serializable;

public class FlagRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int number;
    private boolean enabled;
    private String title, subtitle;

    public FlagRecord() {
        this.number = 0;
        this.enabled = false;
        this.title = "";
        this.subtitle = "";
    }

    /**
     * enabled is the last argument here, yet it is the second field and is printed second by
     * toString.
     */
    public FlagRecord(int number, String title, String subtitle, boolean enabled) {
        this.number = number;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * All fields are primitives or immutable Strings, so the copy is independent; record must not
     * be null.
     */
    public FlagRecord(FlagRecord record) {
        this.number = record.number;
        this.enabled = record.enabled;
        this.title = record.title;
        this.subtitle = record.subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Example: new FlagRecord(2, "t", "s", true) prints "2, true, t, s".
        return number + ", " + enabled + ", " + title + ", " + subtitle;
    }
}
