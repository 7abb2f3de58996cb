/*
 * Tree instance for a PVP cross connect whose display name is the data's name rendered as a
 * string; initGraphics does nothing, so no graphics delegate is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;

/** Represents a Exstream PVP Cross Connect. */
public class CZFWATMVpCrossConn extends CZFWInstance
{
  public CZFWATMVpCrossConn(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public CZFWATMVpCrossConn()
  {
  }

  public String createName()
  {
    CSAtmVpCrossConnData data = (CSAtmVpCrossConnData) getData();
    return data.getName().getCurrentValueAsString();
  }

  protected void initGraphics()
  {
  }
}
