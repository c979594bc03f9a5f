/*
 * Adds nothing to BackgroundService; creation defers entirely to the parent.
 */
package com.talsanix.fhfusheng.service;

import service.BackgroundService;

public final class FsfhStartService extends BackgroundService {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
