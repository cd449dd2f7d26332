/*
 * Declares a size-aware transform of a resource plus a string id.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.j_2;

public abstract interface Transformation
  {
    public abstract j_2 transform(j_2 resource, int outWidth, int outHeight);

    public abstract String getId();
  }
