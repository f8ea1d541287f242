// Stand-in for the in-app messaging text: text and its color ("#RRGGBB").
package model;

public class TextData {

    public String text;
    public String hexColor;

    public TextData() {
    }
}
