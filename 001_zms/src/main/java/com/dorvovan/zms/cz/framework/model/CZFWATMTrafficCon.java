/*
 * Tree instance for a stored ATM traffic container. Its display name is the current value of the
 * data's name field, and deletion uses the shared config delete message. It belongs to the
 * "Config" service, and initGraphics leaves the graphics delegate unset.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Represents the ATM Traffic Container read from the database.
 * 
 * 
 */
public class CZFWATMTrafficCon extends CZFWInstance
{
  public CZFWATMTrafficCon()
  {
  }
  
  public CZFWATMTrafficCon(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public String createName()
  {
    // getData() must be CSATMTrafficContainerData or this cast fails.
    CSATMTrafficContainerData data = (CSATMTrafficContainerData)getData();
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
