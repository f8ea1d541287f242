// Stand-in for the in-app messaging modal message.
package model;

import com.google.firebase.inappmessaging.model.MessageType;

/**
 * Exposes public fields where Firebase's ModalMessage offers getters.
 */
public class ModalMessage extends InAppMessage {

    public TextData title;
    public TextData body;
    public Action action;
    public ImageData imageData;
    public String backgroundHexColor;

    public ModalMessage() {
        this.messageType = MessageType.MODAL;
    }
}
