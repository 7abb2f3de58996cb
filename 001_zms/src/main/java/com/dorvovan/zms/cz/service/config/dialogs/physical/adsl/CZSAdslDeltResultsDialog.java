/*
 * Shows ADSL DELT results for the selected physical port as an upstream panel followed by a
 * downstream panel. Each call to createHandle builds a DELT handle from the current user group,
 * the value 1 and the selected port's handle, and createDataObject wraps it in DELT data. Whenever
 * that data is fetched, getDataObject copies the port's ifIndex onto it if both the data and the
 * port data are present. No server request is built for any request type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslDeltHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslDeltData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSAdslDeltDownstreamResultsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSAdslDeltUpstreamResultsPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSAdslDeltResultsDialog extends CZConfigDialog {
	
	public CZSAdslDeltResultsDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	public CZSAdslDeltResultsDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.adslPort", DialogPreferences);
	}
	
	/**
	 * Builds a fresh hierarchy that holds only the two results panels; neither panel is kept in a
	 * field.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		
		// the first panel will be for the upstream results
		CZSAdslDeltUpstreamResultsPanel upstreamPanel = new CZSAdslDeltUpstreamResultsPanel(attrList, getDialogType(), this);
		h.addChild(CZFWHierarchy.root, upstreamPanel);
		// the second will be for the downstream results
		h.addChild(CZFWHierarchy.root, new CZSAdslDeltDownstreamResultsPanel(attrList, dialogType, this));
		
		return h;
	
	}
	
	 public BaseData createFakeData(){
	    	return new CSAdslDeltData(new AdslDeltHandle());
	    }
	 
	    
	    protected BaseData getDataObject() {
	    	CSAdslDeltData deltData = (CSAdslDeltData)super.getDataObject();
	    	// Reads the first context object's data, which must be a physical port, and copies its
	    	// current ifIndex into the DELT data.
	    	CSPhysicalData phyData = (CSPhysicalData)context.getFirst().getData();
	    	if (deltData != null && phyData != null)
	    		deltData.setPhysicalIfIndex( phyData.getIfIndex().getCurrentValue() );
	        return deltData;
	    }
	    
	    
	    protected BaseData createDataObject() {
	        return new CSAdslDeltData((AdslDeltHandle) createHandle());
	    }

	    protected BaseHandle createHandle() {
	    	// Every call creates a new handle: the group comes from the current user and the port
	    	// from the first selection, and the cast fails for anything that is not a physical
	    	// port.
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
	    
	    /**
	     * A single preferences object, shared by all instances and passed to the superclass from
	     * both constructors.
	     */
	    private static final CZBaseConfigDialog.Preferences DialogPreferences =
	        new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);

	}
