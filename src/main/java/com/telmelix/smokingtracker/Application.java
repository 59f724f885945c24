package com.telmelix.smokingtracker;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppContainer;
import unnamed.ApplicationLambda;

public final class Application extends android.app.Application implements Configuration.Provider {
    public static final int DEFAULT_VALUE = 0;

    /**
     * getContainer casts whatever containerLazy yields, so the lambda given to it must produce an
     * AppContainer.
     */
    public final Lazy containerLazy = LazyKt.lazy(new ApplicationLambda(this, (byte) 1));

    @NonNull
    public final AppContainer getContainer() {
        return (AppContainer) containerLazy.getValue();
    }

    // WorkManager initialises itself on demand from this configuration where the manifest's
    // InitializationProvider is not started (as under Robolectric).
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
