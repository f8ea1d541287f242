// Stand-in for the in-app messaging action button: label and background color.
package model;

public class ActionButton {

    public TextData buttonText;
    public String buttonHexColor;

    public ActionButton() {
    }
}
