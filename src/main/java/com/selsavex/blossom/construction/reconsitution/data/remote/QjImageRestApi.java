package com.selsavex.blossom.construction.reconsitution.data.remote;

import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.HttpClientFactory;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service that POSTs a raw request body to the image-service path and emits the
 * FastJson-parsed UploadImageResultListModel through an RxJava Observable; Creator assembles the
 * instance.
 */
public interface QjImageRestApi {
    // API base url
    String API_HOST = "https://images.example/";
    /**
     * The relative path resolves against API_HOST, whose trailing slash Retrofit requires in a
     * base URL.
     */
    @POST("image-service")
    Observable<UploadImageResultListModel> uploadImage(@Body RequestBody requestBody);

    class Creator {
        /**
         * Each call builds a fresh Retrofit instance around the OkHttp client from
         * HttpClientFactory, with FastJson for bodies and RxJava for call adaptation.
         */
        public static QjImageRestApi newRibotsService() {
            return new Retrofit.Builder()
                    .baseUrl(API_HOST)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(HttpClientFactory.createOkHttpClient())
                    .build().create(QjImageRestApi.class);
        }
    }
}
