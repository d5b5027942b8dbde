/*
 * An empty abstract class with no fields or methods to inherit.
 */
package app.core;

public abstract class PushNotificationBase {
}
