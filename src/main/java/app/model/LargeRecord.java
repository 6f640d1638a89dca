package app.model;

import java.io.Serializable;

/**
 * Serializable holder of two ints and eleven strings. The no-arg constructor sets every string to
 * "" and both ints to 0, so nothing starts null.
 */
public class LargeRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private int number, count;
    private String title, subtitle, author, publisher, location, date, tag, status, extra, notes, reference;

    public LargeRecord() {
        this.number = 0;
        this.title = "";
        this.subtitle = "";
        this.author = "";
        this.publisher = "";
        this.count = 0;
        this.date = "";
        this.location = "";
        this.notes = "";
        this.status = "";
        this.tag = "";
        this.extra = "";
        this.reference = "";
    }

    /**
     * Argument order differs from the field declarations: count comes between publisher and date,
     * then location, notes, status, tag, extra and reference. Since ten arguments are adjacent
     * strings, a swapped pair still compiles and silently lands in the wrong field.
     */
    public LargeRecord(
        int number,
        String title,
        String subtitle,
        String author,
        String publisher,
        int count,
        String date,
        String location,
        String notes,
        String status,
        String tag,
        String extra,
        String reference) {
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.publisher = publisher;
        this.count = count;
        this.date = date;
        this.location = location;
        this.notes = notes;
        this.status = status;
        this.tag = tag;
        this.extra = extra;
        this.reference = reference;
    }

    /**
     * Every field is a primitive or an immutable string, so this copy can be changed freely
     * without touching the source record.
     */
    public LargeRecord(LargeRecord record) {
        this.number = record.number;
        this.title = record.title;
        this.subtitle = record.subtitle;
        this.author = record.author;
        this.publisher = record.publisher;
        this.count = record.count;
        this.date = record.date;
        this.location = record.location;
        this.notes = record.notes;
        this.status = record.status;
        this.tag = record.tag;
        this.extra = record.extra;
        this.reference = record.reference;
    }

    public String getNotes() {
        return notes;
    }

    public int getCount() {
        return count;
    }

    public int getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getExtra() {
        return extra;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLocation() {
        return location;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getReference() {
        return reference;
    }

    public String getTag() {
        return tag;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Prints fields in constructor argument order, not field declaration order. Any null
        // string prints as "null", and commas inside values make the output ambiguous to split.
        return number
            + ", "
            + title
            + ", "
            + subtitle
            + ", "
            + author
            + ", "
            + publisher
            + ", "
            + count
            + ", "
            + date
            + ", "
            + location
            + ", "
            + notes
            + ", "
            + status
            + ", "
            + tag
            + ", "
            + extra
            + ", "
            + reference;
    }
}
