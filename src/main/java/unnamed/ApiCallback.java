package unnamed;

/**
 * Receives the answer to an ApiCall, or the failure that kept it from arriving.
 */
public interface ApiCallback<T> {

    /**
     * Exactly one of these two runs for each enqueue.
     */
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
