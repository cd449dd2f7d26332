/*
 * Stores x and y as ints; Serializable lets it go into a Bundle or Intent extra.
 */
package model;

import java.io.Serializable;

/**
 * A point on the screen.
 */
public class LocationPoint implements Serializable {

    private int x;
    private int y;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
