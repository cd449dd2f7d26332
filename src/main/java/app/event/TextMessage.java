/*
 * Event payload that carries one text value beside the event id passed to ValueHolder; the text
 * stays null until set.
 */
package app.event;

import eventbus.ValueHolder;

public class TextMessage extends ValueHolder {

    private String text;

    public TextMessage(int eventId) {
        super(eventId);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
