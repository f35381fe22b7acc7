package app.network.api;

import e.d.e.q;

import i.c0;
import i.d0;
import i.k0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import k.d1;
import k.h_2;
import k.i_2;
import k.j1.b;
import k.j_2;
import k.p0;
import k.s;
import k.t;
import k.w0;
import k.x;

/**
 * Submission service. The shared instance is built once, when the interface is first initialised.
 */
public interface DevSiteApi {
    // fields
    public static final d1 retrofit = createRetrofit();

    // api
    @k.j1.a("/devconsole/sites")
    public i_2<Integer> requestSite(@b("name") String name, @b("url") String url);

    // init
    private static d1 createRetrofit() {
        w0 platform = w0.b;
        List<t.a> converterFactories = new ArrayList<>();
        List<j_2> callAdapterFactories = new ArrayList<>();

        // Always passes, because the argument is a non-null literal.
        Objects.requireNonNull("http://sites.example:2080/", "baseUrl == null");
        c0 urlBuilder = new c0();
        urlBuilder.d(null, "http://sites.example:2080/");
        d0 baseUrl = urlBuilder.a();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // A trailing slash leaves an empty last segment. For example, "/api/" gives ["api", ""],
        // while "/api" would throw.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        q gson = new q();
        converterFactories.add(Objects.requireNonNull(new k.i1.a.a(gson), "factory == null"));

        k0 client = new k0();
        // Make a defensive copy of the adapters and add the default Call adapter.
        Executor callbackExecutor = platform.a();
        List<j_2> callAdapterFactories2 = new ArrayList<>(callAdapterFactories);
        x defaultCallAdapterFactory = new x(callbackExecutor);
        callAdapterFactories2.addAll(platform.a
                ? Arrays.asList(new j_2[]{s.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));

        // Make a defensive copy of the converters.
        List<t.a> converterFactories2 = new ArrayList<>(
                1 + converterFactories.size() + (platform.a ? 1 : 0));

        // Placed ahead of the added converters, which follow in list order.
        converterFactories2.add(new h_2());
        converterFactories2.addAll(converterFactories);
        if (platform.a) {
            converterFactories2.add(p0.a);
        }
        return new d1(
                client,
                baseUrl,
                Collections.unmodifiableList(converterFactories2),
                Collections.unmodifiableList(callAdapterFactories2),
                callbackExecutor,
                false);
    }
}
