/*
 * Names the kinds of marketing preference used as keys in SettingResponse.
 */
package com.ralvadex.dm.lib.features.inbox.models;

/**
 * Without annotations, Gson matches JSON strings to these exact constant names, e.g.
 * "PersonalOffer".
 */
public enum MarketingPreferenceType {
    None, PersonalOffer, SpecialOffer, DealerAnswer, Request
}
