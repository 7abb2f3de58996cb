/*
 * Tree instance for a stored ATM traffic descriptor. Its display name is the current value of the
 * data's name field, and deletion uses the shared config delete message. It belongs to the
 * "Config" service, and no graphics delegate is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Represents the ATM Traffic Descriptor read from the database.
 *
 *
 */
public class CZFWATMTrafficDesc extends CZFWInstance
{
  public CZFWATMTrafficDesc()
  {
  }

  public CZFWATMTrafficDesc(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public String createName()
  {
    // getData() must be CSATMTrafficDescData or this cast fails.
    CSATMTrafficDescData data = (CSATMTrafficDescData)getData();
    return data.getName().getCurrentValue();
  }

  public String getDeleteMessage()
  {
    return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete", "DialogMessage1");
  }

  public String getServiceType()
  {
    return "Config";
  }

  protected void initGraphics()
  {
  }
}
