/*
 * Toothpick factory that builds a UsedStockSearchPresenter from the StockRepository,
 * DealersRepository and NscIdProvider it gets from the scope it is given, which it also uses
 * unchanged as the target scope. It reports no scope or singleton annotation, so each
 * createInstance call makes a new presenter with its own search state.
 */
package app.shop.stock.presenter;

import app.shop.stock.StockRepository;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UsedStockSearchPresenterFactory implements Factory<UsedStockSearchPresenter> {
    @Override
    public UsedStockSearchPresenter createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        StockRepository stockRepository = targetScope.getInstance(StockRepository.class);
        DealersRepository dealersQuery = targetScope.getInstance(DealersRepository.class);
        NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);

        return new UsedStockSearchPresenter(stockRepository, dealersQuery, nscIdProvider);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
