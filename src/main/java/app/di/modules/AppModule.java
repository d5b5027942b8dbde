/*
 * Registers the application-wide bindings: the application object under three types, preferences,
 * navigation from one Cicerone instance, analytics, configuration, resources, crypto, and the map
 * and geocoder services. Nested providers build the values that need work: parsing a raw JSON
 * resource, choosing an XmlConfig implementation from a string resource, or loading map classes by
 * reflection. The matching members injectors fill the providers' fields, looking up the Context by
 * the same name this module gives it.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.R;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsProviders;
import app.analytics.AnalyticsTracker;
import app.analytics.ResourceAnalyticsTracker;
import app.core.MainApplication;
import app.core2.MeasurementConverter;
import app.core2.PrefsUtil;
import app.core2.RsaKeyStore;
import app.di.ModuleMarker;
import app.di.RebindableModule;
import app.navigation.RouterFactory;
import app.navigation.ScreenPresenter;
import app.session.io.IoUtils;
import app.ui.geo.Builder;
import app.ui.geo.Geocoder;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.ContextXmlConfig;
import com.ralvadex.dm.lib.commons.config.ProtectedXmlConfig;
import com.ralvadex.dm.lib.commons.config.XmlConfig;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.MapBuilder;
import com.ralvadex.dm.lib.commons.map.MarkerDelegate;
import com.ralvadex.dm.lib.commons.sidebar.SidebarFeatureToggle;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.CryptoHelper;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.CryptoHelperFactory;

import java.io.IOException;
import java.lang.reflect.Constructor;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import toothpick.config.Binding;

public class AppModule extends RebindableModule {

	/**
	 * Created once per module. The router and the navigator holder bound below both come from this
	 * instance, which is what links commands sent through the router to the navigator set on the
	 * holder.
	 */
	private final Cicerone<ScreenPresenter> presenterHolder;

	public AppModule(MainApplication app) {
		presenterHolder = Cicerone.create(new ScreenPresenter());

		// The Context is bound under the ModuleMarker name. The members injectors look it up with
		// the string "app.di.ModuleMarker", so this name and that string must stay in step.
		Binding<Context> contextBinding = bind(Context.class);
		contextBinding.withName(ModuleMarker.class);
		contextBinding.toInstance(app);

		bind(Application.class).toInstance(app);
		bind(MainApplication.class).toInstance(app);

		// PrefsUtil.getPreferences serves as the provider. providesSingletonInScope keeps its
		// first result for the scope.
		bind(SharedPreferences.class).toProviderInstance(PrefsUtil::getPreferences).providesSingletonInScope();
		// Bound to itself, with no scope call here.
		bind(RsaKeyStore.class);

		bind(ScreenPresenter.class).toInstance(presenterHolder.getRouter());
		bind(NavigatorHolder.class).toInstance(presenterHolder.getNavigatorHolder());
		bind(RouterFactory.class).singletonInScope();

		bind(AnalyticsConfig.class).toInstance(new AnalyticsConfig());
		// Bound to its own class but made a singleton, which AppLoggerProvider then reads.
		bind(AnalyticsProviders.class).to(AnalyticsProviders.class).singletonInScope();
		// AppLoggerProvider combines Application and AnalyticsProviders, and the resulting tracker
		// is kept once per scope.
		bind(AnalyticsTracker.class).toProvider(AppLoggerProvider.class).providesSingletonInScope();

		bind(SidebarFeatureToggle.class).toInstance(new SidebarFeatureToggle());

		bind(MeasurementConverter.class).singletonInScope();
		// AppConfig is read from the raw JSON resource once per scope. On a read or parse failure
		// the provider's get returns null.
		bind(AppConfig.class).toProvider(AppConfigProvider.class).providesSingletonInScope();
		bind(AppResources.class).to(ContextResources.class).singletonInScope();
		// Unlike the neighbouring providers, this one has no singleton call, so this binding does
		// not cache the CryptoHelper.
		bind(CryptoHelper.class).toProvider(CryptoHelperProvider.class);

		bind(XmlConfig.class).toProvider(XmlConfigProvider.class).providesSingletonInScope();

		// These two bindings are kept in protected methods so a subclass can replace them. They
		// run from this constructor, before any subclass constructor body.
		bindMapView();
		bindGeocoder();
	}

	protected void bindGeocoder() {
		bind(Geocoder.class)
				.toProvider(GeocoderProvider.class)
				.providesSingletonInScope();
	}

	protected void bindMapView() {
		bind(MapFactory.class)
				.toProvider(MapViewProvider.class)
				.providesSingletonInScope();
	}

	public static class XmlConfigProvider implements Provider<XmlConfig> {

		@ModuleMarker
		Context context;

		@Override
		public XmlConfig get() {
			// An empty auth-name string resource selects ContextXmlConfig. Any other value selects
			// ProtectedXmlConfig.
			if (context.getString(R.string.app_settings_auth_name).isEmpty()) {
				return new ContextXmlConfig(context);
			} else {
				return new ProtectedXmlConfig(context);
			}
		}
	}

	static class CryptoHelperProvider implements Provider<CryptoHelper> {

		@Override
		public CryptoHelper get() {
			return CryptoHelperFactory.create();
		}
	}

	static class AppConfigProvider implements Provider<AppConfig> {

		@ModuleMarker
		Context context;

		@Override
		public AppConfig get() {
			try {
				// Reads the whole raw appconfig resource into a string and parses it. Only its
				// "app" object goes to AppConfig, so a file without that key throws JSONException
				// and ends in the null return.
				JSONObject appjson = new JSONObject(IoUtils.readAll(
						context.getResources().openRawResource(R.raw.appconfig)));

				return new AppConfig(appjson.getJSONObject("app"));
			} catch (JSONException | IOException e) {
				// Failures are only logged at debug level, so a missing or malformed file reaches
				// AppConfig consumers as null rather than as an exception.
				timber.log.Timber.d(e);
				return null;
			}
		}
	}

	static class AppLoggerProvider implements Provider<AnalyticsTracker> {

		Application application;
		AnalyticsProviders loggerConfig;

		@Override
		public AnalyticsTracker get() {
			// The tracker gets the application's resources and the value of loggerConfig.get().
			return new ResourceAnalyticsTracker(application.getResources(), true,
					loggerConfig.get());
		}
	}

	static class GeocoderProvider implements Provider<Geocoder> {

		@ModuleMarker
		Context context;
		XmlConfig xmlConfig;

		@Override
		public Geocoder get() {
			// Mapbox implementation is loaded by reflection; null when unavailable
			try {
				// The builder class is looked up by name and needs a public (Context, String)
				// constructor. The String argument is the access token from XmlConfig.
				Constructor<?> constructor = Class.forName("com.ralvadex.mapbox.geocoding.MapboxGeocodingBuilder")
						.getConstructor(Context.class, String.class);
				Builder builder = (Builder) constructor
						.newInstance(context, xmlConfig.getMapboxAccessToken());
				return builder.build();
			} catch (Exception e) {
				// Catching Exception also covers a failed cast to Builder and errors from build(),
				// not only reflection failures.
				timber.log.Timber.d(e);
				return null;
			}
		}
	}

	static class MapViewProvider implements Provider<MapFactory> {

		XmlConfig xmlConfig;

		@Override
		public MapFactory get() {
			// Mapbox implementations are loaded by reflection; null when unavailable
			return new MapFactory() {
				// Each call repeats the reflective lookup and makes a new builder. Only the
				// MapFactory itself is cached by the singleton binding.
				@Override
				public MapBuilder getMapBuilder() {
					try {
						// Needs a public constructor that takes only the access-token String.
						Constructor<?> constructor = Class.forName("com.prisator.mapbox.MapboxViewBuilder")
								.getConstructor(String.class);
						return (MapBuilder) constructor
								.newInstance(xmlConfig.getMapboxAccessToken());
					} catch (Exception e) {
						timber.log.Timber.d(e);
						return null;
					}
				}

				@Override
				public MarkerDelegate getMarkerDelegate() {
					try {
						// Uses the no-argument constructor of the marker options class, looked up
						// again on every call.
						return (MarkerDelegate) Class.forName("com.prisator.mapbox.MapboxMarkerOptions")
								.newInstance();

					} catch (Exception e) {
						// Covers a class that cannot be found or instantiated and a failed cast to
						// MarkerDelegate.
						timber.log.Timber.d(e);
						return null;
					}
				}
			};
		}
	}
}
