/*
 * Registers the data layer: auth, profile, dealers, messages, settings and other repositories and
 * services. Three nested providers build nothing: each get returns the object already held in its
 * field. Asking for NscIdProvider, UserInteractor or DeviceStateIntercator therefore yields that
 * held object, and a singleton binding keeps the first result. EmployeeRepository alone uses
 * instancesInScope.
 */
package app.di.modules;

import app.agreement.service.AgreementService;
import app.agreement.service.AgreementServiceImpl;
import app.consents.data.ConsentsRepository;
import app.consents.data.ConsentsRepositoryImpl;
import app.device.settings.DeviceSettingsStore;
import app.device.settings.SettingsApi;
import app.di.RebindableModule;
import app.guest.data.CarDataSource;
import app.guest.data.CarDataSourceImpl;
import app.evvodex.data.EvvoDexRepository;
import app.evvodex.data.EvvoDexRepositoryImpl;
import app.rcc.api.RccApi;
import app.rcc.api.RccApiImpl;
import app.search.dealers.SearchRepository;
import app.search.dealers.SearchRepositoryImpl;
import app.services.timeslot.TimeSlotProvider;
import app.services.timeslot.TimeSlotSource;
import app.location.AuthSession;
import app.location.DefaultLocationSource;
import app.shop.stock.StockRepository;
import app.shop.stock.StockRepositoryImpl;
import app.telematics.feed.FeedDataSource;
import app.telematics.feed.FeedDataSourceImpl;
import app.units.UnitSettings;
import app.units.UnitSettingsImpl;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import c.c.a.a.w.l.inbox.repository.MessageRepositoryImpl;
import c.c.a.a.w.l.inbox.repository.SettingsRepository;
import c.c.a.a.w.l.inbox.repository.SettingsRepositoryImpl;
import devicestate.ui.DeviceStateManager;
import serverconfig.sync.ServerConfigSource;
import serverconfig.sync.ServerConfigSourceImpl;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.DefaultFingerprintHelper;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthRepoImpl;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepoImpl;
import com.ralvadex.dm.lib.features.auth.data.NationalStore;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepositoryImpl;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepositoryImp;
import com.ralvadex.dm.lib.features.health.repositories.HealthRepository;
import com.ralvadex.dm.lib.features.health.repositories.HealthRepositoryImpl;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepositoryImpl;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.repository.NewsRepositoryImpl;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserInteractor;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;
import com.ralvadex.dm.lib.features.profile.service.ProfileServiceImpl;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepositoryImpl;
import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

import javax.inject.Provider;

/**
 * Binds each interface to its implementation, most as singletons of the application scope.
 */
public class RepositoryModule extends RebindableModule {
	/**
	 * Every binding is registered when the module is constructed. With singletonInScope, the
	 * implementation is created on first request and then reused for the scope that holds this
	 * module.
	 */
	public RepositoryModule() {
		bind(AuthRepo.class).to(AuthRepoImpl.class).singletonInScope();
		bind(AuthUsersMeRepo.class).to(AuthUsersMeRepoImpl.class).singletonInScope();
		bind(ServerConfigSource.class).to(ServerConfigSourceImpl.class).singletonInScope();

		bind(CarDataSource.class).to(CarDataSourceImpl.class).singletonInScope();
		bind(ProfileService.class).to(ProfileServiceImpl.class).singletonInScope();
		bind(AuthSession.class).to(DefaultLocationSource.class).singletonInScope();
		bind(TimeSlotSource.class).to(TimeSlotProvider.class).singletonInScope();

		bind(HealthRepository.class).to(HealthRepositoryImpl.class).singletonInScope();
		bind(EvvoDexRepository.class).to(EvvoDexRepositoryImpl.class).singletonInScope();
		bind(MessageRepository.class).to(MessageRepositoryImpl.class).singletonInScope();
		bind(NewsRepository.class).to(NewsRepositoryImpl.class).singletonInScope();
		bind(AgreementService.class).to(AgreementServiceImpl.class).singletonInScope();

		// NscRepository is served by one NationalStore per scope. The next binding hands out
		// whatever NscRepository object its provider holds, also under NscIdProvider.
		bind(NscRepository.class).to(NationalStore.class).singletonInScope();
		bind(NscIdProvider.class).toProvider(NscIdProviderFactory.class).providesSingletonInScope();

		bind(SettingsApi.class).to(DeviceSettingsStore.class).singletonInScope();
		bind(FeedDataSource.class).to(FeedDataSourceImpl.class).singletonInScope();
		bind(DealersRepository.class).to(DealersRepositoryImpl.class).singletonInScope();

		bind(SettingsRepository.class).to(SettingsRepositoryImpl.class).singletonInScope();
		bind(RccApi.class).to(RccApiImpl.class).singletonInScope();

		bind(UnitSettings.class).to(UnitSettingsImpl.class).singletonInScope();
		bind(SearchRepository.class).to(SearchRepositoryImpl.class).singletonInScope();

		// instancesInScope resolves the implementation's dependencies in this module's scope but
		// makes a new EmployeeRepositoryImp for each injection, unlike the singletons around it.
		bind(EmployeeRepository.class).to(EmployeeRepositoryImp.class).instancesInScope();
		bind(ConsentsRepository.class).to(ConsentsRepositoryImpl.class).singletonInScope();
		bind(ProofOfOwnershipRepository.class).to(ProofOfOwnershipRepositoryImpl.class).singletonInScope();
		bind(MembershipRepository.class).to(MembershipRepositoryImpl.class).singletonInScope();
		bind(StockRepository.class).to(StockRepositoryImpl.class).singletonInScope();
		bind(FingerprintHelper.class).to(DefaultFingerprintHelper.class).singletonInScope();
		// DealerService2 requests receive a single DealerRepository per scope.
		bind(DealerService2.class).to(DealerRepository.class).singletonInScope();
		// These last two go through providers that return an existing object.
		// providesSingletonInScope keeps the first result of get for the scope.
		bind(UserInteractor.class).toProvider(UserInteractorProvider.class).providesSingletonInScope();
		bind(DeviceStateIntercator.class).toProvider(DeviceStateIntercatorProvider.class).providesSingletonInScope();
	}

	/**
	 * Returns the injected DeviceStateManager as the DeviceStateIntercator, so that class must be
	 * assignable to the interface. No new object is made.
	 */
	static class DeviceStateIntercatorProvider implements Provider<DeviceStateIntercator> {

		/**
		 * Set by DeviceStateMembersInjector.
		 */
		DeviceStateManager deviceStateInteractor;

		@Override
		public DeviceStateIntercator get() {
			return deviceStateInteractor;
		}
	}

	/**
	 * This is a Provider, not a Toothpick factory. Its get returns the nscRepository field, so
	 * NscRepository must also be assignable to NscIdProvider, and a null field gives a null
	 * result.
	 */
	static class NscIdProviderFactory implements Provider<NscIdProvider> {

		NscRepository nscRepository;


		@Override
		public NscIdProvider get() {
			return nscRepository;
		}
	}

	/**
	 * Returns the UserStore as the UserInteractor, so UserStore must be assignable to it.
	 * UserInteractorMembersInjector fills the field.
	 */
	static class UserInteractorProvider implements Provider<UserInteractor> {

		UserStore userStore;

		@Override
		public UserInteractor get() {
			return userStore;
		}
	}

}
