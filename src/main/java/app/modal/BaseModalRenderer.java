package app.modal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

import config.DisplayConfig;
import display.DismissListener;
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
      HashMap<Action, View.OnClickListener> actionListeners, DismissListener dismissListener);

  /** Gives the button the action's text, its text colour and the button colour. */
  public static void setupButton(Button button, ActionButton buttonData) {
    button.setText(buttonData.buttonText.text);
    if (!TextUtils.isEmpty(buttonData.buttonText.hexColor)) {
      button.setTextColor(Color.parseColor(buttonData.buttonText.hexColor));
    }
    setViewBackground(button, buttonData.buttonHexColor);
  }

  /** Paints the view in the given colour; an empty colour leaves its background as it is. */
  public static void setViewBackground(View view, String hexColor) {
    if (!TextUtils.isEmpty(hexColor)) {
      view.setBackgroundColor(Color.parseColor(hexColor));
    }
  }
}
