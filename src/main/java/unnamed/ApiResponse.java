package unnamed;

import retrofit2.Response;

/**
 * An HTTP answer; its body is null when the status is not a success.
 */
public class ApiResponse<T> {

    private final Response<T> response;

    /**
     * This is package-private: only ApiCall wraps responses.
     */
    ApiResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }
}
