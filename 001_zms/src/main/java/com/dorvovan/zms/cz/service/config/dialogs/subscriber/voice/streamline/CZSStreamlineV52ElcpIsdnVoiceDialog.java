/*
 * Supplies a streamline dialog for bulk AAL2 ELCP V52 ISDN voice connections with its
 * type-specific parts: data object, handle, endpoint panel, inner objects and details dialog.
 * Handles and panels come from the first item of the context selection, so one must be selected.
 * Before the base sets its own special attributes, the ELCP ids chosen in the AAL2 panel become
 * port entries that share one VPI, VCI and LG id.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2ElcpVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2ElcpPortInfo;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeELCPIsdnVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVoiceConnectionInfoPanel;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSStreamlineV52ElcpIsdnVoiceDialog extends CZStreamlineVoiceBaseDialog
{

    public CZSStreamlineV52ElcpIsdnVoiceDialog(CZFWContext context, JDialog parent) {
        super(context, parent);
    }
    
    public CZSStreamlineV52ElcpIsdnVoiceDialog(CZFWContext context, JFrame parent) {
        super(context, parent);
    }

    /**
     * Selects the AAL2_ELCP connection info panel, whose AAL2 sub-panel setSpecialAttributeValues
     * reads for ELCP ids.
     */
    protected int getVoiceConnectionInfoPanelType(){
        return CZVoiceConnectionInfoPanel.AAL2_ELCP; 
    }
    
    protected String getTitleString() {
        return getResourceString("ElcpV52IsdnTitle");
    }

    /**
     * Built with the no-argument constructor, so unlike createDataObject it needs no selection.
     */
    public BaseData createFakeData() {
        return new CSBulkElcpAal2V52IsdnSubVoiceConnData();
    }

    /**
     * Order is fixed: AAL2 PVC, subscriber port, ELCP, V52 user port.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkElcpAal2V52IsdnSubVoiceConnData voice = (CSBulkElcpAal2V52IsdnSubVoiceConnData)data;
        Vector vec = new Vector();
        
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getElcp());
        vec.add(voice.getV52UserPort());
        
        return vec;
    }

    protected CZBaseConfigDialog getDetailsDialog(CZFWContext context){
        return new CZSCompositeELCPIsdnVoiceConfigDialog(context, this, CZFWBaseDialog.CACHED_DATA);
    }


    /**
     * The cast holds because createHandle here returns a BulkSubVoiceConnHandle.
     */
    protected BaseData createDataObject() {
        CSBulkElcpAal2V52IsdnSubVoiceConnData data = 
            new CSBulkElcpAal2V52IsdnSubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
        return data;
    }

    protected BaseHandle createHandle() {
        // The first selected item must exist and carry a DeviceHandle, else the call or the cast
        // fails; the bulk handle takes that device and its group.
        DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
        BulkSubVoiceConnHandle voice = new BulkSubVoiceConnHandle(
                handle,
                handle.getGroup());
        
        return voice;
    }


    protected CZConfigPanel createEndpointPanel() {
        CZV52UserPortPanel userPort = new CZV52UserPortPanel(
                getApplicability(),
                getDialogType(),
                this,
                (CZFWBaseDevice)getContext().getSelection(0).getParent());
        return userPort;
    }

    protected String getHelpID() {
        return "streamlineELCPV52IsdnVoiceConnections";
    }

    public boolean validateAttrs() {
        return super.validateAttrs();
    }


    /* *************************************************************************
     * Convenience methods
     ************************************************************************* */
    protected void setSpecialAttributeValues(BaseData data) {
        CSBulkElcpAal2V52IsdnSubVoiceConnData voice = (CSBulkElcpAal2V52IsdnSubVoiceConnData)data;
        
        // One table entry, keyed by Integer 1, holds a single per-card record for all chosen ELCP
        // ports.
        Hashtable info = new Hashtable();
        
        BulkIsdnAal2ElcpVoiceInfoPerCard elcpInfo = new BulkIsdnAal2ElcpVoiceInfoPerCard();
        info.put(new Integer("1"), elcpInfo);
        voice.setElcpPortList(info);
            
        // The list is attached to the per-card record first and is filled by the loop below.
        Vector elcpInfoVec = new Vector();
        elcpInfo.setElcpPortList(elcpInfoVec);
    
        // Read once and copied into every port entry, so all ports share one PVC and one LG id.
        String vpi = voice.getAal2Pvc().getVpi().getCurrentValueAsString();
        String vci = voice.getAal2Pvc().getVci().getCurrentValueAsString();
        String lgid = voice.getSubscriberPort().getLgId().getCurrentValueAsString();
        
        // Each id is cast to Integer; with none selected the port list stays empty.
        Vector ids = getVoiceConnectionPanel().getAAL2Panel().getUserSelectedIds();
        
        // Example: ids 4 and 9 give two entries, ELCP 4 and ELCP 9, each with all channels and the
        // same VPI, VCI and LG id.
        for (int i=0; i<ids.size(); i++){
            IsdnAal2ElcpPortInfo portInfo = new IsdnAal2ElcpPortInfo();
            portInfo.setAllChannels();
            portInfo.setElcpId((Integer)ids.get(i));
            portInfo.setAal2Vci(vci);
            portInfo.setAal2Vpi(vpi);
            portInfo.setAal2LgId(lgid);
            elcpInfoVec.add(portInfo);
        }
        
        // The base runs last, after the ELCP port table is on the data.
        super.setSpecialAttributeValues(data);
    }
    
    /* *************************************************************************
     * Memory leak methods
     ************************************************************************* */
    public void dispose(){
        super.dispose();
    }
    
    /**
     * Static default preferences with all six flags false, shared by every instance.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
