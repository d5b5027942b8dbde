package app.session.rx;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

/** The holder that the app's user, vehicle and company stores hand their loads through. */
public class ValueHolderTest {

    /** Two screens observe before the first load ends: each gets the loaded item once. */
    @Test
    public void earlyObserversGetEachLoadedItemOnce() {
        TestScheduler scheduler = new TestScheduler();
        ValueHolder<String> holder = new ValueHolder<>(Observable.just("cars"), scheduler);
        TestObserver<String> first = holder.observe().test();
        TestObserver<String> second = holder.observe().test();

        scheduler.triggerActions();

        first.assertValues("cars");
        second.assertValues("cars");
    }
}
