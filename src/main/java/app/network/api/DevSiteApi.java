package app.network.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Submission service. The shared instance is built once, when the interface is first initialised.
 */
public interface DevSiteApi {
    // fields
    public static final Retrofit retrofit = createRetrofit();

    // api
    @POST("/devconsole/sites")
    public Call<Integer> requestSite(@Query("name") String name, @Query("url") String url);

    // init
    private static Retrofit createRetrofit() {
        // The "devsite.url" system property points the app at another server, such as the one
        // in stubs/server.
        // A trailing slash leaves an empty last segment. For example, "/api/" gives ["api", ""],
        // while "/api" would throw.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("devsite.url", "http://sites.example:2080/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(new OkHttpClient())
                .build();
    }
}
