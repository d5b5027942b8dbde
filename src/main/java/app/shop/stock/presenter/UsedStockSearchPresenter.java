/*
 * Presenter for used stock that adds observeBrandModels. While that subscription is active, it
 * reloads the model list whenever the brand changes, selects a model automatically, and keeps the
 * search form stream running so forms are fetched and applied.
 */
package app.shop.stock.presenter;

import app.shop.stock.StockRepository;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UsedStockSearchPresenter extends StockSearchPresenter {
    public UsedStockSearchPresenter(StockRepository repository, DealersRepository dealersRepository, NscIdProvider nscIdProvider) {
        super(repository, dealersRepository, nscIdProvider);
    }

    @Override
    public StockType getStockType() {
        return StockType.USED;
    }

    public io.reactivex.disposables.Disposable observeBrandModels() {
        CompositeDisposable cd = new CompositeDisposable();

        // Models are reloaded only when the brand id changes, and switchMap discards the request
        // for a brand that has since been replaced.
        cd.addAll(getSearchParamsObservable()
                .filter(p -> p.getBrand() != null)
                .distinctUntilChanged(p -> p.getBrand().getId())
                .switchMap(params -> repository.getStockBrandModels(getStockType(), params.getBrand().getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(modelStatistics -> {
                            //select the first model from the list by default
                            if (!modelStatistics.isEmpty()) {
                                // The first model is the default, but a previously selected model
                                // that is in the list takes its place. With [A, B, C] and B
                                // selected, B is picked; an empty list selects nothing.
                                ModelStatistics selected = modelStatistics.get(0);

                                //select last selected if in list
                                if (params.getModel() != null) {
                                    for (ModelStatistics m : modelStatistics) {
                                        if (m.equals(params.getModel())) {
                                            selected = m;
                                        }
                                    }
                                }

                                // selectModel emits new params that return to this chain but are
                                // dropped by distinctUntilChanged, since the brand id is
                                // unchanged; a newly chosen model also triggers a form load.
                                selectModel(selected);
                            }
                        })
                        .toObservable()
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(),
                getSearchFormObservable().subscribe());

        // Disposing the returned composite stops both subscriptions.
        return cd;
    }
}
