package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

/**
 * Lists only floating logical interfaces and has no statistics button.
 */
public class CZSFloatingIPListPanel extends CZSIpLogicalBindUnbindListPanel
{
   public CZSFloatingIPListPanel(int op, CZFWContext context, CZFWPanelContainer container)
   {
   	  super("FloatingIP", op, context, container);
      	  // This runs after the base constructor has built the buttons.
      	  removeStatsButton();
   }


   /**
     * this method allows each panel object the ability to customize the filter
     * doing the query to the system to get the available peers.
     */
   public BaseFilter getFilter()
   {
   	BaseFilter filter = new BaseFilter();
   	String filterType = getFilterType();
   	filter.setType(filterType);
   	
   	// floating IP is a virtual IP that is not associated with a lower level.
   	filter.setQueryElement("lowerIfIndex","0");
   	return filter;
   }
   
   
   protected boolean dataIsOkToAdd(BaseData data)
   {
   	   boolean valid = false;
   	   
   	   // The cast assumes every record offered is CSIpLogicalData; any other type throws
   	   // ClassCastException.
   	   CSIpLogicalData logical = (CSIpLogicalData) data;
   
   	   // only floating logical interfaces are listed
	   if (IpUtils.isFloating(logical))
	   {
	   	   valid = true;
   	}
   	
   	return valid;
   }

}
