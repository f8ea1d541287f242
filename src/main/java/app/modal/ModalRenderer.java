/*
 * Builds a modal in-app message view. inflate() inflates R.layout.modal and keeps its child views
 * in public fields. For a MODAL message, it then shows or hides the image, title, body and button
 * according to the message data and attaches the action and dismiss listeners. The getters return
 * those same views, so they give null until inflate has run. inflate returns a layout listener
 * that removes itself after the first layout pass.
 */
package app.modal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.lordalio.allnovels.R;

import java.util.HashMap;

import config.DisplayConfig;
import model.Action;
import model.ActionButton;
import model.InAppMessage;
import model.ModalMessage;
import model.TextData;

/** Public api for rendering a ModalView. */
public final class ModalRenderer extends BaseModalRenderer {

  /**
   * This and the view fields below are set by inflate and stay null before it runs.
   */
  public ViewGroup modalContentRoot;
  public ScrollView bodyScroll;
  public Button button;
  public View collapseButton;
  public ImageView imageView;
  public TextView messageBody;
  public TextView messageTitle;
  public FiamRelativeLayout modalRoot;
  /**
   * This is set only when the message type is MODAL.
   */
  public ModalMessage modalMessage;

  /**
   * There is one listener per renderer, and it is returned by every inflate call.
   */
  public final ModalRenderer.ModalLayoutListener layoutListener = new ModalRenderer.ModalLayoutListener();

  public final class ModalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public ModalLayoutListener() {}

    @Override
    public final void onGlobalLayout() {
      // Removing itself on the first global layout means the listener runs once.
      imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }

  public ModalRenderer(
      DisplayConfig config, LayoutInflater inflater, InAppMessage message) {
    super(config, inflater, message);
  }

  @Override
  public final DisplayConfig getConfig() {
    return this.config;
  }

  @Override
  public final View getContentView() {
    return modalContentRoot;
  }

  @Override
  public final ImageView getImageView() {
    return imageView;
  }

  @Override
  public final ViewGroup getModalRoot() {
    return modalRoot;
  }

  @Override
  public final ViewTreeObserver.OnGlobalLayoutListener inflate(
      HashMap<Action, View.OnClickListener> actionListeners, View.OnClickListener dismissListener) {
    // The layout is inflated without a parent, so its root layout params are not applied here.
    View contentView = this.inflater.inflate(R.layout.modal, null);
    bodyScroll = contentView.findViewById(R.id.body_scroll);
    button = contentView.findViewById(R.id.button);
    collapseButton = contentView.findViewById(R.id.collapse_button);
    imageView = contentView.findViewById(R.id.image_view);
    messageBody = contentView.findViewById(R.id.message_body);
    messageTitle = contentView.findViewById(R.id.message_title);
    modalRoot = contentView.findViewById(R.id.modal_root);
    modalContentRoot = contentView.findViewById(R.id.modal_content_root);

    // For any other message type, the views are found but left as the layout defines them, and no
    // listener is attached.
    if (this.message.messageType.equals(MessageType.MODAL)) {
      modalMessage = (ModalMessage) this.message;

      // The image view is shown only when there is image data with a non-empty URL. Nothing here
      // loads the image itself.
      if (modalMessage.imageData != null &&
              !TextUtils.isEmpty(modalMessage.imageData.imageUrl)) {
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
      }

      final TextData title = modalMessage.title;
      // With no title data, the title view keeps the layout's visibility and color. With title
      // data but empty text, it is hidden, though its color is still set.
      if (title != null) {
        String titleText = title.text;
        if (!TextUtils.isEmpty(titleText)) {
          messageTitle.setVisibility(View.VISIBLE);
          messageTitle.setText(titleText);
        } else {
          messageTitle.setVisibility(View.GONE);
        }

        String titleColor = title.hexColor;
        // An empty or malformed color leaves the layout's text color.
        BaseModalRenderer.setTextColor(messageTitle, titleColor);
      }

      final TextData bodyData = modalMessage.body;
      // The body needs both data and non-empty text. Otherwise the scroll container and the text
      // view are both hidden.
      if (bodyData != null && !TextUtils.isEmpty(bodyData.text)) {
        bodyScroll.setVisibility(View.VISIBLE);
        messageBody.setVisibility(View.VISIBLE);

        // As for the title, an empty or malformed color leaves the layout's text color.
        BaseModalRenderer.setTextColor(messageBody, bodyData.hexColor);
        messageBody.setText(bodyData.text);
      }
      else {
        bodyScroll.setVisibility(View.GONE);
        messageBody.setVisibility(View.GONE);
      }

      boolean hasButton = false;
      if (modalMessage.action != null) {
        ActionButton buttonData = modalMessage.action.button;
        // The button appears only when the action has button data with non-empty text. Every other
        // case hides it below.
        if (buttonData != null && !TextUtils.isEmpty(buttonData.buttonText.text)) {
          hasButton = true;
          BaseModalRenderer.setupButton(button, buttonData);

          // The listener is looked up by the action object itself. If the map has no entry, the
          // button gets a null listener and clicking it runs nothing.
          View.OnClickListener listener = actionListeners.get(modalMessage.action);
          if (button != null) {
            button.setOnClickListener(listener);
          }
        }
      }

      if (hasButton) {
        button.setVisibility(View.VISIBLE);
      } else {
        button.setVisibility(View.GONE);
      }

      // The size limits come from the display config and are set even when the image view is
      // hidden.
      imageView.setMaxHeight(config.maxImageHeight());
      imageView.setMaxWidth(config.maxImageWidth());

      // The collapse button and the root layout share the same dismiss listener, so both close the
      // modal the same way.
      collapseButton.setOnClickListener(dismissListener);

      modalRoot.setDismissListener(dismissListener);
      // The background color is applied to the content root, not to the outer modal root.
      BaseModalRenderer.setViewBackground(this.modalContentRoot, modalMessage.backgroundHexColor);
    }

    // The listener is returned even when the message was not MODAL.
    return layoutListener;
  }
}
