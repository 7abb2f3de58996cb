/*
 * Supplies a streamline dialog for bulk AAL2 V52 voice connections, giving
 * CZStreamlineVoiceBaseDialog its title, data object, handle, V52 user port panel, inner objects
 * and details dialog. The handle and panel come from the first selected item and its parent
 * device, so a selection is required. createFakeData needs none, since it uses the no-argument
 * constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositeV52VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortPanel;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZStreamlineV52VoiceDialog extends CZStreamlineVoiceBaseDialog
{

    public CZStreamlineV52VoiceDialog(CZFWContext context, JDialog parent) {
        super(context, parent);
    }
    
    public CZStreamlineV52VoiceDialog(CZFWContext context, JFrame parent) {
        super(context, parent);
    }
    
    protected String getTitleString() {
        return getResourceString("V52Title");
    }

    public BaseData createFakeData() {
        return new CSBulkAal2V52SubVoiceConnData();
    }

    /**
     * Order is fixed: AAL2 PVC, subscriber port, CID, V52 user port; other data types fail the
     * cast.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkAal2V52SubVoiceConnData voice = (CSBulkAal2V52SubVoiceConnData)data;
        Vector vec = new Vector();
        
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getCid());
        vec.add(voice.getV52UserPort());
        
        return vec;
    }

    /**
     * Opens the composite V52 configuration dialog in CACHED_DATA mode with this dialog as parent.
     */
    protected CZBaseConfigDialog getDetailsDialog(CZFWContext context){
        return new CZSCompositeV52VoiceConfigDialog(context, this, CZFWBaseDialog.CACHED_DATA);
    }


    /**
     * The cast holds because createHandle here returns a BulkSubVoiceConnHandle.
     */
    protected BaseData createDataObject() {
        CSBulkAal2V52SubVoiceConnData data = 
            new CSBulkAal2V52SubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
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
        return "streamlineV52VoiceConnections";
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
        CSBulkAal2V52SubVoiceConnData voice = (CSBulkAal2V52SubVoiceConnData)data;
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
