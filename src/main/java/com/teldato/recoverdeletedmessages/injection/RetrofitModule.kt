package com.teldato.recoverdeletedmessages.injection

import com.teldato.recoverdeletedmessages.network.ShortVideoApi

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class RetrofitModule {

    @Singleton
    @Provides
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder().baseUrl(baseUrl())
            .addConverterFactory(MoshiConverterFactory.create()).build()
    }

    @Singleton
    @Provides
    fun provideDailyMotionApi(retrofit: Retrofit): ShortVideoApi {
        return retrofit.create(ShortVideoApi::class.java)
    }

    companion object {
        /**
         * The video server's address, which the sticker files come from too: the Java system
         * property video.server.url (for example -Dvideo.server.url=http://127.0.0.1:8080/),
         * else the default. Retrofit needs it to end with '/'.
         */
        @JvmStatic
        fun baseUrl(): String = System.getProperty("video.server.url", "http://203.0.113.10/")
    }
}
