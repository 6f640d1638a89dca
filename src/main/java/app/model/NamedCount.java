/*
 * Pairs a name with an integer count as a mutable serializable value.
 */
package app.model;

import java.io.Serializable;

public class NamedCount implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private int count;

    public NamedCount() {
        this.name = "";
        this.count = 0;
    }

    /**
     * Both fields are immutable or primitive, so the copy is independent; namedCount must not be
     * null.
     */
    public NamedCount(NamedCount namedCount) {
        this.name = namedCount.name;
        this.count = namedCount.count;
    }

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Example: ("a", 3) prints "a, 3".
        return name + ", " + count;
    }
}
