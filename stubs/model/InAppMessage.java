// Stand-in for the in-app messaging message.
package model;

import com.google.firebase.inappmessaging.model.MessageType;

public class InAppMessage {

    public MessageType messageType;

    public InAppMessage() {
    }
}
