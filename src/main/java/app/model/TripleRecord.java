package app.model;

import java.io.Serializable;

/**
 * Serializable holder. The no-arg constructor gives 0 and empty strings rather than null.
 */
public class TripleRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private int number;
    private String name, label;

    public TripleRecord() {
        this.number = 0;
        this.name = "";
        this.label = "";
    }

    public TripleRecord(int number, String name, String label) {
        this.number = number;
        this.name = name;
        this.label = label;
    }

    /**
     * Fields are a primitive and immutable strings, so the copy is independent.
     */
    public TripleRecord(TripleRecord record) {
        this.number = record.number;
        this.name = record.name;
        this.label = record.label;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Null strings print as "null".
        return number + ", " + name + ", " + label;
    }
}
