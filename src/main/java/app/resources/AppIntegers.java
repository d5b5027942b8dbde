/*
 * Holds one integer resource id as a compile-time constant that code can reference by name.
 */
package app.resources;

/**
 * Generated integer resource ids (type 0x0b); res/values/public.xml pins them.
 */
public final class AppIntegers {

  public static final int credit_max_length = 0x7f0b0000;

}
