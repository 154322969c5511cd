/*
 * Adapts Retrofit's Call into this wrapper. FACTORY, registered on the Retrofit builder, claims
 * each service method whose return type is ApiCall and reports its type argument as the body type.
 * It then wraps the Call made for that method together with the Retrofit's callback executor.
 * enqueue forwards to the Call and reposts each outcome through that executor, wrapping responses
 * in ApiResponse.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One API request. Its callback runs on the callback executor of the Retrofit that made it.
 */
public class ApiCall<T> {

    /**
     * Lets ApiService methods return an ApiCall.
     */
    static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final Retrofit retrofit) {
            // Null tells Retrofit that this factory does not handle the type, so Retrofit asks the
            // next one.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // For ApiCall<VideoListResponse> this is VideoListResponse, the type the Gson
            // converter parses.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    };

    private final Call<T> call;
    private final Executor callbackExecutor;

    ApiCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                // The raw Call reports on a background thread; posting through the executor moves
                // ApiCallback code onto the executor's thread.
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Passes ApiCall.this, not the raw Call, so the callback gets the wrapper
                        // it was enqueued on.
                        callback.onResponse(ApiCall.this, new ApiResponse<>(response));
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(ApiCall.this, t);
                    }
                });
            }
        });
    }
}
