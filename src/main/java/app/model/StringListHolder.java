/*
 * Keeps a rank together with a list of strings, as a mutable serializable value.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StringListHolder implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int rank;
    private ArrayList<String> names;

    public StringListHolder() {
        this.rank = 0;
        // Each default holder gets its own empty list, so toString works on it.
        this.names = new ArrayList<>();
    }

    public StringListHolder(int rank, ArrayList<String> names) {
        this.rank = rank;
        // Stores the caller's list itself, not a copy.
        this.names = names;
    }

    public StringListHolder(StringListHolder holder) {
        this.rank = holder.rank;
        // Shallow copy: both holders share one names list, so changes to it show in both.
        this.names = holder.names;
    }

    public int getRank() {
        return rank;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    @Override
    public String toString() {
        // names must not be null or this throws NullPointerException; e.g. rank 2 with ["a", "b"]
        // prints "2, [a, b]".
        return rank + ", " + names.toString();
    }
}
