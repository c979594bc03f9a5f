package com.talsanix.fhfusheng.service;

import background.BackgroundService;

/**
 * Adds nothing beyond BackgroundService; onCreate only delegates to the superclass.
 */
public final class FsfhStartService extends BackgroundService {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
