// Stand-in for the in-app messaging message type (only the modal kind is used).
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    MODAL
}
