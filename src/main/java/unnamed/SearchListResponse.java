/*
 * Gson fills the private fields from the JSON keys success, message and data; a missing key leaves
 * false or null.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * An API answer that lists search suggestions.
 */
public class SearchListResponse {

    private boolean success;
    private String message;
    private List<SearchItem> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<SearchItem> getData() {
        return data;
    }

    /**
     * Serializable so that SearchVideoActivity can receive it as an Intent extra.
     */
    public static class SearchItem implements Serializable {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
