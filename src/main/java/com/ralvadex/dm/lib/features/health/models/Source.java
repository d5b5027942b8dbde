/*
 * Three origins of a health check request: User, Dealer and Regular.
 */
package com.ralvadex.dm.lib.features.health.models;

public enum Source {
    User,
    Dealer,
    Regular
}
