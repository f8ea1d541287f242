// Stand-in for the in-app messaging action: its button.
package model;

public class Action {

    public ActionButton button;

    public Action() {
    }
}
