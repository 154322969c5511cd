package unnamed;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's API. A null query value is left out of the request.
 */
public interface ApiService {

    /**
     * Paths are relative to the base URL that BaseActivity sets.
     */
    @GET("trending")
    ApiCall<VideoListResponse> getTrendingVideos();

    @GET("search_items")
    ApiCall<SearchListResponse> getSearchItems();

    /**
     * Videos matching the keyword, category and language, newest first, or most viewed first when
     * sort is "popular".
     */
    @GET("videos")
    ApiCall<VideoListResponse> getVideos(@Query("keyword") String keyword, @Query("category_id") Integer categoryId,
                                         @Query("language_id") Integer languageId, @Query("sort") String sort);

    /**
     * One answer carries both the categories and the languages.
     */
    @GET("categories")
    ApiCall<CategoryListResponse> getCategories();
}
