package app.scorechart.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Custom scope annotation kept at runtime so the injector can read it.
 */
@javax.inject.Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DrivingEfficiencyScope {
}
