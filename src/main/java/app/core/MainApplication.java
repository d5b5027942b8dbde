/*
 * Process-wide Android Application whose onCreate sets up date/time support, preferences, the
 * cache, logging and crash reporting, then opens a Toothpick scope keyed by this instance,
 * installs four modules from a ScreenFactory and injects its own fields. Those injected fields
 * back the later onCreate steps and the delegating methods, so nothing that reads them may run
 * before injection. A static instance exposes the app, and several getters reopen the same scope
 * on each call to resolve single bindings.
 */
package app.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import app.analytics.AnalyticsTracker;
import app.cache.db.CacheManager;
import app.core2.AppPreferences;
import app.core2.AppSession;
import app.core2.PushRegistration;
import app.di.ScreenFactory;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Map;

import serverconfig.sync.AppStatusChecker;
import timber.log.Timber;
import toothpick.Scope;
import toothpick.Toothpick;

public class MainApplication extends Application   {
  private Scope appScope;
  AppSession sessionManager;
  PushNotificationHandler notificationHandler;
  Picasso picasso;
  okhttp3.OkHttpClient fullClient;
  UserStore userStore;
  RccApi apiRemoto;
  /**
   * Set in onCreate; getApp, getStaticContext and getProxy see null before that.
   */
  private static MainApplication instance;
  /**
   * Built lazily by getProxy rather than in onCreate.
   */
  private com.danikula.videocache.HttpProxyCacheServer proxy;
  private com.danikula.videocache.HttpProxyCacheServer createProxy() {
    return new com.danikula.videocache.HttpProxyCacheServer(this);
  }
  protected AnalyticsTracker analytics;

  private ScreenFactory modulesProvider;

  /**
   * Empty hook for subclasses to override; onCreate runs it after the cache is initialised and
   * before logging and crash reporting are set up.
   */
  protected void setupHooks() {
  }

  // Errors RxJava could not deliver: I/O failures and interrupts are ignored,
  // programming errors go to the thread's uncaught exception handler.
  private void setupRxErrorHandler() {
    RxJavaPlugins.setErrorHandler(throwable -> {
      // Unwrapping once lets the cause decide the branch; a null cause matches none of the checks
      // and falls through to the log call.
      if (throwable instanceof UndeliverableException) {
        throwable = throwable.getCause();
      }
      if ((throwable instanceof IOException)) {
        return;
      }
      if (throwable instanceof InterruptedException) {
        return;
      }
      if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
        Thread.currentThread().getUncaughtExceptionHandler()
            .uncaughtException(Thread.currentThread(), throwable);
        return;
      }
      if (throwable instanceof IllegalStateException) {
        Thread.currentThread().getUncaughtExceptionHandler()
            .uncaughtException(Thread.currentThread(), throwable);
        return;
      }
      // With only the silent tree from setupLogging planted, this message is dropped unless
      // another tree is planted.
      Timber.e(throwable, "Undeliverable exception received, not sure what to do.");
    });
  }

  public static MainApplication getApp() {
    return instance;
  }

  public static com.danikula.videocache.HttpProxyCacheServer getProxy() {
    MainApplication app = MainApplication.getApp();
    // The first call creates the proxy and stores it on the app, and later calls return the stored
    // one. It needs onCreate to have run, since the result of getApp() is dereferenced.
    return app.proxy == null ? (app.proxy = app.createProxy()) : app.proxy;
  }

  public static Context getStaticContext() { return instance; }

  public AnalyticsTracker getAnalytics() {
    return analytics;
  }

  protected ScreenFactory createModulesProvider() {
    return new ScreenFactory();
  }

  // Plants a tree that discards all log output.
  protected void setupLogging() {
    Timber.plant(new Timber.Tree() {
      @Override
      protected void log(int priority, String tag, String message, Throwable t) {
      }
    });
  }


  @Override
  protected void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    // MultiDex.install needs the base context, so it must follow super.attachBaseContext.
    MultiDex.install(this);
  }

  public MainApi getApi() {
    // Toothpick.openScope(this) returns the scope already opened for this app in onCreate, so this
    // resolves from the installed modules.
    return Toothpick.openScope(this).getInstance(MainApi.class);
  }

  public RccApi getApiRemoto() {
    return apiRemoto;
  }

  public Scope getAppScope() {
    return appScope;
  }

  public String getEndPoint() {
    return Toothpick.openScope(this).getInstance(String.class, "end_point");
  }


  public Gson getGson() {
    return Toothpick.openScope(this).getInstance(Gson.class);
  }

  public ScreenFactory getModulesProvider() {
    return modulesProvider;
  }

  public AppStatusChecker getTechSupportStore() {
    return Toothpick.openScope(this).getInstance(AppStatusChecker.class);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Initialised first so date/time code used by later steps has its time-zone data.
    com.jakewharton.threetenabp.AndroidThreeTen.init(this);
    instance = this;
    // The provider must exist before installModules uses it below; subclasses can swap it through
    // createModulesProvider.
    modulesProvider = createModulesProvider();
    AppPreferences.Builder preferencesBuilder = new AppPreferences.Builder();
    preferencesBuilder.setContext(this);
    preferencesBuilder.setMode(0);
    preferencesBuilder.setName(getPackageName());
    preferencesBuilder.setUseDefault(true);
    preferencesBuilder.build();
    CacheManager.init(this);

    setupHooks();
    setupLogging();
    Fabric.with(this
            , new Crashlytics()
            , new com.crashlytics.android.answers.Answers()
    );
    appScope = Toothpick.openScope(this);

    // Modules must be installed before Toothpick.inject so the field bindings resolve.
    appScope.installModules(
            modulesProvider.createAppModule(this),
            modulesProvider.createApiModule(),
            modulesProvider.createRepositoryModule(),
            modulesProvider.createNewsFeedPresenter());

    Toothpick.inject(this, appScope);

    // Needs the fields set by the inject call above; Picasso also accepts a singleton only once
    // per process.
    startSession();
    Picasso.setSingletonInstance(picasso);

    setupRxErrorHandler();

    // Screen on/off broadcasts reach only receivers registered in code, hence registration here
    // rather than in the manifest; only screen-off is acted on.
    IntentFilter screenStateFilter = new IntentFilter();
    screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
    screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF );

    // Relays screen-off as a local broadcast inside the app.
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action == null) {
          return;
        }

        if(action.equals(Intent.ACTION_SCREEN_OFF)){
          Intent pendingBroadcast = new Intent();
          pendingBroadcast.setAction(Intent.ACTION_SCREEN_OFF);
          LocalBroadcastManager.getInstance(context).sendBroadcast(pendingBroadcast);
        }
      }
    };

    this.registerReceiver(mReceiver, screenStateFilter);


    pushSubscribe();

  }

  @Override
  public void onTerminate() {
    // Closes the cache before cancelling notifications; notificationHandler must already have been
    // injected.
    CacheManager.close();
    notificationHandler.cancelAllNotifications();
    super.onTerminate();
  }

  public void processNotification(Map<String, String> payload) {
    notificationHandler.onNotificationReceived(payload);
  }

  public void pushSubscribe() {
    if(UserStore.getInstance().isFullyAuthenticated()) {
      PushRegistration.registerPushToken(this);
    }
  }

  public void setBG(boolean isBG) {
    sessionManager.setBackground(isBG);
  }

  public void startSession() {
    // Delegates to markExit on the session; onCreate calls this right after injection, while
    // sessionManager is null before it.
    sessionManager.markExit();
  }
}
