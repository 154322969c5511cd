package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The API's answer with the video categories and the languages.
 */
public class ess {

    @SerializedName("success")
    private boolean a;
    @SerializedName("message")
    private String b;
    @SerializedName("categories")
    private List<a> c;
    @SerializedName("languages")
    private List<b> d;

    public boolean a() {
        return a;
    }

    public String b() {
        return b;
    }

    public List<a> c() {
        return c;
    }

    public List<b> d() {
        return d;
    }

    /**
     * A category: its id, logo path and title.
     */
    public static class a {

        @SerializedName("id")
        private int a;
        @SerializedName("logo")
        private String b;
        @SerializedName("title")
        private String c;

        public int a() {
            return a;
        }

        public String b() {
            return b;
        }

        public String c() {
            return c;
        }
    }

    /**
     * A language: its id and title.
     */
    public static class b {

        @SerializedName("id")
        private int a;
        @SerializedName("title")
        private String b;

        public int a() {
            return a;
        }

        public String b() {
            return b;
        }
    }
}
