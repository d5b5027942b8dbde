/*
 * Lets a text search test an item; each implementation decides what counts as containing the
 * sequence.
 */
package app.core2;

/**
 * Something a text search can match: true when it contains the searched text.
 */
public interface Searchable {

    boolean contains(String sequence);
}
