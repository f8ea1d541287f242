package app.menu;

/**
 * One category row; the name is the category's key in the database.
 */
public final class BookType {
    /**
     * No constructor: the name is set after creation and is null until then.
     */
    public String name;
}
