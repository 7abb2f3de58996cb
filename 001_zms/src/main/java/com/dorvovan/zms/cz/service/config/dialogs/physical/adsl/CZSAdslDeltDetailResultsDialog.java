/*
 * Shows detailed ADSL DELT results for the selected physical port in two panels, upstream first
 * and downstream second. The data object is DELT data built on a new handle made from the current
 * user group, the value 1 and the selected port's handle, and getDataObject stamps the port's
 * ifIndex on it each time it is fetched. createConfigComponent reads the panel fields filled by
 * getHierarchy, so the hierarchy must be built before it runs. It also prepares a table data
 * collector for each panel's results table, with a default file name derived from the device and
 * the port.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslDeltHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslDeltData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSAdslDeltDetailResultsDownstreamPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSAdslDeltDetailResultsUpstreamPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSAdslDeltDetailResultsDialog extends CZConfigDialog {
	
	public CZSAdslDeltDetailResultsDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	public CZSAdslDeltDetailResultsDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	/**
	 * Starts from an empty hierarchy rather than a superclass one, and keeps both panels in fields
	 * for createConfigComponent.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		
		// the first panel will be for the upstream results
		upstreamPanel = new CZSAdslDeltDetailResultsUpstreamPanel(attrList, dialogType, this);
		// the second will be for the downstream results
		downstreamPanel = new CZSAdslDeltDetailResultsDownstreamPanel(attrList, dialogType, this);
		h.addChild(CZFWHierarchy.root, upstreamPanel);
		h.addChild(CZFWHierarchy.root, downstreamPanel);
		
		return h;
	
	}
	
	 public BaseData createFakeData(){
	    	return new CSAdslDeltData(new AdslDeltHandle());
	    }
	 
	    
	    protected BaseData getDataObject() {
	    	// The ifIndex is copied only when both the superclass data and the first context
	    	// object's data are present; otherwise the data comes back unchanged, or null.
	    	CSAdslDeltData deltData = (CSAdslDeltData)super.getDataObject();
	    	CSPhysicalData phyData = (CSPhysicalData)context.getFirst().getData();
	    	if (deltData != null && phyData != null)
	    		deltData.setPhysicalIfIndex( phyData.getIfIndex().getCurrentValue() );
	        return deltData;
	    }
	    
	    
	    protected BaseData createDataObject() {
	        return new CSAdslDeltData((AdslDeltHandle) createHandle());
	    }

	    protected BaseHandle createHandle() {
	    	// The selection must be a physical port; any other handle type makes this cast throw
	    	// ClassCastException.
	    	PhysicalHandle phyHandle = (PhysicalHandle)context.getSelection(0).getHandle();
	        AdslDeltHandle handle =
	            new AdslDeltHandle(CZUser.instance.getCurrentGroup(), 1, phyHandle);
	        return handle;
	    }
	    
	    protected String getHelpID() {
	        return "DeltResults";
	    }
	    protected String getDialogTitleKey(){
	    	return "DeltResults";
	    }
	    
	    protected CZSServiceRequest getServerRequest(byte requestType) {
			return null;
		}
	    
		protected JComponent createConfigComponent() {
			
			JComponent configComponent = super.createConfigComponent();
			CSPhysicalData phyData = (CSPhysicalData) getContext().getSelection(0).getData();
			// Device data comes from the Device ancestor of the context's container, while the
			// port data comes from the first selection.
			CSDeviceData devData = (CSDeviceData) getContext().getContainer().getParentInstance("Device").getData();
			
			// The suffix joins device IP and port name with underscores: for IP D and port name P
			// it is _D_P, giving ADSL_DELT_Upstream_Results_D_P and
			// ADSL_DELT_Downstream_Results_D_P as default file names.
			String phyName = "_" + devData.getDeviceIP().getCurrentValue() + "_" + phyData.getName().getCurrentValue();
			collector = new CZFWTableDataCollector(upstreamPanel.getResultsTable(), this);
			collector.setDefaultFileName("ADSL_DELT_Upstream_Results" + phyName);
			collector = new CZFWTableDataCollector(downstreamPanel.getResultsTable(), this);
			collector.setDefaultFileName("ADSL_DELT_Downstream_Results" + phyName);
			
			return configComponent;
		}
	    
	    private static final CZBaseConfigDialog.Preferences DialogPreferences =
	        new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);

	    private CZFWTableDataCollector collector;
	    
	    /**
	     * Package-private and set only by getHierarchy, so null until it runs.
	     */
	    CZSAdslDeltDetailResultsUpstreamPanel upstreamPanel;
	    CZSAdslDeltDetailResultsDownstreamPanel downstreamPanel;
}
