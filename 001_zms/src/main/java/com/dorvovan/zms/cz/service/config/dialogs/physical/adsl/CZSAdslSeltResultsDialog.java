/*
 * Shows SELT LC results for the selected ADSL port in a single panel. Each call to createHandle
 * builds a SELT handle from the current user group, the value 1 and the selected port's handle.
 * getDataObject copies the port's ifIndex onto the data when both the data and the port data
 * exist. createPanel keeps the panel in a field, and dispose clears that field before the
 * superclass runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslSeltHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslSeltData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSAdslSeltLcPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSAdslSeltResultsDialog extends CZSimpleConfigDialog {
	
	public CZSAdslSeltResultsDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	public CZSAdslSeltResultsDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	 public BaseData createFakeData(){
	    	return new CSAdslSeltData(new AdslSeltHandle());
	    }
	 
	    
	    protected BaseData getDataObject() {
	    	// The cast expects the superclass to return SELT data such as createDataObject builds;
	    	// a null result skips the ifIndex copy and is returned as is.
	    	CSAdslSeltData seltData = (CSAdslSeltData)super.getDataObject();
	    	CSPhysicalData phyData = (CSPhysicalData)context.getFirst().getData();
	    	if (seltData != null && phyData != null)
	    		seltData.setPhysicalIfIndex( phyData.getIfIndex().getCurrentValue() );
	        return seltData;
	    }
	    
	    
	protected CZFWBasePanel createPanel(Map attrList) {
		// the panel will be for the SELT LC results
		lcPanel = new CZSAdslSeltLcPanel(attrList, getDialogType(), this);
		return lcPanel;
	}
	    
	    protected BaseData createDataObject() {
	        return new CSAdslSeltData((AdslSeltHandle) createHandle());
	    }

	    protected BaseHandle createHandle() {
	    	// Every call creates a new handle; the selection must be a physical port, or the cast
	    	// throws ClassCastException.
	    	PhysicalHandle phyHandle = (PhysicalHandle)context.getSelection(0).getHandle();
	        AdslSeltHandle handle =
	            new AdslSeltHandle(CZUser.instance.getCurrentGroup(), 1, phyHandle);
	        return handle;
	    }
	    
	    protected String getHelpID() {
	        return "SeltLcResults";
	    }
	    protected String getDialogTitleKey(){
	    	return "SeltLcResults";
	    }
	    
	    public void dispose() {
	        lcPanel = null;
	        super.dispose();
	    }
	    
	    private static final CZBaseConfigDialog.Preferences DialogPreferences =
	        new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);
	    
	    private CZSAdslSeltLcPanel lcPanel;

	    
}
