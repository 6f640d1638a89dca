/*
 * Holds two integer counters and two strings as a mutable, serializable value, with an empty, a
 * full and a copy constructor.
 */
package app.model;

import java.io.Serializable;

public class CounterEntry implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int count, total;
    private String label, note;

    /**
     * Starts with zeros and empty strings, so a freshly built default entry has no null fields.
     */
    public CounterEntry() {
        this.count = 0;
        this.total = 0;
        this.label = "";
        this.note = "";
    }

    public CounterEntry(int count, int total, String label, String note) {
        this.count = count;
        this.total = total;
        this.label = label;
        this.note = note;
    }

    /**
     * Every field is an int or an immutable String, so the copy is independent of counter; counter
     * must not be null or this throws NullPointerException.
     */
    public CounterEntry(CounterEntry counter) {
        this.count = counter.count;
        this.total = counter.total;
        this.label = counter.label;
        this.note = counter.note;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // Joins the fields with ", " in declaration order and no quoting; a null string prints as
        // "null", e.g. (3, 10, "a", null) gives "3, 10, a, null".
        return count + ", " + total + ", " + label + ", " + note;
    }
}
