/*
 * RxJava observer with empty subscribe and complete callbacks, so subclasses supply only onNext
 * and onError.
 */
package app.brainteaser.core.presenter.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
