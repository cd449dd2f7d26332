/*
 * Chains transformations: each one gets the previous one's output, intermediate results are
 * released, and the id joins the member ids in order.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.j_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation
  implements Transformation
{
  /**
   * Built on the first getId call and then reused, so later changes to a collection passed to the
   * second constructor do not change it.
   */
  private String cachedId;
  private final Collection<? extends Transformation> transformations;

  @SafeVarargs
  public MultiTransformation(Transformation... transformationArray)
  {
    if (transformationArray.length < 1)
      throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    this.transformations = Arrays.asList(transformationArray);
  }

  public MultiTransformation(Collection transformationList)
  {
    if (transformationList.size() < 1)
      throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    // The collection is kept by reference, not copied.
    this.transformations = transformationList;
  }

  @Override
  public j_2 transform(j_2 resource, int outWidth, int outHeight)
  {
    Iterator iterator = this.transformations.iterator();
    j_2 current = resource;
    while (iterator.hasNext())
    {
      // Each step gets the previous output, so with steps A then B, B transforms A's result.
      j_2 transformed = ((Transformation)iterator.next()).transform(current, outWidth, outHeight);
      // intermediate results that are no longer needed are released
      if ((current != null) && (!current.equals(resource)) && (!current.equals(transformed)))
        current.d();
      current = transformed;
    }
    return current;
  }

  @Override
  public String getId()
  {
    if (this.cachedId == null)
    {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = this.transformations.iterator();
      while (iterator.hasNext())
        builder.append(((Transformation)iterator.next()).getId());
      this.cachedId = builder.toString();
    }
    return this.cachedId;
  }
}
