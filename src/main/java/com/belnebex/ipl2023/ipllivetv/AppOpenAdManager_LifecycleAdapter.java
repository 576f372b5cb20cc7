/*
 * Passes lifecycle events from a LifecycleOwner to an AppOpenAdManager. It calls onStart on
 * ON_START and ignores the catch-all onAny pass.
 */
package com.belnebex.ipl2023.ipllivetv;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenAdManager mReceiver;

    AppOpenAdManager_LifecycleAdapter(AppOpenAdManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, onStart runs only if approveCall allows it, which guards against
            // duplicate calls. Without a logger it always runs.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
