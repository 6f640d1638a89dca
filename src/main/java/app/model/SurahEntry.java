package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one azkar row. The no-arg constructor gives zero numbers and empty
 * strings; the full constructor stores whatever it gets, null included.
 */
public class SurahEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id, order;
    private String englishTitle, urduTitle, arabic, englishTrans, urduTrans, audioUrl, videoUrl, category;

    public SurahEntry() {
        this.id = 0;
        this.order = 0;
        this.englishTitle = "";
        this.urduTitle = "";
        this.arabic = "";
        this.englishTrans = "";
        this.urduTrans = "";
        this.audioUrl = "";
        this.videoUrl = "";
        this.category = "";
    }

    /**
     * Argument order follows the columns of the azkar table, so a row read with SELECT * maps
     * straight onto it. The category is the table's prefix column, such as "QAR".
     */
    public SurahEntry(
        int id,
        int order,
        String englishTitle,
        String urduTitle,
        String arabic,
        String englishTrans,
        String urduTrans,
        String audioUrl,
        String videoUrl,
        String category) {
        this.id = id;
        this.order = order;
        this.englishTitle = englishTitle;
        this.urduTitle = urduTitle;
        this.arabic = arabic;
        this.englishTrans = englishTrans;
        this.urduTrans = urduTrans;
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getUrduTitle() {
        return urduTitle;
    }

    public String getArabic() {
        return arabic;
    }

    public String getEnglishTrans() {
        return englishTrans;
    }

    public String getUrduTrans() {
        return urduTrans;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCategory() {
        return category;
    }
}
