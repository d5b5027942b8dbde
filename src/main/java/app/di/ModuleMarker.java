package app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Binding name for the context; injectors look it up by this class's name.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleMarker {
}
