package app.model;

import java.io.Serializable;

/**
 * Serializable value holder. The no-arg constructor gives zero numbers and empty strings, never
 * null. The full constructor and setters accept null.
 */
public class DetailRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code, sortOrder;
    private String name, category, imageUrl, description;

    public DetailRecord() {
        this.code = 0;
        this.sortOrder = 0;
        this.name = "";
        this.category = "";
        this.imageUrl = "";
        this.description = "";
    }

    /**
     * Parameter order matches field declaration order, and toString prints in this same order.
     */
    public DetailRecord(int code, int sortOrder, String name, String category, String imageUrl, String description) {
        this.code = code;
        this.sortOrder = sortOrder;
        this.name = name;
        this.category = category;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    /**
     * Only primitives and immutable strings are copied, so later setter calls on either object
     * never affect the other.
     */
    public DetailRecord(DetailRecord record) {
        this.code = record.code;
        this.sortOrder = record.sortOrder;
        this.name = record.name;
        this.category = record.category;
        this.imageUrl = record.imageUrl;
        this.description = record.description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCode() {
        return code;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // A null string field prints as "null".
        return code + ", " + sortOrder + ", " + name + ", " + category + ", " + imageUrl + ", " + description;
    }
}
