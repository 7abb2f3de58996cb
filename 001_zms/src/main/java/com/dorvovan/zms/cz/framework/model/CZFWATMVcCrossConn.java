/*
 * Tree instance for a PVC cross connect whose display name is the data's name rendered as a
 * string; initGraphics does nothing, so no graphics delegate is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;

/** Represents a Exstream PVC Cross Connect. */
public class CZFWATMVcCrossConn extends CZFWInstance
{
  public CZFWATMVcCrossConn(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public CZFWATMVcCrossConn()
  {
  }

  public String createName()
  {
    CSATMVcCrossConnData data = (CSATMVcCrossConnData) getData();
    return data.getName().getCurrentValueAsString();
  }

  protected void initGraphics()
  {
  }
}
