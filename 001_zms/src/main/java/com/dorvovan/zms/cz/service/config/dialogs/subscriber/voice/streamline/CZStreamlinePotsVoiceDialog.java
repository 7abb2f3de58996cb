/*
 * Supplies a streamline dialog for bulk AAL2 POTS voice connections: title, data object, handle,
 * endpoint panel, inner objects, details dialog, role and help id. Everything is derived from the
 * first selected item, including createFakeData, which builds a full data object. Validation,
 * special attributes and disposal are inherited unchanged.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite.CZSCompositePotsVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZStreamlinePotsVoiceDialog extends CZStreamlineVoiceBaseDialog
{

    public CZStreamlinePotsVoiceDialog(CZFWContext context, JDialog parent) {
        super(context, parent);
    }
    
    public CZStreamlinePotsVoiceDialog(CZFWContext context, JFrame parent) {
        super(context, parent);
    }
    
    protected String getTitleString() {
        return getResourceString("PotsTitle");
    }

    /**
     * Builds a full data object through createHandle, so a selection is needed.
     */
    public BaseData createFakeData() {
        return createDataObject();
    }

    /**
     * Three parts in fixed order: AAL2 PVC, subscriber port, CID.
     */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkAal2PotsSubVoiceConnData voice = (CSBulkAal2PotsSubVoiceConnData)data;
        Vector vec = new Vector();
        
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getCid());
        
        return vec;
    }

    /**
     * Opens the composite POTS configuration dialog in CACHED_DATA mode with this dialog as
     * parent.
     */
    protected CZBaseConfigDialog getDetailsDialog(CZFWContext context){
        return new CZSCompositePotsVoiceConfigDialog(context, this, CZFWBaseDialog.CACHED_DATA);
    }


    /**
     * The cast holds because createHandle here returns a BulkSubVoiceConnHandle.
     */
    protected BaseData createDataObject() {
        CSBulkAal2PotsSubVoiceConnData data = 
            new CSBulkAal2PotsSubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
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
     * The POTS endpoint panel is tied to the parent of the first selected item, which must be a
     * CZFWBaseDevice.
     */
    protected CZConfigPanel createEndpointPanel() {
        return new CZSPotsEndPointsPanel(
                getApplicability(),
                getDialogType(), 
                this,
                (CZFWBaseDevice)getContext().getSelection(0).getParent());
    }


    /**
     * Overrides the base's role with 1.
     */
    protected int getRole(){
        return 1;
    }

    protected String getHelpID() {
        return "streamlinePotsVoiceConnections";
    }

    /**
     * Static default preferences, all six flags false.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
