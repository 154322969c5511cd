package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorderel.buzzzify.R;
import com.squareup.picasso.Picasso;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the app's screens: holds the API client and shows messages and images.
 */
public class BaseActivity extends Activity {

    /**
     * This is public because fragments reach it through their host activity. It stays null until
     * onCreate has run.
     */
    public ApiService apiService;

    /**
     * The base URL is the system property api.base.url when it is set, else the api_base_url
     * resource. Answers are handed to the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built once per screen. Retrofit requires the base URL to end in "/", and
        // the builder throws otherwise.
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", getString(R.string.api_base_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiCall.FACTORY)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True for null as well as for "".
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static void loadImage(Activity activity, ImageView imageView, String url, int placeholder, int error) {
        // The placeholder shows while loading, and the error drawable shows when the load fails.
        Picasso.with(activity).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
