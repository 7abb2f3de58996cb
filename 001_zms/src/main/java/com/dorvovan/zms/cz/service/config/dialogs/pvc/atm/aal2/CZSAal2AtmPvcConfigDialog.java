/*
 * Configures an AAL2 ATM PVC endpoint by extending the base ATM PVC dialog with an AAL2 panel
 * subtree, plus list panels chosen by the endpoint's app id. getHierarchy runs first and stores
 * the audio panel and the attributes it takes from the limits and other panels.
 * processServerResponse later relies on audioPanel being set, and after a GET response outside add
 * mode it adds either a CID list panel or an ELCP list panel and starts their requests. Handles
 * come from the current selection, except in add mode, where a new handle is built under the
 * selected ATM logical handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSAal2Panel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSAlarmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSAudioPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSCIDSPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSDialedDigitsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSElcpListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSElcpStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSLimitsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSModeDataPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSOtherPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSTimersPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZSAal2AtmPvcConfigDialog extends CZSAtmPvcConfigDialog {

    private CZFWTextAttribute minTextAttr;
    private CZFWTextAttribute maxTextAttr;
    private CZFWRadioButtonGroupAttribute casRba;
    /**
     * Created in getHierarchy; every endpoint response passes through updateAudioComboBox, so the
     * hierarchy must exist before responses arrive.
     */
    private CZSAudioPanel audioPanel;
    
    public CZSAal2AtmPvcConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.atmAal2VclEndPoint");
    }
    
    /**
     * A non-template response to a GET adds the app-id specific list panel. Endpoint data also
     * refreshes the audio combo box. The parent handler runs last in every case.
     */
    public void processServerResponse(BaseData responseData) {
        
        // clientData holds the request type as a Byte, and template responses are skipped so they
        // add no panels.
        if (!(responseData instanceof CSTemplateData) && 
                clientData != null && ((Byte)clientData).byteValue() == ZMSRequestTypes.GET) {
        	addCidOrElcpPanel(responseData);            
        }
        if (responseData instanceof CSAal2VclAtmEndPointData) {
        	CSAal2VclAtmEndPointData data = (CSAal2VclAtmEndPointData)responseData;
            audioPanel.updateAudioComboBox(data);
        }
        super.processServerResponse(responseData);
    }

    /**
     * Does nothing in add mode, and expects the response to be CSAal2VclAtmEndPointData. App ids
     * other than 12 and 14 get a CZSCIDSPanel. App id 12 or 14 gets a CZSElcpListPanel, plus an
     * ELCP status panel when the device software version is not below 1.9. Example: app id 14 on
     * version 1.9 adds the status panel and requests its oper status, then adds the list panel and
     * requests its list.
     */
    private void addCidOrElcpPanel(BaseData responseData) {
        if (getDialogType() != CZFWBaseDialog.ADD) {
            // Add the CID or ELCP list panel depending on the App ID
        	CSAal2VclAtmEndPointData data = (CSAal2VclAtmEndPointData)responseData;
            int appId = data.getAtmVccAal2AppId().getCurrentValue();
            CZListConfigPanel panel = null;
            if (appId != 12 && 
            		appId != 14) {
            	panel = new CZSCIDSPanel(getDialogType(), getContext(), this);            	
            } else {
            	panel = new CZSElcpListPanel(getDialogType(), getContext(), this);
            	if (!CZFWVersion.isCardSwVersion_LessThan_1_9(getDeviceSwRunningVersion())) {
            		CZSElcpStatusPanel elcpStatusPanel = new CZSElcpStatusPanel(getApplicability(), getDialogType(), this);
            		addPanelToDialog(elcpStatusPanel);
            		elcpStatusPanel.makeOperStatusRequest();
            	}
            }
            addPanelToDialog(panel);
            panel.makeListRequest();
        }
    }
    
    
    /**
     * Builds a sample endpoint on a fresh handle, with the base values from setAttributes followed
     * by AAL2 values. Its app id of 14 falls in the ELCP branch of addCidOrElcpPanel.
     */
    public BaseData createFakeData() {
        CSAal2VclAtmEndPointData pvc = new CSAal2VclAtmEndPointData(new Aal2VclAtmEndPointHandle());
        setAttributes(pvc);
        pvc.setAal2VclAudioProfileIdentifier(1);
        pvc.setMinCid(22);
        pvc.setMaxCid(99);
        pvc.setAal2VclMaxCpsSduSize(64);
        pvc.setAal2VclMaxNumberMultiplexChannels(255);
        pvc.setAal2VclPCMEncoding(2);
        pvc.setAal2VclSscsDefaultType(2);
        pvc.setAtmVccAal2AppId(14);
        pvc.setAtmVccAal2SigVccI(111);
        pvc.setAtmVccAal2VccI(333);
        pvc.setAal2VclMaxSDULength(67);
        return pvc;
    }
    
    /**
     * Adds an AAL2 panel to the root of the base tree. Its children are audio, mode data, dialed
     * digits (except in add mode), timers, limits, alarm config (device version 1.6 or later) and
     * other.
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWBaseObject obj = getContext().getSelection(0);
        CZFWBaseDevice deviceObj = (CZFWBaseDevice)getContext().getSelection(0).getParentInstance("Device");
        CSAal2VclAtmEndPointData pvcData = null;
        try {
        	// pvcData stays null if reading the first context object's data throws, and the audio
        	// panel is built with whatever value results.
        	pvcData = (CSAal2VclAtmEndPointData)getContext().getFirst().getData();
        } catch (Exception e) {}
        
        CZFWHierarchy h = super.getHierarchy(attrList);
        CZSAal2Panel aal2Panel = new CZSAal2Panel(attrList, getDialogType(), this);

        h.addChild(CZFWHierarchy.root, aal2Panel);
        audioPanel = new CZSAudioPanel(attrList, getDialogType(), this, pvcData);
        // The audio panel receives property changes from the AAL2 panel's app id attribute.
        aal2Panel.getAppIdAttr().addPropertyChangeListener(audioPanel);
        h.addChild(aal2Panel, audioPanel);
        
        h.addChild(aal2Panel, new CZSModeDataPanel(attrList, getDialogType(), this));

        if (getDialogType() != CZFWBaseDialog.ADD) {
        	h.addChild(aal2Panel, new CZSDialedDigitsPanel(attrList, getDialogType(), this));
        }        
        h.addChild(aal2Panel, new CZSTimersPanel(attrList, getDialogType(), this));

        CZSLimitsPanel limitPanel = new CZSLimitsPanel(attrList, getDialogType(), this);
        h.addChild(aal2Panel, limitPanel);
        minTextAttr = limitPanel.getMinTextAttr();
        maxTextAttr = limitPanel.getMaxTextAttr();
        
        // alarm config panel only for device version 1.6 and later
        CZFWBaseObject baseObj = getContext().getFirst().getParentInstance("Device");
        String version = CZFWVersion.getDeviceVersion(baseObj);
        if (!CZFWVersion.isCardSwVersion_LessThan_1_6(version))
        	h.addChild(aal2Panel, new CZSAlarmConfigPanel(attrList, getDialogType(), this));
        
        CZSOtherPanel otherPanel = new CZSOtherPanel(attrList, getDialogType(), this);
        h.addChild(aal2Panel, otherPanel);
        casRba = otherPanel.getCasRba();
        
        
        // The AAL2 panel also notifies the audio, limits and other panels only when the card
        // version is 1.5 or later and CZFWModelUtils.isMALC accepts the device handle.
        if (!CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(obj)) &&
        		CZFWModelUtils.isMALC(deviceObj.getHandle())) {
        	aal2Panel.addNotifyListener(audioPanel);
        	aal2Panel.addNotifyListener(limitPanel);
        	aal2Panel.addNotifyListener(otherPanel);
        }
        
        return h;
    }

    
    protected BaseData createDataObject() {
        return new CSAal2VclAtmEndPointData((Aal2VclAtmEndPointHandle)createHandle());
    }

    
    /**
     * In add mode a new handle is made under the selected ATM logical handle, with the user's
     * current group and 0 as the last argument. In other modes the selection's own handle is cast
     * and reused.
     */
    protected BaseHandle createHandle() {
    	Aal2VclAtmEndPointHandle handle;
        if (getDialogType() == CZFWBaseDialog.ADD) {
        	handle = new Aal2VclAtmEndPointHandle((ATMLogicalHandle)context.getSelection(0).getHandle(),
        			CZUser.instance.getCurrentGroup(), 0);

        } else {
            handle = (Aal2VclAtmEndPointHandle)context.getSelection(0).getHandle();
        }
        return handle; 
    }

    /**
     * Outside add mode the data is also stored on the first selection, so the selected object
     * holds the most recent data set here.
     */
    @Override
    protected void setDataObject(BaseData data) {
        super.setDataObject(data);
        if (!isAdd()) {
            context.getSelection(0).setData(data);
        }
    }
    
  
    @Override
    protected int getNumberOfPanels() {
        // Adds seven AAL2-side panels to the base count.
        return super.getNumberOfPanels() + 7;
    }
    
    
    /**
     * Opens a modify dialog with a null context and a new frame.
     */
    public static void main(String[] args) {
        new CZSAal2AtmPvcConfigDialog(null, 
                new JFrame(),
                CZFWBaseDialog.MOD
                );
    }
}
