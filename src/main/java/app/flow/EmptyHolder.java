/*
 * Declares an empty class with no fields or methods.
 */
package app.flow;

public class EmptyHolder {
}
