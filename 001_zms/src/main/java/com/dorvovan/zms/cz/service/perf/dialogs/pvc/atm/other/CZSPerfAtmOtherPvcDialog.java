/*
 * Defines a performance reports dialog for ATM "other" PVC endpoints that offers only total
 * statistics. getSupportedReportTypes registers the total report type with the containers from
 * getTotalTreeContainers: one CZSPerfPvcChoiceContainer built on this dialog's handle and resource
 * bundle. getTreeContainers, by contrast, returns an empty list. getDataObjects turns the config
 * panel's selections into PSPvcTotalsData requests.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.other;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConstants;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportType;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.common.container.CZSPerfPvcChoiceContainer;
import com.dorvovan.zms.ps.PsData.PSPvcTotalsData;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfAtmOtherPvcDialog extends CZSPerfReportsDialog {
	
	  public CZSPerfAtmOtherPvcDialog(CZFWContext context, JFrame parent, int dialogType)
	  {
	    super(context, parent, "properties.atmOtherPvc", dialogType);
	  }
	
  
	  public boolean displayCalculatedValues()
	  {
	    return true;
	  }
	
	  public boolean displayRates()
	  {
	    return false;
	  }
  
	  
	  /**
	   * Returns an empty list, so the counter tree reaches the dialog only through the total
	   * report type registered in getSupportedReportTypes.
	   */
	  protected Vector getTreeContainers()
	  {
		  
	    return new Vector();
	  }
	
	  
	  protected CZFWHashtable getSupportedReportTypes()
	  {
	    
	    CZFWHashtable supportedReportTypes = new CZFWHashtable();	 
	    // Only one entry is added, so total is the sole report type; another type would need its
	    // own entry here with its own containers.
	    supportedReportTypes.put(CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR , new CZSPerfReportType(getTotalTreeContainers(), CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR));    
	    return supportedReportTypes;
	  }
	
	
	  protected Vector getTotalTreeContainers()
	  {
	    
		Vector containers = new Vector(1);
		// A new container and a new handle from createHandle are made on every call.
		containers.add(new CZSPerfPvcChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
		return containers;
	  }  
	  
	  
	  public boolean supportsTotalStats()
	  {
	    return true;
	  }
	
	  public boolean supportsCurrentStats()
	  {
	    return false;
	  }
	
	  
	  public void fakeServerRequest()
	  {	      
	  }

	 
	  /**
	   * Each selected BaseData becomes one PSPvcTotalsData, carrying its handle cast to
	   * EntityHandle and the list from makeAttrList. The result keeps the panel's order and is
	   * empty when nothing is selected. statsConfigPanel must be a CZSBasePerfConfigPanel, or the
	   * cast throws.
	   */
	  protected Vector getDataObjects()
	  {
	    
 		Vector attrList = new Vector();
	    Vector selectedAttrs = ((CZSBasePerfConfigPanel)statsConfigPanel).getDataObjects();
	    for(int i = 0; i < selectedAttrs.size(); i++)
	    {
	      BaseData baseData = (BaseData)selectedAttrs.get(i);
	      PSPvcTotalsData pvcData = new PSPvcTotalsData((EntityHandle)baseData.getHandle(), baseData.makeAttrList());
	      attrList.add(pvcData);
	    }
   
		selectedAttrs = null;
		
	    return attrList;
	  }
	
	  
	  /**
	   * Returns a new, unpopulated endpoint handle on each call.
	   */
	  protected BaseHandle getFakeHandle()
	  {	  
		return new OtherVclAtmEndPointHandle();
	  }
	
	  
	  /**
	   * Opens the dialog in view mode with a null context and a fresh frame, so it can be run on
	   * its own.
	   */
	  public static void main(String[] args)
	  {
	    new CZSPerfAtmOtherPvcDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
	  }  
}
