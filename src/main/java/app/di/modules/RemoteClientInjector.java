package app.di.modules;

import android.content.Context;

import serverconfig.sync.AppStatusChecker;

import com.ralvadex.dm.lib.commons.config.XmlConfig;
import com.google.gson.Gson;

import m.e_2;
import m.f_2;

/**
 * Each field is looked up by type and, where several bindings share a type, by name. A lookup with
 * no binding behind it fails inject.
 */
public final class RemoteClientInjector implements e_2<ApiModule.AuthUsersMeApiProvider> {
  @Override
  public void inject(ApiModule.AuthUsersMeApiProvider instance, f_2 scope) {
    instance.baseClient = scope.a(g.x.class, "full_client");
    // This name must match the name the Context was bound under, character for character.
    instance.context = scope.a(Context.class, "c.c.a.a.u.m.a");
    instance.userSession = scope.a(AppStatusChecker.class);
    instance.endPoint = scope.a(String.class, "end_point");
    instance.gson = scope.a(Gson.class);
    instance.config = scope.a(XmlConfig.class);
    instance.apiKey = scope.a(String.class, "api_key");
  }
}
