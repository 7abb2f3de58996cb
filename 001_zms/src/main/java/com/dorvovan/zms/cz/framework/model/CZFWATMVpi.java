/*
 * Tree instance for a VPI on a card. Its display name joins the data's name, " - ", the VPI label
 * from the framework bundle and the VPI number; for example, name "vp1" with VPI 5 gives "vp1 - "
 * + label + "5". Statistics are off and the statistics dialog returns null, while modify and
 * delete are always permitted. No graphics delegate is set.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/** Class that represents a Exstream Card Level VPI object. */
public class CZFWATMVpi extends CZFWInstance
{
  public CZFWATMVpi(BaseData data, CZFWBaseObject parent)
  {
    super(data, parent);
  }

  public CZFWATMVpi()
  {
  }
  
  /* VPI Stats not supported*/
  public boolean areStatsApplicable()
  {
	  return false;
  }
  
  public boolean isDeleteApplicable()
  {
      return true;
  }

  public boolean isModifyApplicable()
  {
      return true;
  }
  
  public String createName()
  {
    // getData() must be CSAtmVpiData or this cast fails.
    CSAtmVpiData data = (CSAtmVpiData) getData();
    String name = data.getName().getCurrentValueAsString()
                + " - " + getString("VPI")
                + data.getVpi().getCurrentValue();
    return name;
  }

  public CZFWBaseDialog popupStatisticsDlg(CZFWContext context)
  {
    return null;
  }

  protected void initGraphics()
  {
  }

  private String getString(String key)
  {
    return CZRResBundle.getString("properties.framework", key);
  }
}
