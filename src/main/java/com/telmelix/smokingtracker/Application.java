package com.telmelix.smokingtracker;

import androidx.annotation.NonNull;

import unnamed.AppContainer;
import unnamed.ApplicationLambda;
import unnamed.LazyValue;

public final class Application extends android.app.Application {
    public static final int DEFAULT_VALUE = 0;

    /**
     * getContainer casts whatever containerLazy yields, so the lambda given to it must produce an
     * AppContainer.
     */
    public final LazyValue containerLazy = new LazyValue(new ApplicationLambda(this, (byte) 1));

    @NonNull
    public final AppContainer getContainer() {
        return (AppContainer) containerLazy.getValue();
    }
}
