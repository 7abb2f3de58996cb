/*
 * Supplies a streamline dialog for bulk AAL2 GR303 voice connections, giving
 * CZStreamlineVoiceBaseDialog its title, data object, handle, CRV endpoint panel, inner objects
 * and details dialog. Both the data object and the handle are derived from the first selected
 * item. createFakeData goes through the same path, so even it needs a selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkAal2Gr303SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeGr303VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZGR303CrvPanel;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZStreamlineGR303VoiceDialog extends CZStreamlineVoiceBaseDialog
{

    public CZStreamlineGR303VoiceDialog(CZFWContext context, JDialog parent) {
        super(context, parent);
    }
    
    public CZStreamlineGR303VoiceDialog(CZFWContext context, JFrame parent) {
        super(context, parent);
    }
    
    protected String getTitleString() {
        return getResourceString("GR303Title");
    }

    /**
     * Goes through createDataObject and createHandle, so it fails when nothing is selected.
     */
    public BaseData createFakeData() {
        
        // A real data object stands in for the fake data here
        
        return createDataObject();
    }

    /**
     * Opens the composite GR303 configuration dialog in CACHED_DATA mode with this dialog as
     * parent.
     */
    protected CZBaseConfigDialog getDetailsDialog(CZFWContext context){
        return new CZSCompositeGr303VoiceConfigDialog(context, this, CZFWBaseDialog.CACHED_DATA);
    }

    /**
     * Order is fixed: AAL2 PVC, subscriber port, CID, GR303 CRV; other data types fail the cast.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkAal2Gr303SubVoiceConnData voice = (CSBulkAal2Gr303SubVoiceConnData)data;
        Vector vec = new Vector();
        
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getCid());
        vec.add(voice.getGr303Crv());
        
        return vec;
    }

    
    /**
     * The cast holds because createHandle here returns a BulkSubVoiceConnHandle.
     */
    protected BaseData createDataObject() {
        CSBulkAal2Gr303SubVoiceConnData data = 
            new CSBulkAal2Gr303SubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
        return data;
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
     * The CRV panel is tied to the parent of the first selected item, which must be a
     * CZFWBaseDevice.
     */
    protected CZConfigPanel createEndpointPanel() {
        return new CZGR303CrvPanel(
                getApplicability(),
                getDialogType(), 
                this,
                (CZFWBaseDevice)getContext().getSelection(0).getParent());
    }

    protected String getHelpID() {
        return "streamlineGR303VoiceConnections";
    }

    /**
     * Adds no checks of its own.
     */
    public boolean validateAttrs() {
        return super.validateAttrs();
    }


    /* *************************************************************************
     * Convenience methods
     ************************************************************************* */
    protected void setSpecialAttributeValues(BaseData data) {
        // A data object of another type throws here before the base runs.
        CSBulkAal2Gr303SubVoiceConnData voice = (CSBulkAal2Gr303SubVoiceConnData)data;
        super.setSpecialAttributeValues(data);
    }
    
    
    /* *************************************************************************
     * Memory leak methods
     ************************************************************************* */
    public void dispose(){
        // Delegates wholly to the base dispose.
        super.dispose();
    }
    
    /**
     * Static default preferences, all six flags false.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
