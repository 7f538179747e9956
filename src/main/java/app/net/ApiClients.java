package app.net;

import ab.h_2;

import app.rx.f_2;

import te.a0_2;

import ve.k_2;

/**
 * The two clients differ only in base address and body converter. Each build gets fresh factory
 * instances.
 */
public class ApiClients {


    public static a0_2 createBackendClient() {

        a0_2.b_2 builder = new a0_2.b_2();

        builder.a("https://backend.example");

        k_2 converterFactory = new k_2();

        builder.c.add(converterFactory);

        // Both builders register the same adapter factory arguments, so both clients expose the
        // same return types.
        f_2 callAdapterFactory = new f_2(null, false);

        builder.d.add(callAdapterFactory);

        return builder.b();

    }

    public static a0_2 createInstagramClient() {

        a0_2.b_2 builder = new a0_2.b_2();

        builder.a("https://i.instagram.com/");

        h_2 serializer = new h_2();

        ue.a_2 converterFactory = new ue.a_2(serializer);

        builder.c.add(converterFactory);

        f_2 callAdapterFactory = new f_2(null, false);

        builder.d.add(callAdapterFactory);

        return builder.b();
    }
}
