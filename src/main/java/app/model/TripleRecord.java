/*
 * Holds a number, a name and a URL string as a mutable serializable value with empty, full and
 * copy constructors.
 */
package app.model;

import java.io.Serializable;

public class TripleRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int number;
    private String name, url;

    public TripleRecord() {
        this.number = 0;
        this.name = "";
        this.url = "";
    }

    public TripleRecord(int number, String name, String url) {
        this.number = number;
        this.name = name;
        this.url = url;
    }

    /**
     * Every field is an int or an immutable String, so the copy is independent; record must not be
     * null.
     */
    public TripleRecord(TripleRecord record) {
        this.number = record.number;
        this.name = record.name;
        this.url = record.url;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Example: (4, "n", "u") prints "4, n, u"; null strings print as "null".
        return number + ", " + name + ", " + url;
    }
}
