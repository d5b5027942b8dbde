/*
 * Wires the app's networking into Toothpick. The constructor binds each type, some under a name
 * such as "end_point" or "full_client", to a provider class, and each provider's get builds the
 * object from fields the scope injects into it. Data flows from XmlConfig into the base URL, the
 * encoded key and a pinned, cached base OkHttpClient. That client is copied with extra
 * interceptors into the full client, and both clients feed Retrofit builders that create the API
 * interfaces. Every binding is a per-scope singleton, so the shared Gson, clients and APIs are
 * built once per scope, on first request.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import app.di.RebindableModule;
import app.evvodex.api.EvvoDexApi;
import app.search.api.SearchApi;
import app.text.util.AppUtils;
import com.ralvadex.dm.lib.commons.config.XmlConfig;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.DealerSpecialFeedItem;
import com.ralvadex.dm.lib.commons.model.FeedItem;
import com.ralvadex.dm.lib.commons.network.ApiConverterFactory;
import com.ralvadex.dm.lib.commons.network.EndpointRegistry;
import com.ralvadex.dm.lib.commons.network.RccConverterFactory;
import com.ralvadex.dm.lib.commons.network.Tls12SocketFactory;
import com.ralvadex.dm.lib.commons.network.api.AppVersionApi;
import com.ralvadex.dm.lib.commons.network.api.ChatApi;
import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.InboxApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.commons.network.api.MembershipApi;
import com.ralvadex.dm.lib.commons.network.api.TelematicsHealthApi;
import com.ralvadex.dm.lib.commons.network.converters.GsonConverters;
import com.ralvadex.dm.lib.commons.network.converters.InstantConverter;
import com.ralvadex.dm.lib.commons.network.converters.ZonedDateTimeConverter;
import com.ralvadex.dm.lib.commons.network.ZonedDateTimeLenientConverterFactory;
import com.ralvadex.dm.lib.commons.network.interceptor.BaseRequestInterceptor;
import com.ralvadex.dm.lib.commons.network.interceptor.CacheControlInterceptor;
import com.ralvadex.dm.lib.commons.network.interceptor.ConnectivityInterceptor;
import com.ralvadex.dm.lib.commons.network.interceptor.TokenInterceptor;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.remote.AuthApi;
import com.ralvadex.dm.lib.features.auth.data.remote.AuthUsersMeApi;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchItem;
import com.ralvadex.dm.lib.features.dealers.models.SearchType;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;
import com.ralvadex.dm.lib.features.inbox.models.SettingResponseJsonDeserializer;
import com.ralvadex.dm.lib.features.news.model.NewsFeedItem;
import com.ralvadex.dm.lib.features.news.model.NewsSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.ralvadex.dm.lib.features.news.model.VideoNewsFeedItem;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.rcc.api.DeviceApiImpl;
import com.ralvadex.dm.lib.features.rcc.api.FeedItemJsonDeserializer;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.api.RccService;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import serverconfig.sync.AppStatusChecker;
import timber.log.Timber;

/**
 * Holds only binding declarations and static provider classes. The providers keep package-private
 * fields and no-arg constructors so the Factory and MemberInjector classes in this package can
 * create and fill them.
 */
public class ApiModule extends RebindableModule {
    public ApiModule() {
        // The base URL that every Retrofit builder below receives, injected into providers as a
        // String named "end_point".
        this.bind(String.class).withName("end_point").toProvider(ApiModule.ApiUrlProvider.class).providesSingletonInScope();
        this.bind(String.class).withName("api_key").toProvider(ApiModule.ApiKeyProvider.class).providesSingletonInScope();

        // providesSingletonInScope makes each provider's get run once per scope, so all consumers
        // share one Gson; this matters because the custom type adapters below are registered only
        // in that instance.
        this.bind(Gson.class).toProvider(ApiModule.GsonProvider.class).providesSingletonInScope();
        this.bind(Picasso.class).toProvider(ApiModule.PicassoProvider.class).providesSingletonInScope();
        this.bind(EndpointRegistry.class).toProvider(ApiModule.NetworkJsonClientProvider.class).providesSingletonInScope();
        // Two OkHttpClient bindings are told apart only by name. "base_client" carries the cache,
        // timeouts and pinning, and "full_client" is derived from it with token and cache-control
        // interceptors, so injection sites must name the one they want.
        this.bind(OkHttpClient.class).withName("base_client").toProvider(ApiModule.BaseClientProvider.class).providesSingletonInScope();
        this.bind(AppVersionApi.class).toProvider(ApiModule.AppVersionApiProvider.class).providesSingletonInScope();
        this.bind(AuthApi.class).toProvider(ApiModule.AuthApiProvider.class).providesSingletonInScope();
        this.bind(AuthUsersMeApi.class).toProvider(ApiModule.AuthUsersMeApiProvider.class).providesSingletonInScope();
        this.bind(OkHttpClient.class).withName("full_client").toProvider(ApiModule.FullClientProvider.class).providesSingletonInScope();
        this.bind(MainApi.class).toProvider(ApiModule.MainApiProvider.class).providesSingletonInScope();
        this.bind(DealerApi.class).toProvider(ApiModule.DealerApiProvider.class).providesSingletonInScope();
        this.bind(RccService.class).toProvider(ApiModule.RccApiServiceProvider.class).providesSingletonInScope();
        this.bind(RccApi.class).toProvider(ApiModule.RccApiProvider.class).providesSingletonInScope();
        this.bind(TelematicsHealthApi.class).toProvider(ApiModule.TelematicsHealthApiProvider.class).providesSingletonInScope();
        this.bind(InboxApi.class).toProvider(ApiModule.InboxApiProvider.class).providesSingletonInScope();
        this.bind(ChatApi.class).toProvider(ApiModule.ChatApiProvider.class).providesSingletonInScope();
        this.bind(SearchApi.class).toProvider(ApiModule.SearchApiProvider.class).providesSingletonInScope();
        this.bind(EvvoDexApi.class).toProvider(ApiModule.EvvoDexApiProvider.class).providesSingletonInScope();
        this.bind(MembershipApi.class).toProvider(ApiModule.MembershipApiProvider.class).providesSingletonInScope();
    }

    /**
     * Same as createRetrofit, but with RccConverterFactory and
     * ZonedDateTimeLenientConverterFactory ahead of Gson. Retrofit asks converter factories in the
     * order they were added and uses the first one that returns a converter, so the Gson factory,
     * which accepts any type, must stay last.
     */
    private static Retrofit.Builder createRetrofitWithConverter(String url, Gson gson, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(new RccConverterFactory());
        builder.addConverterFactory(new ZonedDateTimeLenientConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        return builder;
    }

    /**
     * Default Retrofit setup used by most providers. ApiConverterFactory is consulted before the
     * Gson factory, and RxJava2 call adapters let interface methods return Rx types. It returns
     * the builder rather than a Retrofit, so each caller calls build and create itself.
     */
    private static Retrofit.Builder createRetrofit(String url, Gson gson, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(new ApiConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        return builder;
    }

    static class ApiUrlProvider implements Provider<String> {
        XmlConfig config;

        ApiUrlProvider() {
        }

        @Override
        public String get() {
            // Appends "/api/" to the configured root, so the base URL ends in "/", which
            // Retrofit's baseUrl needs for relative endpoint paths to resolve under /api/.
            return this.config.getApiUrl() + "/api/";
        }
    }

    static class ApiKeyProvider implements Provider<String> {
        XmlConfig config;

        ApiKeyProvider() {
        }

        @Override
        public String get() {
            // Consumers of the "api_key" binding receive the base64 form of the configured key,
            // produced by AppUtils.base64Encode, not the raw value.
            return AppUtils.base64Encode(this.config.getApiKey());
        }
    }

    static class GsonProvider implements Provider<Gson> {
        public GsonProvider() {
        }

        @Override
        public Gson get() {
            // GsonConverters.registerAll runs first. Gson checks later registrations before
            // earlier ones, so the adapters added after it take precedence for the same types.
            GsonBuilder builder = new GsonBuilder();
            GsonConverters.registerAll(builder);
            builder.registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeConverter());
            builder.registerTypeAdapter(Instant.class, new InstantConverter());
            // Bitmaps travel as base64 strings. This serializer encodes with bitmapToBase64, and
            // the next registration decodes with base64ToBitmap, so both directions are covered.
            builder.registerTypeAdapter(Bitmap.class, (JsonSerializer<Bitmap>) (Bitmap src, Type typeOfSrc, JsonSerializationContext context) -> new JsonPrimitive(AppUtils.bitmapToBase64(src)));
            builder.registerTypeAdapter(Bitmap.class, (JsonDeserializer<Bitmap>) (JsonElement json, Type typeOfT, JsonDeserializationContext context) -> AppUtils.base64ToBitmap(json.getAsString()));
            builder.registerTypeAdapter(SettingResponse.class, new SettingResponseJsonDeserializer());
            // registerTypeAdapter matches the exact declared type, so this DeviceFeedItem entry
            // and the FeedItem entry below do not overlap.
            builder.registerTypeAdapter(DeviceFeedItem.class, new FeedItemJsonDeserializer());
            // Picks a concrete FeedItem subclass from the JSON itself, then deserializes as that
            // subclass. Because the adapter matches only the exact FeedItem type, the nested
            // context.deserialize call does not re-enter this adapter.
            builder.registerTypeAdapter(FeedItem.class, (JsonDeserializer<FeedItem>) (JsonElement json, Type typeOfT, JsonDeserializationContext context) -> {
                JsonObject jsonObject = json.getAsJsonObject();
                Class object = null;

                try {
                    JsonPrimitive type = (JsonPrimitive)jsonObject.get("type");
                    // A non-empty videoUrl wins over type: {"type":1,"videoUrl":"v"} gives
                    // VideoNewsFeedItem, while an empty or null videoUrl falls through to the type
                    // check.
                    if(jsonObject.has("videoUrl") && !jsonObject.get("videoUrl").isJsonNull() && !jsonObject.get("videoUrl").getAsString().isEmpty()) {
                        object = VideoNewsFeedItem.class;
                    } else if(type.getAsInt() == 1) {
                        object = NewsFeedItem.class;
                    } else {
                        object = DealerSpecialFeedItem.class;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    throw new JsonParseException(ex.getMessage());
                }

                // object is always set here, because every branch assigns it and every failure has
                // already thrown.
                return (FeedItem)context.deserialize(json, object);
            });
            builder.registerTypeAdapter(CommonSearchItem.class, (JsonDeserializer<CommonSearchItem>) (JsonElement json, Type typeOfT, JsonDeserializationContext context) -> {
                JsonObject jsonObject = json.getAsJsonObject();
                Class object = null;

                try {
                    // A missing searchType makes e null, and a JSON null fails the cast; both end
                    // in the catch below as a JsonParseException.
                    JsonPrimitive e = (JsonPrimitive)jsonObject.get("searchType");
                    // searchType is compared case-insensitively with the SearchType values, so
                    // "News" and "NEWS" match the same branch.
                    if(e.getAsString().equalsIgnoreCase(SearchType.NEWS.getValue())) {
                        // Within news results, a non-empty videoUrl selects the video variant,
                        // mirroring the FeedItem rule above.
                        if(jsonObject.has("videoUrl") && !jsonObject.get("videoUrl").isJsonNull() && !jsonObject.get("videoUrl").getAsString().isEmpty()) {
                            object = VideoNewsSearchItem.class;
                        } else {
                            object = NewsSearchItem.class;
                        }
                    } else if(e.getAsString().equalsIgnoreCase(SearchType.SPECIALOFFERS.getValue())) {
                        object = SpecialDealSearchItem.class;
                    } else if(e.getAsString().equalsIgnoreCase(SearchType.EMPLOYEES.getValue())) {
                        object = EmployeeSearchItem.class;
                    } else {
                        // Any searchType that matches none of the three values falls back to
                        // DealerSearchItem rather than failing.
                        object = DealerSearchItem.class;
                    }
                } catch (Exception ex) {
                    Timber.e(ex);
                    throw new JsonParseException(ex.getMessage());
                }

                return (CommonSearchItem)context.deserialize(json, object);
            });
            return builder.create();
        }
    }

    static class PicassoProvider implements Provider<Picasso> {
        @app.di.ModuleMarker
        Context context;
        OkHttpClient client;

        PicassoProvider() {
        }

        @Override
        public Picasso get() {
            // Images download through a copy of the injected client, so they share its cache,
            // connection pool and interceptors.
            Picasso.Builder builder = new Picasso.Builder(this.context);
            OkHttpClient.Builder clientBuilder = this.client.newBuilder();
            // A client derived from base_client inherits a verifier that accepts only the API
            // domain. This replaces it with the platform default, so images from other hosts pass
            // the usual certificate-name check instead.
            clientBuilder.hostnameVerifier((s, sslSession) -> {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            });
            builder.downloader(new OkHttp3Downloader(clientBuilder.build()));
            return builder.build();
        }
    }

    static class NetworkJsonClientProvider implements Provider<EndpointRegistry> {
        String endPoint;

        NetworkJsonClientProvider() {
        }

        @Override
        public EndpointRegistry get() {
            // A registry rooted at the same base URL, with MainApi and DealerApi registered;
            // FullClientProvider hands it to both of its interceptors.
            EndpointRegistry client = new EndpointRegistry(this.endPoint);
            client.register(MainApi.class);
            client.register(DealerApi.class);
            return client;
        }
    }

    static class BaseClientProvider implements Provider<OkHttpClient> {
        Application application;
        XmlConfig config;

        BaseClientProvider() {
        }

        @Override
        public OkHttpClient get() {
            // Responses are cached on disk in "responses" under the app cache directory, capped at
            // 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB.
            File baseDir = new File(this.application.getCacheDir(), "responses");
            Cache cache = new Cache(baseDir, 10485760L);
            CharSequence domain = this.config.getApiUrl().replace("http://", "").replace("https://", "");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, read and write timeouts are each 120 seconds, and every client derived with
            // newBuilder keeps them.
            builder.connectTimeout(120L, TimeUnit.SECONDS);
            builder.readTimeout(120L, TimeUnit.SECONDS);
            builder.writeTimeout(120L, TimeUnit.SECONDS);
            builder.cache(cache);
            CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
            // Pins the API domain to two certificate hashes. A TLS connection to that host
            // succeeds only if its chain holds a key that matches one of them; hosts not listed
            // are not pinned.
            pinnerBuilder.add(domain.toString(), "sha256/iWXMRrDl+B+b2LYKGZt4cRr/YGTq0vtfCMMq+c1EcSQ=", "sha256/yKefd/qPdpD4K4YjrHEXDgdeAv6lOD9KbhoZkj1gxKM=");
            builder.certificatePinner(pinnerBuilder.build());
            // Accepts a TLS session only when the peer hostname equals the stripped domain
            // exactly. Every derived client keeps this limit unless it replaces the verifier, as
            // PicassoProvider does.
            builder.hostnameVerifier((hostname, session) -> domain.equals(hostname));
            // The default SSL socket factory is wrapped in Tls12SocketFactory only on API levels
            // 16 through 21; on all other levels the platform default stays in place.
            if(Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 22) {
                builder.sslSocketFactory(new Tls12SocketFactory((SSLSocketFactory)SSLSocketFactory.getDefault()));
            }

            return builder.build();
        }
    }

    static class AppVersionApiProvider implements Provider<AppVersionApi> {
        Gson gson;
        OkHttpClient baseClient;
        String endPoint;
        String apiKey;

        AppVersionApiProvider() {
        }

        @Override
        public AppVersionApi get() {
            // Copies base_client, so the cache, timeouts and pin are kept while full_client's
            // TokenInterceptor is absent; only BaseRequestInterceptor with the encoded key is
            // added.
            OkHttpClient.Builder builder = this.baseClient.newBuilder();
            builder.addInterceptor(new BaseRequestInterceptor(this.apiKey));
            return createRetrofit(this.endPoint, this.gson, builder.build()).build().create(AppVersionApi.class);
        }
    }

    static class AuthApiProvider implements Provider<AuthApi> {
        Gson gson;
        AppStatusChecker userSession;
        OkHttpClient baseClient;
        @app.di.ModuleMarker
        Context context;
        String endPoint;
        String apiKey;

        AuthApiProvider() {
        }

        @Override
        public AuthApi get() {
            // Like AppVersionApi, this is built on base_client rather than full_client, so no
            // TokenInterceptor runs. ConnectivityInterceptor receives the context, the
            // AppStatusChecker and the encoded key.
            OkHttpClient.Builder builder = this.baseClient.newBuilder();
            builder.addInterceptor(new ConnectivityInterceptor(this.context, this.userSession, this.apiKey));
            return createRetrofit(this.endPoint, this.gson, builder.build()).build().create(AuthApi.class);
        }
    }

    static class AuthUsersMeApiProvider implements Provider<AuthUsersMeApi> {
        Gson gson;
        AppStatusChecker userSession;
        @app.di.ModuleMarker
        Context context;
        XmlConfig config;
        OkHttpClient baseClient;
        String endPoint;
        String apiKey;

        AuthUsersMeApiProvider() {
        }

        @Override
        public AuthUsersMeApi get() {
            OkHttpClient.Builder builder = this.baseClient.newBuilder();
            // Same client setup as AuthApiProvider; only the created interface differs.
            builder.addInterceptor(new ConnectivityInterceptor(this.context, this.userSession, this.apiKey));
            return createRetrofit(this.endPoint, this.gson, builder.build()).build().create(AuthUsersMeApi.class);
        }
    }

    static class FullClientProvider implements Provider<OkHttpClient> {
        OkHttpClient baseClient;
        @app.di.ModuleMarker
        Context context;
        AppStatusChecker userSession;
        AuthRepo authRepo;
        EndpointRegistry networkJsonClient;
        String apiKey;

        FullClientProvider() {
        }

        @Override
        public OkHttpClient get() {
            // TokenInterceptor, as an application interceptor, sees every call, including calls
            // answered from the shared cache. CacheControlInterceptor, as a network interceptor,
            // runs only for requests that actually reach the network.
            OkHttpClient.Builder builder = this.baseClient.newBuilder();
            builder.addInterceptor(new TokenInterceptor(this.context, this.authRepo, this.userSession, this.networkJsonClient, this.apiKey));
            builder.addNetworkInterceptor(new CacheControlInterceptor(this.context, this.networkJsonClient));
            return builder.build();
        }
    }

    static class MainApiProvider implements Provider<MainApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        MainApiProvider() {
        }

        @Override
        public MainApi get() {
            // Uses whatever client the scope injects into client, and builds one Retrofit per call
            // of get, which the singleton binding limits to once per scope.
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(MainApi.class);
        }
    }

    static class DealerApiProvider implements Provider<DealerApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        DealerApiProvider() {
        }

        @Override
        public DealerApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(DealerApi.class);
        }
    }

    static class RccApiServiceProvider implements Provider<RccService> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        RccApiServiceProvider() {
        }

        @Override
        public RccService get() {
            // Uses plain createRetrofit, so this RccService binding goes through
            // ApiConverterFactory. RccApiProvider builds its own RccService with the RCC
            // converters instead.
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(RccService.class);
        }
    }

    static class RccApiProvider implements Provider<RccApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        RccApiProvider() {
        }

        @Override
        public RccApi get() {
            // Builds a second RccService through createRetrofitWithConverter, so the RCC and
            // lenient ZonedDateTime converters apply, and wraps it in DeviceApiImpl. It does not
            // reuse the RccService binding above.
            return new DeviceApiImpl(createRetrofitWithConverter(this.endPoint, this.gson, this.client).build().create(RccService.class));
        }
    }

    static class TelematicsHealthApiProvider implements Provider<TelematicsHealthApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        TelematicsHealthApiProvider() {
        }

        @Override
        public TelematicsHealthApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(TelematicsHealthApi.class);
        }
    }

    static class InboxApiProvider implements Provider<InboxApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        InboxApiProvider() {
        }

        @Override
        public InboxApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(InboxApi.class);
        }
    }

    static class ChatApiProvider implements Provider<ChatApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        ChatApiProvider() {
        }

        @Override
        public ChatApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(ChatApi.class);
        }
    }

    static class SearchApiProvider implements Provider<SearchApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        SearchApiProvider() {
        }

        @Override
        public SearchApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(SearchApi.class);
        }
    }

    static class EvvoDexApiProvider implements Provider<EvvoDexApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        EvvoDexApiProvider() {
        }

        @Override
        public EvvoDexApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(EvvoDexApi.class);
        }
    }

    static class MembershipApiProvider implements Provider<MembershipApi> {
        Gson gson;
        OkHttpClient client;
        String endPoint;

        MembershipApiProvider() {
        }

        @Override
        public MembershipApi get() {
            return createRetrofit(this.endPoint, this.gson, this.client).build().create(MembershipApi.class);
        }
    }
}
