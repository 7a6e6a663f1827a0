/*
 * A plain holder with two public fields and no behaviour; callers synchronise on lock themselves.
 */
package org.dranetix.openid.service;

import org.dranetix.openid.IOpenId;

/**
 * State shared with {@link OpenIdServiceConnection}: the bound service and the lock a waiting
 * thread sleeps on until the binding completes.
 */
public class OpenIdConnection {

    /**
     * Marked volatile, so the value written when binding completes is visible to the waiting
     * thread.
     */
    public volatile IOpenId openIdService;

    public final Object lock = new Object();
}
