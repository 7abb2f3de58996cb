/*
 * Edits an existing VDSL physical port through a tree of panels: general configuration, the port's
 * config profile, optional status panels for the CO and CPE sides, a CO group and a CPE group each
 * holding transmit-bandwidth, signal-noise and power profile panels, and an alarm profile. The
 * data object wraps the handle of the first selected item, and add mode yields no handle. physSide
 * is state shared with the status panels, so getHierarchy switches it between their constructions.
 * When port data arrives, processPortObject passes it to each profile panel that was built, then
 * to the superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCoPowerConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCoSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCoTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCpePowerConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCpeSignalNoiseConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLCpeTxBandwidthConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLPortConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSVDSLPortStatusPanel;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.JFrame;

public class CZSVDSLPortConfigDialog extends CZSPhysicalConfigDialog {

    private static final String ALARM_PROFILE_NAME_KEY = "AlarmProfileName";
    private static final String CONFIG_PROFILE_NAME_KEY = "ConfigProfileName";

    private CZSVDSLAlarmProfilePanel          alarmProfilePanel;
    private CZSVDSLPortConfigProfilePanel     configProfilePanel;
    private CZSVDSLCoTxBandwidthConfigProfilePanel coConfigProfilePanel;
    private CZSVDSLCpeTxBandwidthConfigProfilePanel cpeConfigProfilePanel;
    /**
     * Side selector read by panels through getPhySide; it stays 0 when the status panels are
     * skipped, and after getHierarchy builds both status panels it is left at 2.
     */
    private int	physSide;


    public CZSVDSLPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.vdslPort");
    }
    
    /**
     * Returns data with no handle behind it, unlike createDataObject, which wraps the selected
     * port's handle.
     */
    public BaseData createFakeData(){ 
    	return new CSVdslPhysicalData();
    }//end createFakeData
    
    protected BaseData createDataObject() {
        return new CSVdslPhysicalData((VdslPhysicalHandle) createHandle());
    }

    protected BaseHandle createHandle() {
        VdslPhysicalHandle handle = null;

        // Adding a port is not supported: in ADD mode the message goes to standard output and a
        // null handle is returned, which createDataObject then casts and wraps.
        if (dialogType == CZFWBaseDialog.ADD) {
            System.out.println("Add is not supported for vdsl physical Ports");
        } else {
            // Every other mode edits the first selected object; the cast throws ClassCastException
            // if that selection is not a VDSL physical port.
            handle = (VdslPhysicalHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy h = super.getHierarchy(attrList);
        
        // The configuration panel is added in every mode, including bulk modify and template
        // editing.
        h.addChild(CZFWHierarchy.root, new CZSVDSLPortConfigurationPanel(getDialogType(), this, attrList));

        // Profile, status and alarm panels are built only for a single, non-template edit; in the
        // other cases their fields stay null, which processPortObject checks before forwarding
        // data.
        if (!isBulkModify() && !isTemplate()) {
            configProfilePanel = new CZSVDSLPortConfigProfilePanel(getDialogType(), attrList, this);
            h.addChild(CZFWHierarchy.root, configProfilePanel);
            
            // The device software version comes from the Device ancestor of the first context
            // object and decides whether the status panels are shown.
            CZFWBaseObject baseObj = getContext().getFirst().getParentInstance(
			"Device");
            String version = CZFWVersion.getDeviceVersion(baseObj);
            if(!CZFWVersion.isCardSwVersion_LessThan_1_13_1(version))
            {
            	// the status panel reads the current side when it is created: 1 = CO, 2 = CPE
            	setPhySide(1);
                CZSVDSLPortStatusPanel coPortStatus = new CZSVDSLPortStatusPanel(attrList, getDialogType(), getContext(), this );
                h.addChild(CZFWHierarchy.root, coPortStatus);
                
                setPhySide(2);
                CZSVDSLPortStatusPanel cpePortStatus = new CZSVDSLPortStatusPanel(attrList, getDialogType(), getContext(), this );
                h.addChild(CZFWHierarchy.root, cpePortStatus);            	
            }//if(!CZFWVersion.isCardSwVersion_LessThan_1_13_1(version))

            // Both empty panels serve only as grouping nodes, and each side's profile panels are
            // added as their children, so the tree reads: configuration, config profile, any
            // status panels, CO group, CPE group, alarm profile.
            CZEmptyConfigPanel coRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("CoConfigProfile"));          
            CZEmptyConfigPanel cpeRootConfigPanel = new CZEmptyConfigPanel(getDisplayString("CpeConfigProfile"));          
            h.addChild(CZFWHierarchy.root, coRootConfigPanel);
            
            coConfigProfilePanel = new CZSVDSLCoTxBandwidthConfigProfilePanel(getDialogType(), this);
            h.addChild(coRootConfigPanel, coConfigProfilePanel);
            
            // The signal-noise and power panels take the same side's transmit-bandwidth panel in
            // their constructors, so that panel must be built first.
            CZSVDSLCoSignalNoiseConfigProfilePanel coSnConfigPanel = new CZSVDSLCoSignalNoiseConfigProfilePanel(coConfigProfilePanel);
            h.addChild(coRootConfigPanel, coSnConfigPanel);
 
            CZSVDSLCoPowerConfigProfilePanel coPwrConfigPanel = new CZSVDSLCoPowerConfigProfilePanel(coConfigProfilePanel);
            h.addChild(coRootConfigPanel, coPwrConfigPanel);
 
            h.addChild(CZFWHierarchy.root, cpeRootConfigPanel);
            cpeConfigProfilePanel = new CZSVDSLCpeTxBandwidthConfigProfilePanel(getDialogType(), this);
            h.addChild(cpeRootConfigPanel, cpeConfigProfilePanel);
            
            CZSVDSLCpeSignalNoiseConfigProfilePanel cpeSnConfigPanel = new CZSVDSLCpeSignalNoiseConfigProfilePanel(cpeConfigProfilePanel);
            h.addChild(cpeRootConfigPanel, cpeSnConfigPanel);

            CZSVDSLCpePowerConfigProfilePanel cpePwrConfigPanel = new CZSVDSLCpePowerConfigProfilePanel(cpeConfigProfilePanel);
            h.addChild(cpeRootConfigPanel, cpePwrConfigPanel);

            alarmProfilePanel = new CZSVDSLAlarmProfilePanel(getDialogType(), this);            
            h.addChild(CZFWHierarchy.root, alarmProfilePanel);
        }

        return h;
    }
 
    /**
     * Data of any type other than VDSL physical data skips the panels; otherwise each profile
     * panel that exists makes its own port list request, and the superclass is called in every
     * case.
     */
    public void processPortObject(BaseData attrData, String portName) { 
       	if(attrData instanceof CSVdslPhysicalData){
    		CSVdslPhysicalData physicalData = (CSVdslPhysicalData) attrData;     	
    		if(alarmProfilePanel != null){
    			this.alarmProfilePanel.makePortListRequest(physicalData);
    		}//end if
    		if(configProfilePanel != null){
    			this.configProfilePanel.makePortListRequest(physicalData);    			
    		}
    		
    		if(coConfigProfilePanel != null){
    			this.coConfigProfilePanel.makePortListRequest(physicalData);
    		}
    		if(cpeConfigProfilePanel != null){
    			this.cpeConfigProfilePanel.makePortListRequest(physicalData);
    		}
       	}//if
        super.processPortObject(attrData,portName);
    }

    protected boolean supportsMutipleTemplates() {
        return true;
    }
    
    /**
     * Appends the VDSL config and alarm profile template types to the list the superclass
     * supplies; supportsMutipleTemplates returning true lets the dialog offer more than one type.
     */
    protected ArrayList getTemplateTypes() {
        ArrayList templateTypes = super.getTemplateTypes();

        templateTypes.add("VdslConfigProfileTemplate");
        templateTypes.add("VdslAlarmProfileTemplate");

        return templateTypes;
    }
    
    /**
     * Plain setter with no range check; getHierarchy only ever passes 1 or 2.
     */
    public void setPhySide(int side)
    {
    	this.physSide = side;
    }
    
    public int getPhySide()
    {
    	return this.physSide;
    }
	
}//end CZSVDSLPortConfigDialog
