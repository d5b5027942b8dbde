/*
 * Unchecked wrapper that carries a cryptographic failure as its cause.
 */
package com.ralvadex.dm.lib.commons.sys.security;

public class CryptoException extends RuntimeException {

    public CryptoException(Throwable err) {
        super(err);
    }
}
