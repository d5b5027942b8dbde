package app.auth.flow;

/**
 * Marker interface implemented by every auth flow.
 */
public interface AuthFlowStep {
}
