/*
 * Modify dialog for the pseudo device (CPE) of the first selected physical entity, whose data
 * comes from a "Pseudo_Device" handle built on that physical handle. getHierarchy always adds a
 * communication panel. When the parent device's data and running software version support CPE
 * manager profiles, it also adds config manager, manager status and CPE info panels. updatePanels
 * later removes the status and info panels when the pseudo device data reports a CPE manager
 * instance ID of 0. Their fields are then nulled, so the removal happens only once.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetModifyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSCpeCfgMgrPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSCpeCommunicationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSCpeInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSCpeMgrStatusPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSConfigurePseudoDeviceDialog extends CZConfigDialog {	
	/**
	 * These two panels are kept in fields so updatePanels can remove them later. They are set to
	 * null after removal and on dispose.
	 */
	private CZSCpeMgrStatusPanel cfgMgrStatus;
	private CZSCpeInfoPanel cpeInfoPanel;
		
    public CZSConfigurePseudoDeviceDialog(CZFWContext context, JFrame parent) {
        super(context, parent, CZFWBaseDialog.MOD, "properties.pseudoDevice", DIALOG_PREFERENCES);

   	    // The base size is widened by 100 pixels.
   	    setSize(getWidth()+100, getHeight());
    }

    public BaseData createFakeData() {
        return createDataObject();
    }

    protected String getDialogTitleKey() {
        return "PseudoDeviceConfigure";
    }

    protected BaseData createDataObject() {

        PseudoDeviceHandle cpeH = (PseudoDeviceHandle)createHandle();
        return cpeH.createData();
    }

    protected BaseHandle createHandle() {

        PhysicalHandle phyH = 
            (PhysicalHandle)getContext().getFirst().getHandle();
        return TypeUtils.createCpeHandle(phyH,"Pseudo_Device");
    }

    protected CZFWStandardButtonSet createModifyButtonSet() {

        // create standard button set
        CZFWRefreshResetModifyCloseButtonSet buttonSet = 
            new CZFWRefreshResetModifyCloseButtonSet(this, getHelpID());
        
        // remove reset and refresh button
        buttonSet.removeResetButton();
        // After both removals, Modify and Close are the remaining buttons.
        buttonSet.removeRefreshButton();
        
        return buttonSet;
    }
    
    protected CZFWHierarchy getHierarchy(Map attrList) {
    	// establish hierarchical relationships between panels.
    	CZFWHierarchy h = new CZFWHierarchy();

    	// Both panels are created before the support check, so the fields are non-null even when
    	// the panels were not added to the hierarchy.
    	cfgMgrStatus = new CZSCpeMgrStatusPanel(attrList, this, getContext());
    	cpeInfoPanel = new CZSCpeInfoPanel(attrList, this, getContext());
    	
    	// Add Communication panel (Required for CPE)
    	h.addChild(CZFWHierarchy.root, new CZSCpeCommunicationPanel(attrList,this, getContext())); 
    	
    	CZFWBaseObject phyObj = getContext().getFirst();
    	// The "Device" parent of the first context object must be a CZFWDevice. Its data and
    	// running software version decide whether the CPE manager panels are shown.
    	CZFWDevice devObj = (CZFWDevice) phyObj.getParentInstance("Device");
    	CSDeviceData dev = (CSDeviceData)devObj.getData();

    	if (TypeUtils.areCpeMgrProfilesSupported(dev, devObj.getSwRunningVersion())) {
    		h.addChild(CZFWHierarchy.root, new CZSCpeCfgMgrPanel(attrList,this, getContext()));
    		h.addChild(CZFWHierarchy.root, cfgMgrStatus);
    		h.addChild(CZFWHierarchy.root, cpeInfoPanel);
    	} 
    	
    	return h;
    }

    protected boolean isDataValid(BaseData newData) {
        // This checks the dialog's existing data field, not newData. Before any data is loaded
        // everything is accepted; after that, newData's type string must name a pseudo device.
        if (data != null) {
            return TypeUtils.isPseudoDevice(newData.getTypeAsString());
        } 
    	return true;
    }


    public void updatePanels(BaseData attrData) {

        Vector dataList = null;

        if (isDataValid(attrData)) {
            dataList = getDataList(attrData);
        } else {
            // updated attribute not valid, pass it on its own
            dataList = new Vector();
            dataList.add(attrData);
        }
        
        // no CPE manager instance: drop the manager status and info panels
        if (attrData instanceof CSPseudoDeviceData) {
        	CSPseudoDeviceData cpe = (CSPseudoDeviceData)attrData;
        	// An instance ID of 0 drops both panels. The null checks skip any panel already
        	// removed.
        	if (cpe.getCpeMgrInstanceId() == 0) {
        		if (cfgMgrStatus != null) {
        			panelHierarchy.remove(cfgMgrStatus);
        			cfgMgrStatus = null;
        		}
        		if (cpeInfoPanel != null) {
        			panelHierarchy.remove(cpeInfoPanel);
        			cpeInfoPanel = null;
        		}
        	}
        }
        
        // The panels are removed before the base class handles the update.
        super.updatePanels(attrData);
    }

    public void dispose() {
        // The panel references are cleared before the base dispose.
        cfgMgrStatus = null;
        cpeInfoPanel = null;
    	super.dispose();
    }

    /**
     * The second, fifth and sixth preference flags are true.
     */
    protected static final Preferences DIALOG_PREFERENCES =
        new Preferences(false, true, false, false, true, true);

}
