/*
 * Drives a single text-input screen. The bound ObservableField holds the text, and init routes its
 * changes through isValid into a BehaviorSubject that observeValid exposes, so a late subscriber
 * immediately gets the latest validity. Nothing is emitted until init has been called.
 */
package app.ui.base2;

import android.text.InputType;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.session.rx.LiveDataRx;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class InputValidationViewModel extends BaseViewModel {

    private ObservableField<String> inputValue = new ObservableField<>("");
    private io.reactivex.subjects.BehaviorSubject<Boolean> validSubject = io.reactivex.subjects.BehaviorSubject.create();

    protected boolean isValid(String s) {
        // By default, null or empty text is invalid and anything else is valid; subclasses can
        // override this rule.
        return !TextUtils.isEmpty(s);
    }

    public String getHint() {
        return null;
    }

    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    public String getInput() {
        return inputValue.get();
    }

    public void init() {
        if (getHint() != null) {
            // A non-null hint becomes the field's initial text, not just a placeholder.
            inputValue.set(getHint());
        }
        // Registered so that onDestroy stops validation; errors in the stream are only logged.
        registerDisposable(
            LiveDataRx.fromObservableField(inputValue)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map((io.reactivex.functions.Function<String, Boolean>) this::isValid)
                .subscribe((Consumer<Boolean>) validSubject::onNext, (Consumer<Throwable>) timber.log.Timber::d)
        );
    }

    public abstract String getTitle();

    public abstract int getLayoutId();

    public abstract int getFooterLayoutId();

    public ObservableField<String> getInputField() {
        return inputValue;
    }

    public Observable<Boolean> observeValid() {
        return this.validSubject;
    }

    public abstract void onSubmit();

    public abstract void onClose();

}
