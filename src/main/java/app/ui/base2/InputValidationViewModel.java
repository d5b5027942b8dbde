package app.ui.base2;

import android.text.InputType;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.session.rx.LiveDataRx;

import e.a.m_2;
import e.a.y.f_2;

/**
 * Tracks text input and publishes whether it is valid; init must be called before observeValid
 * emits.
 */
public abstract class InputValidationViewModel extends BaseViewModel {

    private ObservableField<String> inputValue = new ObservableField<>("");
    private e.a.f0.a_2<Boolean> validSubject = e.a.f0.a_2.p();

    /**
     * Default rule: any non-empty text is valid.
     */
    protected boolean isValid(String s) {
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
        // The hint is placed into the field as its initial value, so it is validated like typed
        // input.
        if (getHint() != null) {
            inputValue.set(getHint());
        }
        registerDisposable(
            LiveDataRx.fromObservableField(inputValue)
                .a(e.a.w.c.a_2.a())
                .a((e.a.y.l_2<String, Boolean>) this::isValid)
                .a((f_2<Boolean>) validSubject::b, (f_2<Throwable>) l.a.a_2::a)
        );
    }

    public abstract String getTitle();

    public abstract int getLayoutId();

    public abstract int getFooterLayoutId();

    public ObservableField<String> getInputField() {
        return inputValue;
    }

    public m_2<Boolean> observeValid() {
        return this.validSubject;
    }

    public abstract void onSubmit();

    public abstract void onClose();

}
