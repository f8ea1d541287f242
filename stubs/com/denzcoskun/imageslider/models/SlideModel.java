// Stand-in for the image slider's slide model: one drawable resource.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public final int imageResId;

    public SlideModel(int imageResId) {
        this.imageResId = imageResId;
    }
}
