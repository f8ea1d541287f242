// Stand-in for the in-app messaging display config: the image size limits.
package config;

public class DisplayConfig {

    private final int maxImageHeight;
    private final int maxImageWidth;

    public DisplayConfig(int maxImageHeight, int maxImageWidth) {
        this.maxImageHeight = maxImageHeight;
        this.maxImageWidth = maxImageWidth;
    }

    public int maxImageHeight() {
        return maxImageHeight;
    }

    public int maxImageWidth() {
        return maxImageWidth;
    }
}
