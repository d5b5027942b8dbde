/*
 * Wires the credit request flow for one activity scope. It binds the credit service and a single
 * shared CreditDetailsViewModel. It also supplies the flow's screens (brand list, available cars,
 * vehicle details, initial payment input and success result) through nested providers. Each
 * provider builds an anonymous subclass of a generic screen type. That subclass logs analytics and
 * hands data loading and navigation to the shared view model, which the providers call router.
 * Separate member injectors fill each provider's fields before get() runs.
 */
package app.credit.injection;

import android.content.Context;

import app.resources.AppIntegers;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.base2.BaseScreen;
import app.ui.base2.InputValidationViewModel;
import app.di.modules.activity.ActivityModule;
import app.price.format.PriceFormatter;
import app.booking.select.AbstractServiceResultScreen;
import app.booking.select.BrandListBase;
import app.booking.select.CatalogListBase;
import app.catalog.vehicle.base.CatalogVehicleViewModel;
import credit.data.CreditService;
import credit.data.CreditServiceImpl;
import app.credit.dealerselect.CreditDetailsViewModel;
import app.credit.dealerselect.DealerSelectScreen;
import credit.flow.CreditFlowFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import io.reactivex.Observable;

import javax.inject.Provider;

import java.util.List;

public class CreditModule extends ActivityModule {

    public CreditModule(BaseActivity activity) {
        super(activity);

        // Within this module's scope, every CreditService lookup returns one CreditServiceImpl.
        // CreditDetailsViewModel is likewise created once, so all the screens below share the same
        // router instance and its state.
        bind(CreditService.class).to(CreditServiceImpl.class).singletonInScope();
        bind(CreditDetailsViewModel.class).singletonInScope();

        // These bindings go through provider classes, so each lookup of the base type gets what
        // the provider's get() returns, which is a new screen object per call.
        bind(BrandListBase.class).toProvider(SelectBrandProvider.class);
        bind(CatalogListBase.class).toProvider(AvailableCarsProvider.class);
        bind(CatalogVehicleViewModel.class).toProvider(RequestCreditProvider.class);
        bind(BaseDealerSearchFragment.class).to(DealerSelectScreen.class);

        bind(InputValidationViewModel.class).toProvider(CreditPaymentProvider.class);
        bind(AbstractServiceResultScreen.class).toProvider(CreditSuccessProvider.class);
        // Unlike the screens above, a single CreditFlowFragment is kept for the whole scope.
        bind(CreditFlowFragment.class).singletonInScope();
    }


    /**
     * SelectBrandMembersInjector sets these package-private fields, and get() reads them, so
     * injection must come first.
     */
    static class SelectBrandProvider implements Provider<BrandListBase> {

        BaseActivity activity;
        CreditService repository;
        CreditDetailsViewModel router;
        AnalyticsTracker analytics;

        @Override
        public BrandListBase get() {

            return new BrandListBase(activity) {

                {
                    // The instance initializer runs on every get(), so the screen-opened event
                    // fires once per screen object built.
                    analytics.logEvent(ResourceIds.Credit_SelectBrand_ScreenOpened);
                }

                @Override
                public Observable<List<Brand>> getData() {
                    // The service result is converted with toObservable to match the Observable
                    // return type of getData.
                    return repository.getBrands().toObservable();
                }

                @Override
                public void setup() {
                    router.onBack();
                }

                @Override
                public void onItemClick(Brand b) {
                    // The selection event is logged before the brand is handed to the router.
                    analytics.logEvent(ResourceIds.Credit_SelectBrand_BrandSelected);
                    router.selectBrand(b);
                }
            };
        }
    }

    /**
     * AvailableCarsMembersInjector sets these fields. The formatter is passed straight to
     * CatalogListBase.
     */
    static class AvailableCarsProvider implements Provider<CatalogListBase> {

        BaseActivity activity;
        PriceFormatter catalogFormatter;
        CreditDetailsViewModel router;
        AnalyticsTracker analytics;

        @Override
        public CatalogListBase get() {

            return new CatalogListBase(activity, catalogFormatter) {

                {
                    analytics.logEvent(ResourceIds.Credit_AvailableCars_ScreenOpened);
                }

                @Override
                public Observable<List<CatalogVehicle>> getData() {
                    // The vehicle list is loaded through the shared router, not the credit
                    // service, so the router decides what is listed.
                    return router.loadCatalogVehicles();
                }

                @Override
                public BaseScreen.BackAction getBackAction() {
                    return BaseScreen.BackAction.CLOSE;
                }

                @Override
                public void setup() {
                    analytics.logEvent(ResourceIds.Credit_AvailableCars_BackButtonPushed);
                    router.onBack();
                }

                @Override
                public void onItemClick(CatalogVehicle v) {
                    analytics.logEvent(ResourceIds.Credit_AvailableCars_CarSelected);
                    router.selectCatalogVehicle(v);
                }
            };
        }
    }

    /**
     * RequestCreditMembersInjector sets these fields before get() is called.
     */
    static class RequestCreditProvider implements Provider<CatalogVehicleViewModel> {

        BaseActivity activity;
        PriceFormatter catalogFormatter;
        CreditService repository;
        CreditDetailsViewModel router;

        @Override
        public CatalogVehicleViewModel get() {
            return new CatalogVehicleViewModel(activity, catalogFormatter) {

                @Override
                protected Observable<CatalogVehicleFull> fetchVehicleFull(CatalogVehicle item) {
                    // Full details are fetched by vehicle id from the credit service each time
                    // this screen asks for them.
                    return repository
                            .getVehicle(item.getId())
                            .toObservable();
                }

                @Override
                public void onStart() {
                    router.next();
                }

                @Override
                public boolean canShare() {
                    return false;
                }

                @Override
                public String getScreenTitle() {
                    return getContext().getString(ResourceIds.request_credit);
                }
            };
        }
    }

    /**
     * CreditPaymentMembersInjector sets these fields. The context is used for the integer and
     * string resources below.
     */
    static class CreditPaymentProvider implements Provider<InputValidationViewModel> {

        Context context;
        CreditDetailsViewModel router;

        @Override
        public InputValidationViewModel get() {
            return new InputValidationViewModel() {

                @Override
                public void onSubmit() {
                    // Submit and close both store the typed text in the router and then show
                    // details, so closing keeps the entered amount just as submitting does.
                    router.setAmountText(getInput());
                    router.showDetails();
                }

                @Override
                public int getLayoutId() {
                    return context.getResources().getInteger(AppIntegers.credit_max_length);
                }

                @Override
                public int getFooterLayoutId() {
                    return ResourceIds.credit_initial_payment;
                }

                @Override
                public void onClose() {
                    router.setAmountText(getInput());
                    router.showDetails();
                }

                @Override
                public String getTitle() {
                    // The title embeds the amount text last stored in the router, so after a
                    // submit or close it shows what was typed.
                    return context.getString(ResourceIds.credit_initial_payment_amount, router.amountText());
                }

                @Override
                public int getInputType() {
                    return 2;
                }
            };
        }
    }

    /**
     * CreditSuccessMembersInjector sets these fields before get() is called.
     */
    static class CreditSuccessProvider implements Provider<AbstractServiceResultScreen> {

        BaseActivity activity;
        CreditDetailsViewModel router;
        AnalyticsTracker analytics;

        @Override
        public AbstractServiceResultScreen get() {
            return new AbstractServiceResultScreen(activity) {

                {
                    analytics.logEvent(ResourceIds.Credit_Success_ScreenOpened);
                }

                @Override
                public void checkDetails() {
                    router.checkDetails();
                }

                @Override
                public void onDone() {
                    // The OK event is logged before router.stop().
                    analytics.logEvent(ResourceIds.Credit_Success_OKButtonPushed);
                    router.stop();
                }

                @Override
                public int getIconResId() {
                    return DrawableIds.ic_big_credit_sent;
                }
            };
        }
    }
}
