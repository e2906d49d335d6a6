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
        return Retrofit.Builder().baseUrl("http://203.0.113.10/")
            .addConverterFactory(MoshiConverterFactory.create()).build()
    }

    @Singleton
    @Provides
    fun provideDailyMotionApi(retrofit: Retrofit): ShortVideoApi {
        return retrofit.create(ShortVideoApi::class.java)
    }
}
