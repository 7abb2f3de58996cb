/*
 * Tree instance for a PVP/V cross connect whose display name is the data's name rendered as a
 * string; initGraphics does nothing, so no graphics delegate is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;

/** Represents a Exstream PVP/V Cross Connect. */
public class CZFWATMVpVcCrossConn extends CZFWInstance
{
  public CZFWATMVpVcCrossConn(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public CZFWATMVpVcCrossConn()
  {
  }

  public String createName()
  {
    CSATMVpVcCrossConnData data = (CSATMVpVcCrossConnData) getData();
    return data.getName().getCurrentValueAsString();
  }

  protected void initGraphics()
  {
  }
}
