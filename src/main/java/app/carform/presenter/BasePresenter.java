/*
 * Gives presenters one CompositeDisposable for their subscriptions, which onDestroy disposes
 * together while leaving the container usable.
 */
package app.carform.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter {

	protected final CompositeDisposable disposables = new CompositeDisposable();

	public void onDestroy() {
		disposables.clear();
	}

	public void registerDisposable(Disposable... disposable) {
		disposables.addAll(disposable);
	}

}
