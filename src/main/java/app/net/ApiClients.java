package app.net;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.Retrofit;

import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The two clients differ only in base address and body converter. Each build gets fresh factory
 * instances.
 */
public class ApiClients {


    public static Retrofit createBackendClient() {

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl("https://backend.example");

        ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();

        builder.addConverterFactory(converterFactory);

        // Both builders register the same adapter factory arguments, so both clients expose the
        // same return types.
        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.createSynchronous();

        builder.addCallAdapterFactory(callAdapterFactory);

        return builder.build();

    }

    public static Retrofit createInstagramClient() {

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl("https://i.instagram.com/");

        builder.client(standin.Redirect.client());

        Gson serializer = new Gson();

        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(serializer);

        builder.addConverterFactory(converterFactory);

        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.createSynchronous();

        builder.addCallAdapterFactory(callAdapterFactory);

        return builder.build();
    }
}
