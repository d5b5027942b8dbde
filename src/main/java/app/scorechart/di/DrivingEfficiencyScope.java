package app.scorechart.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Custom scope annotation kept at runtime so the injector can read it; also the qualifier that
 * names the route id binding of the route efficiency screen.
 */
@javax.inject.Scope
@javax.inject.Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DrivingEfficiencyScope {
}
