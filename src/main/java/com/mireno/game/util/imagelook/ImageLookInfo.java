package com.mireno.game.util.imagelook;

/**
 * One entry of the picture list: the addresses of the pictures it shows, top to bottom.
 */
public class ImageLookInfo {
    public String[] imageUrls;
}
