package app.modal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import config.DisplayConfig;
import model.Action;
import model.ActionButton;
import model.InAppMessage;

/** Base of the in-app message renderers: holds what a renderer is built from. */
public abstract class BaseModalRenderer {

  public final DisplayConfig config;
  public final LayoutInflater inflater;
  public final InAppMessage message;

  protected BaseModalRenderer(DisplayConfig config, LayoutInflater inflater, InAppMessage message) {
    this.config = config;
    this.inflater = inflater;
    this.message = message;
  }

  public abstract DisplayConfig getConfig();

  public abstract View getContentView();

  public abstract ImageView getImageView();

  public abstract ViewGroup getModalRoot();

  public abstract ViewTreeObserver.OnGlobalLayoutListener inflate(
      HashMap<Action, View.OnClickListener> actionListeners, View.OnClickListener dismissListener);

  /** Gives the button the action's text, its text colour and the button colour. */
  public static void setupButton(Button button, ActionButton buttonData) {
    // No null check: buttonData and its buttonText must both be non-null.
    button.setText(buttonData.buttonText.text);
    setTextColor(button, buttonData.buttonText.hexColor);
    setViewBackground(button, buttonData.buttonHexColor);
  }

  /** Gives the view the text colour; an empty or malformed colour leaves the view's own. */
  public static void setTextColor(TextView view, String hexColor) {
    try {
      // TextUtils.isEmpty counts null as empty, so null skips parsing. parseColor takes "#RRGGBB"
      // or "#AARRGGBB", e.g. "#FF0000" for opaque red. "FF0000" without the hash throws and is
      // caught below.
      if (!TextUtils.isEmpty(hexColor)) {
        view.setTextColor(Color.parseColor(hexColor));
      }
    } catch (IllegalArgumentException e) {
      // Not a colour: the view keeps its own.
    }
  }

  /** Paints the view in the given colour; an empty or malformed colour leaves its background. */
  public static void setViewBackground(View view, String hexColor) {
    try {
      // Same colour rule as setTextColor: null, empty or malformed leaves the background
      // untouched.
      if (!TextUtils.isEmpty(hexColor)) {
        view.setBackgroundColor(Color.parseColor(hexColor));
      }
    } catch (IllegalArgumentException e) {
      // Not a colour: the background stays.
    }
  }
}
