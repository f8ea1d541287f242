// Stand-in for the in-app messaging image: its URL.
package model;

public class ImageData {

    public String imageUrl;

    public ImageData() {
    }
}
