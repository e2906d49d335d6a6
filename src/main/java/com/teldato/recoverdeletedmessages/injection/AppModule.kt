/*
 * Dagger module that binds Context to the Application itself as a singleton, so every injected
 * Context is the application context.
 */
package com.teldato.recoverdeletedmessages.injection

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    @Singleton
    @Provides
    fun providesContext(application: Application): Context {
        return application
    }
}
