// Stand-in for the image slider's slide model: one drawable resource.
package l3;

public class a_2 {
    public final int imageResId;

    public a_2(int imageResId) {
        this.imageResId = imageResId;
    }
}
