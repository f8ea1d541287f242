package ui;

/**
 * Data of one entry in the pages list.
 */
public final class PageEntry {
    /**
     * Shown as the row text and passed on when the page opens.
     */
    public String title;
    public String id;
    public String detail;

}
