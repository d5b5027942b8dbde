/*
 * Two-method callback contract, save and cancel, with no arguments or results.
 */
package app.core2;

public interface EditActions {
    void save();
    void cancel();
}
