/*
 * Base for VDSL config profile panels. Every instance uses one static attribute map built from a
 * fresh profile data object. The profile handle is derived from the VDSL physical object selected
 * first. Subclasses supply the panel key and resource bundle, while the object type and test data
 * are fixed to VDSL config profiles.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslConfigProfileHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSVdslConfigProfileData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public abstract class CZSBaseVDSLConfigProfilePanel extends CZPeerConfigPanel {
	
	/**
	 * Filled on the first getApplicability call and reused by every later panel.
	 */
	private static Hashtable APPLICABILITY = null;
	
    public CZSBaseVDSLConfigProfilePanel(int op, CZFWPanelContainer container, Map attrList, String panelNameKey,
            String resBundleName) {
        super(panelNameKey, resBundleName, getApplicability(), op, container);
    }

    public CZSBaseVDSLConfigProfilePanel(int op, CZFWPanelContainer container, String panelNameKey, String resBundleName) {
        super(panelNameKey, resBundleName, getApplicability(), op, container);
    }
    
    /**
     * Casts the first selection's handle, so that selection must be a VDSL physical object. The
     * new handle combines the user's current group, the physical id's current value and the
     * physical handle itself.
     */
    protected BaseHandle createHandle() {
        VdslPhysicalHandle physicalHandle = (VdslPhysicalHandle)
        		context.getSelection(0).getHandle();
        return new VdslConfigProfileHandle(CZUser.instance.getCurrentGroup(), 
                            physicalHandle.getPhysicalId().getCurrentValue(),
                            physicalHandle);
    }
    
    protected BaseData createTestData() {
        return new CSVdslConfigProfileData();
    }
    
    /**
     * Holds exactly one empty profile data object.
     */
    protected Vector createTestDataObjects() {
    	Vector v = new Vector(1);
    	v.add(new CSVdslConfigProfileData());
    	return v;
    }
    
    protected void addPanelObjectTypes() {
    	addToPanelObjectTypes("VdslConfigProfile");
    }
    
	/**
	 * Builds the attribute list of a VDSL config profile once and caches it.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			CSVdslConfigProfileData d = new CSVdslConfigProfileData();
	        d.createAllAttributes();
	        APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
	
}
