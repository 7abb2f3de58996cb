/*
 * Tree container node of type "ATM_Logical" that groups logical objects under a parent.
 * createInstance wraps each BaseData record in a CZFWLogical. getFilter limits the query to
 * records whose lineGroupKey matches the line group key of this node's own data. Direct adding is
 * turned off, the node expands automatically, and it reports no notification type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/** Virtual container for all FW ATM logical objects */
public class CZFWATMLogicalContainer extends CZFWContainer
{
  public CZFWATMLogicalContainer(CZFWBaseObject parent)
  {
    super("ATM_Logical", parent);
  }

  public CZFWBaseObject createInstance(BaseData data)
  {
    //returns a Logical
    
    CZFWLogical physical = new CZFWLogical(data, this);
    // graphicsInit runs before the object is returned, so callers receive a node whose graphics
    // are already set up.
    physical.graphicsInit();
    return physical;
  }
  
  public String getNotificationTypeString()
    {
    return null;
    }
  
  public String getTemplateType() 
  {
    return "ATM_LogicalTemplate";
  }

  public String getModelFactoryType()
  {
    return "logical";
  }

  public boolean autoExpandMe() 
  {
    return true;
  }
  
  protected ImageIcon initSmallIcon() 
  {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical.gif");
  }
  
  protected ImageIcon initLargeIcon() 
  {
    return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical32.gif");
  }
  
  public String createName()
  {
    return  CZRResBundle.getString("properties.framework", "AtmLogical");
  }
  
  public String getPermissionKey()
  {
    return "Logical";
  }
  
  public BaseFilter getFilter()
  {
	// getData() must be CSPhysicalData here or the cast throws ClassCastException; the filter
	// value is the current line group key as a string.
	CSPhysicalData phy = (CSPhysicalData)getData();
    String lgKey  = phy.getLineGroupKey().getCurrentValueAsString();
  
  	BaseFilter filter = new BaseFilter("ATM_Logical");
	filter.setQueryElement("lineGroupKey", lgKey);

	return filter;
}

  public boolean isAddApplicable()
  {
      return false;
  }

}
