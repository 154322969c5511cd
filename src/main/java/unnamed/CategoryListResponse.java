package unnamed;

import java.util.List;

/**
 * The API's answer with the video categories and the languages.
 */
public class CategoryListResponse {

    /**
     * Gson fills these by field name. A key missing from the JSON leaves its field at the default:
     * false, or null.
     */
    private boolean success;
    private String message;
    private List<Category> categories;
    private List<Language> languages;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is null when the answer has no "categories" key.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    /**
     * A category: its id, logo path and title.
     */
    public static class Category {

        /**
         * This is the id sent as category_id.
         */
        private int id;
        private String logo;
        private String title;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A language: its id and title.
     */
    public static class Language {

        /**
         * This is the id sent as language_id.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
