// Small working replacement for the ru.terrakok.cicerone navigation library (its package is not
// served by Maven Central; cicerone 7 is another package). Only what the app calls: a router
// turns calls into commands and hands them to the current navigator, buffering while none is set.
package ru.terrakok.cicerone;

/** Holds one router and the navigator holder that its commands go through. */
public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }

    public static Cicerone<Router> create() {
        return create(new Router());
    }

    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }
}
