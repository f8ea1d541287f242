package app.novels.ui;

/**
 * One PDF book as read from the database; fields may be null when a key is missing.
 */
public final class NovelItem {
    /**
     * Every field is a String, id included. Nothing here checks them, so readers must allow null
     * in any field.
     */
    public String id;
    public String novelNameUrdu;
    public String novelNameEnglish;
    public String writerNameUrdu;
    public String writerNameEnglish;
    public String fileType;
    public String genre;
    public String imageLink;
    public String pdfLink;
    public String appName;
    public String category;
}
