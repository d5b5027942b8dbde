package app.evvodex.api;

import com.ralvadex.dm.lib.features.evvodex.models.BCall;

import e.a.t;

import retrofit2.q.m_2;

/**
 * The bCall endpoint takes no arguments and returns a single BCall.
 */
public interface EvvoDexApi {

    @m_2("rsa/bcall")
    t<BCall> bCall();
}
