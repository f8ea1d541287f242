/*
 * Plain holder for one book row, read by BooksAdapter and its click listeners.
 */
package ui;

public final class BookEntry {
    public String bookTitle;
    public String writerName;
    public String englishTitle;
    public String englishWriter;
    public String genre;
    public String category;
}
