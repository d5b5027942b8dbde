/*
 * Two visibility values, Private and Public, carried by reports and requests.
 */
package com.ralvadex.dm.lib.features.health.models;

public enum Visibility {
    Private,
    Public
}
