/*
 * Stand-in for the ad service's request: the AdView stand-in loads nothing, so a request carries
 * no settings.
 */
package unnamed;

public class AdRequestConfig {

    public static class Builder {
        public AdRequestConfig build() {
            return new AdRequestConfig();
        }
    }
}
