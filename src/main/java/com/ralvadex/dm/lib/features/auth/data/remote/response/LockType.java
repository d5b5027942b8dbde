/*
 * Lock kinds in ApiError: Temporary or Permanent.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public enum LockType {
    Temporary,
    Permanent
}
