/*
 * Supplies a streamline dialog for bulk AAL2 ELCP V52 PSTN voice connections with its
 * type-specific parts, leaving the flow to CZStreamlineVoiceBaseDialog. createDataObject wraps a
 * handle built by createHandle from the first selected item, and the V52 user port panel is tied
 * to that item's parent device, so a selection is required. No ELCP port list is built here;
 * special attributes are left to the base.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeELCPPotsVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVoiceConnectionInfoPanel;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSStreamlineV52ElcpPotsVoiceDialog extends CZStreamlineVoiceBaseDialog
{

    public CZSStreamlineV52ElcpPotsVoiceDialog(CZFWContext context, JDialog parent) {
        super(context, parent);
    }
    
    public CZSStreamlineV52ElcpPotsVoiceDialog(CZFWContext context, JFrame parent) {
        super(context, parent);
    }
    
    protected String getTitleString() {
        return getResourceString("ElcpV52PotsTitle");
    }

    /**
     * Built with the no-argument constructor, so it needs no selection or handle.
     */
    public BaseData createFakeData() {
        return new CSBulkElcpAal2V52PstnSubVoiceConnData();
    }

    /**
     * Order is fixed: AAL2 PVC, subscriber port, ELCP, V52 user port; the cast fails for any other
     * data type.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkElcpAal2V52PstnSubVoiceConnData voice = (CSBulkElcpAal2V52PstnSubVoiceConnData)data;
        Vector vec = new Vector();
        
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getElcp());
        vec.add(voice.getV52UserPort());
        
        return vec;
    }

    /**
     * Opens the composite ELCP POTS configuration dialog in CACHED_DATA mode with this dialog as
     * parent.
     */
    protected CZBaseConfigDialog getDetailsDialog(CZFWContext context){
        return new CZSCompositeELCPPotsVoiceConfigDialog(context, this, CZFWBaseDialog.CACHED_DATA);
    }


    /**
     * The cast holds because createHandle here returns a BulkSubVoiceConnHandle.
     */
    protected BaseData createDataObject() {
        CSBulkElcpAal2V52PstnSubVoiceConnData data = 
            new CSBulkElcpAal2V52PstnSubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
        return data;
    }

    /**
     * Selects the AAL2_ELCP variant of the connection info panel.
     */
    protected int getVoiceConnectionInfoPanelType(){
        return CZVoiceConnectionInfoPanel.AAL2_ELCP; 
    }
    
    protected BaseHandle createHandle() {
        // Requires a first selected item whose handle is a DeviceHandle; the bulk handle takes
        // that device and its group.
        DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
        BulkSubVoiceConnHandle voice = new BulkSubVoiceConnHandle(
                handle,
                handle.getGroup());
        
        return voice;
    }

    
    /**
     * The panel is tied to the parent of the first selected item, which must be a CZFWBaseDevice.
     */
    protected CZConfigPanel createEndpointPanel() {
        return new CZV52UserPortPanel(
                getApplicability(),
                getDialogType(), 
                this,
                (CZFWBaseDevice)getContext().getSelection(0).getParent());
    }

    protected String getHelpID() {
        return "streamlineELCPV52PotsVoiceConnections";
    }

    public boolean validateAttrs() {
        return super.validateAttrs();
    }


    /* *************************************************************************
     * Convenience methods
     ************************************************************************* */
    protected void setSpecialAttributeValues(BaseData data) {
        // A data object of another type throws here before the base runs.
        CSBulkElcpAal2V52PstnSubVoiceConnData voice = (CSBulkElcpAal2V52PstnSubVoiceConnData)data;
        super.setSpecialAttributeValues(data);
    }
    
    
    /* *************************************************************************
     * Memory leak methods
     ************************************************************************* */
    public void dispose(){
        super.dispose();
    }
    
    /**
     * Static default preferences, all six flags false.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
