package airtel.newapp.airtelapp.api;

import airtel.newapp.airtelapp.Utils.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: every path in APIInterface and APIInterfacee is relative to
 * Constant.BASE_URL.
 */
public class APIClient {

    private static Retrofit retrofit;

    /**
     * synchronized so two first calls cannot build two instances; every later call returns the
     * cached one.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // The Gson converter turns bodies into these models, and the RxJava2 adapter lets
            // interface methods return Rx types.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
