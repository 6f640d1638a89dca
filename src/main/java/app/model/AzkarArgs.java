package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable arguments of an azkar detail screen, passed as "arg_azkar_detail": the results list
 * and the index of the entry to show in it. The no-arg constructor gives zeros, false, empty
 * strings and an empty list.
 */
public class AzkarArgs implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mode, index;
    private boolean premium;
    private String title, language, parentSource;
    private ArrayList<SurahEntry> results;

    public AzkarArgs() {
        this.mode = 0;
        this.index = 0;
        this.premium = false;
        this.title = "";
        this.language = "";
        this.parentSource = "";
        this.results = new ArrayList<>();
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SurahEntry> getResults() {
        return results;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setParentSource(String parentSource) {
        this.parentSource = parentSource;
    }

    /**
     * The list is kept as passed in, not copied.
     */
    public void setResults(ArrayList<SurahEntry> results) {
        this.results = results;
    }
}
