/*
 * Plain bean holding two ints for a load-more item. toString prints them under the label
 * "RecycelViewLoadMoreBean", for example "RecycelViewLoadMoreBean{showItemType=1, textColor=0}".
 */
package app.view.loadmore;

public class LoadMoreBean {
    private int showItemType;
    private int textColor;

    public int getShowItemType() {
        return showItemType;
    }

    public void setShowItemType(int showItemType) {
        this.showItemType = showItemType;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        return "RecycelViewLoadMoreBean{" +
                "showItemType=" + showItemType +
                ", textColor=" + textColor +
                '}';
    }
}
