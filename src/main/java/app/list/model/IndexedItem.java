/*
 * Mutable holder that pairs a section number with an index inside that section. It passes the
 * fixed value 12 to its ValueHolder parent.
 */
package app.list.model;

import eventbus.ValueHolder;

public class IndexedItem extends ValueHolder {

    private int index;
    private int section;

    /**
     * Takes the section first and then the index, the reverse of the field order.
     */
    public IndexedItem(int section, int index) {
        super(12);
        this.index = index;
        this.section = section;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
