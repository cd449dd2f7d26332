/*
 * Declares building a resource from a source and size, plus a string getter.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.j_2;

import java.io.IOException;

public abstract interface d_2
{
  public abstract j_2 a(Object source, int width, int height)
    throws IOException;

  public abstract String a();
}
