package app.carform.presenter;

import e.a.x.b_2;
import e.a.x.c_2;

/**
 * Keeps every subscription made by a presenter so onDestroy can drop them all together.
 */
public class BasePresenter {

	protected final b_2 disposables = new b_2();

	public void onDestroy() {
		disposables.c();
	}

	public void registerDisposable(c_2... disposable) {
		disposables.a(disposable);
	}

}
