/*
 * Gson fills this from a video list answer: a success flag, a message shown when it is false, and
 * the videos under data. SerializedName maps the snake_case JSON keys onto the camelCase Video
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An API answer that lists videos.
 */
public class VideoListResponse {

    private boolean success;
    private String message;
    private List<Video> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Video> getData() {
        return data;
    }

    /**
     * Serializable so that a whole row can go into an Intent extra for VideoDetailsActivity.
     */
    public static class Video implements Serializable {

        private String title;
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("language_title")
        private String languageTitle;
        /**
         * view_count must be a JSON number within int range for parsing to succeed.
         */
        @SerializedName("view_count")
        private int viewCount;
        @SerializedName("video_of_the_day")
        private int videoOfTheDay;
        private String thumbnail;
        /**
         * 0 for a video from the API; VideoAdapter marks its loading row with 2.
         */
        private int type;

        /**
         * The only constructor takes an argument, so Gson builds Videos without running it and
         * type stays 0.
         */
        public Video(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getLanguageTitle() {
            return languageTitle;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getVideoOfTheDay() {
            return videoOfTheDay;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
