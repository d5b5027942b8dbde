package app.permission;

/**
 * Result of "permission requesting" process.
 * See {@link Permissions#requestPermission(android.app.Activity, String)}
 **/
public enum PermissionResult {
  /**
   * Permission is granted, nice.
   **/
  GRANTED,
  /**
   * Permission is denied, but we can request permission again.
   **/
  DENIED,
  /**
   * Permission is denied and Android Runtime tell us that we can't request permission again.
   * Ask user to go to the settings and manually grant needed permission.
   **/
  BLOCKED_OR_NEVER_ASKED
}
