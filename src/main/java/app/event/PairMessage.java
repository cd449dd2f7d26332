/*
 * Event payload built on ValueHolder that carries two PageInfo values, each with its own int
 * count, plus the event id given to the constructor. Every field is a plain get/set pair with no
 * checks, so unset pages stay null and unset counts stay 0.
 */
package app.event;

import com.mireno.game.home.bean.PageInfo;

import eventbus.ValueHolder;

public class PairMessage extends ValueHolder {

    private PageInfo first;
    private PageInfo second;
    private int firstCount;
    private int secondCount;

    public int getFirstCount() {
        return firstCount;
    }

    public void setFirstCount(int firstCount) {
        this.firstCount = firstCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }

    public PairMessage(int eventId) {
        super(eventId);
    }

    public PageInfo getFirst() {
        return first;
    }

    public void setFirst(PageInfo first) {
        this.first = first;
    }

    public PageInfo getSecond() {
        return second;
    }

    public void setSecond(PageInfo second) {
        this.second = second;
    }
}
