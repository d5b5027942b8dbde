/*
 * Declares an empty class with no fields or methods.
 */
package app.photo.scope;

public class ImageSelectorFeature {
}
