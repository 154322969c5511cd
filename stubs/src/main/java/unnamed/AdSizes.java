/*
 * Stand-in for the ad service's banner sizes, in dp.
 */
package unnamed;

public class AdSizes {

    public static final AdSizes DEFAULT = new AdSizes(320, 50);

    public final int width;
    public final int height;

    private AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
