/*
 * Robolectric tests that build a ModalRenderer through ModalRendererFactory from a hand-made
 * ModalMessage. They check how the inflated views reflect the message's title, body, image and
 * action. A test fills the message and may register a listener for its action in listeners. It
 * then calls render, which inflates with those listeners and the shared dismiss listener, so
 * listeners must be filled before render for the button to get a handler.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import app.modal.ModalRenderer;
import app.modal.ModalRendererFactory;
import config.DisplayConfig;
import java.util.HashMap;
import model.Action;
import model.ActionButton;
import model.ImageData;
import model.ModalMessage;
import model.TextData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModalTest {
    /**
     * Maps each Action to the click listener the renderer should attach. inflate reads it, so
     * entries must be put before render is called.
     */
    private final HashMap<Action, View.OnClickListener> listeners = new HashMap<>();
    /**
     * Flags set by the test listeners: index 0 by the action button's listener, index 1 by
     * dismiss.
     */
    private final boolean[] tapped = new boolean[2];
    private final View.OnClickListener dismiss = v -> tapped[1] = true;

    private static TextData text(String text, String color) {
        TextData t = new TextData();
        t.text = text;
        t.hexColor = color;
        return t;
    }

    /**
     * Builds an action with a white label on a green button. The label text decides whether the
     * button is shown.
     */
    private static Action action(String label) {
        Action a = new Action();
        a.button = new ActionButton();
        a.button.buttonText = text(label, "#FFFFFF");
        a.button.buttonHexColor = "#00FF00";
        return a;
    }

    /**
     * The factory gets suppliers for a 300 by 200 DisplayConfig, a LayoutInflater on the test
     * application, and the message. get() returns the renderer, which is then inflated with the
     * current listeners and dismiss.
     */
    private ModalRenderer render(ModalMessage m) {
        ModalRenderer r = (ModalRenderer) new ModalRendererFactory(() -> new DisplayConfig(300, 200),
                () -> LayoutInflater.from(RuntimeEnvironment.getApplication()), () -> m).get();
        r.inflate(listeners, dismiss);
        return r;
    }

    // The modal layout is filled from a ModalMessage.
    @Test
    public void modal_fillsLayout() {
        ModalMessage m = new ModalMessage();
        m.title = text("Sale", "#FF0000");
        m.body = text("All novels free", "#0000FF");
        m.action = action("Open");
        m.imageData = new ImageData();
        m.imageData.imageUrl = "file:/banner.png";
        // Keyed by the same Action object that was assigned to m.action, because the renderer
        // looks up listeners by that action.
        listeners.put(m.action, v -> tapped[0] = true);
        ModalRenderer r = render(m);
        assertEquals("Sale", r.messageTitle.getText().toString());
        // #FF0000 parses to the same value as Color.RED, so this shows the title colour comes from
        // hexColor.
        assertEquals(Color.RED, r.messageTitle.getCurrentTextColor());
        assertEquals("All novels free", r.messageBody.getText().toString());
        assertEquals(View.VISIBLE, r.bodyScroll.getVisibility());
        assertEquals("Open", r.button.getText().toString());
        assertEquals(View.VISIBLE, r.imageView.getVisibility());
        r.button.performClick();
        r.collapseButton.performClick();
        // Both flags must be set: the action button ran its mapped listener, and the collapse
        // button ran dismiss.
        assertTrue(tapped[0] && tapped[1]);
        // The root view holds the dismiss listener object itself, not a wrapper around it.
        assertSame(dismiss, r.modalRoot.dismissListener);
    }

    // No title leaves the view; no body/image hides them; empty button text hides it.
    @Test
    public void modal_missingPartsAreHidden() {
        ModalMessage m = new ModalMessage();
        // An empty button label, while title, body and image stay null.
        m.action = action("");
        ModalRenderer r = render(m);
        assertEquals(View.VISIBLE, r.messageTitle.getVisibility());
        assertEquals("", r.messageTitle.getText().toString());
        assertEquals(View.GONE, r.bodyScroll.getVisibility());
        assertEquals(View.GONE, r.imageView.getVisibility());
        assertEquals(View.GONE, r.button.getVisibility());
    }

    // A button whose action has no listener gets no click handler.
    @Test
    public void modal_buttonWithoutListener() {
        ModalMessage m = new ModalMessage();
        m.action = action("Open");
        ModalRenderer r = render(m);
        assertEquals(View.VISIBLE, r.button.getVisibility());
        assertFalse(r.button.hasOnClickListeners());
    }

    // A body or title with text but a missing or malformed colour is shown in the layout's colour.
    @Test
    public void modal_textWithoutColourIsShown() {
        // A message with no body gives the body view's colour as the layout sets it, which is the
        // baseline for the cases below.
        int layoutColour = render(new ModalMessage()).messageBody.getCurrentTextColor();
        // Tries a null colour, an empty one and one that is not a colour string. Each must leave
        // the text shown in the layout's colour instead of failing.
        for (String colour : new String[] {null, "", "blue-ish"}) {
            ModalMessage m = new ModalMessage();
            m.title = text("Sale", colour);
            m.body = text("Body", colour);
            ModalRenderer r = render(m);
            assertEquals("Body", r.messageBody.getText().toString());
            assertEquals(View.VISIBLE, r.messageBody.getVisibility());
            assertEquals(layoutColour, r.messageBody.getCurrentTextColor());
            assertEquals("Sale", r.messageTitle.getText().toString());
        }
    }
}
