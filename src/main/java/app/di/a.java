package app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import f.a.b_2;

/**
 * Binding name for the context; injectors look it up by this class's name.
 */
@b_2
@Retention(RetentionPolicy.RUNTIME)
public @interface a {
}
