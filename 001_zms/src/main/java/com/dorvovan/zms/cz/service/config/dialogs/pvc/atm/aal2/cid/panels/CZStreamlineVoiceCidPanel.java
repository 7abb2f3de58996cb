/*
 * Builds the attribute panel for an ATM AAL2 CID in a configuration dialog, and copies shared PVC
 * settings into the CID data. The constructor registers the panel under "CidAttrs" with the
 * atmAal2Cid bundle, then adds its attributes: admin status and audio service drop-downs, both
 * marked for quick config, plus numeric fields for index, preferred AP index and reassembly timer.
 * The audio service choices are built from the software version of the dialog's first selected
 * object. setSpecialAttributeValues is a separate step that fills the CID from its AAL2 PVC when
 * given bulk voice connection data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.CZFWAdminStatusComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWAudioServiceComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZStreamlineVoiceCidPanel extends CZConfigPanel {

    /**
     * Bundle keys passed to getDisplayString for the field labels, so each must exist in the
     * atmAal2Cid resource bundle.
     */
    private static final String INDEX_KEY = "Index";
    private static final String PREFAPINDEX_KEY = "PrefApIndex";
    private static final String SSCS_DEF_TYPE_KEY = "SSCS_Default_Type";
    private static final String RAS_KEY = "Reassembly_ms";
    private static final String ADMIN_STATUS_KEY = "AdminStatus";
    private static final String SERVICE_KEY = "AudioService";


    //pvc data handed to CZFWAudioServiceComboBox to enable/disable 'Clear Channel' option
    private CSAal2VclAtmEndPointData pvcData = null;

    //panel uses resource bundle "properties.atmAal2Cid"
    public CZStreamlineVoiceCidPanel(Map applicability, int operation,
                 CZFWPanelContainer container) {
        super("CidAttrs",
            "properties.atmAal2Cid", applicability, operation, container);

        // Fields are created only after the superclass constructor has returned; addAttributes is
        // left empty, so this call is the one place the attributes are added.
        nowAddAttributes();
    }

    protected void addAttributes(){}

    protected void addPanelObjectTypes(){
        // Ties the panel to objects of type ATMCid.
        addToPanelObjectTypes("ATMCid");
    }

    protected void nowAddAttributes(){
        CZFWTextField tf;
        CZFWTextAttribute ta;

        //admin status
        CZFWAdminStatusComboBox cb = new CZFWAdminStatusComboBox();
        // The ZInteger name, here adminStatus, identifies the value this widget edits, while the
        // label text comes from the bundle key.
        CZFWComboBoxAttribute admin = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), cb, getPanelName(), getDisplayString(ADMIN_STATUS_KEY));
        //mark the attribute as being on the quick config panel
        admin.setQuickConfig(true);
        addAttribute(admin);


        //index
        tf = new CZFWNumericTextField(3,3);
        ta = new CZFWTextAttribute(new ZInteger("index"), tf, getPanelName(), getDisplayString(INDEX_KEY));
        addAttribute(ta);

        //prefApIndex
        tf = new CZFWNumericTextField(3,3);
        ta = new CZFWTextAttribute(new ZInteger("preferredApIndex"), tf, getPanelName(), getDisplayString(PREFAPINDEX_KEY));
        addAttribute(ta);

        //reassembly timer
        tf = new CZFWNumericTextField(10,10);
        ta = new CZFWTextAttribute(new ZInteger("rasTimer"), tf, getPanelName(), getDisplayString(RAS_KEY));
        addAttribute(ta);

        CZFWAudioServiceComboBox audioCB = null;
        CZFWComboBoxAttribute audioServiceAttribute = null;

        //audio service
        //the combo box is built from the card's running software version
        String swRunningVersion = null;
        CZFWBaseObject obj;
        // The container must be a CZBaseConfigDialog or the cast throws; selection 0 is the object
        // whose card version is read.
        obj = ((CZBaseConfigDialog)getContainer()).getContext().getSelection(0);
        try
            {
            // Any exception leaves the version null, and the audio service combo box is still
            // built, receiving null.
            swRunningVersion = CZFWVersion.getCardVersion(obj);
            }
        catch(Exception e){
            //can't get the software version, let null through
            }

        //now display in dropdown

        audioCB = new CZFWAudioServiceComboBox(swRunningVersion, pvcData);
        audioServiceAttribute = new CZFWComboBoxAttribute(
                    new ZInteger("audioService"),
                    audioCB,
                    getPanelName(),
                    getDisplayString(SERVICE_KEY));
        addAttribute(audioServiceAttribute);
                
        //audio service dropdown is also on the quick config panel
        audioServiceAttribute.setQuickConfig(true);
    }

    /**
     * This method will set the values of the attributes which could be in a
     * different panel in the dialog but shared between them.
     *
     * @param data
     *          BaseData for the dialog
     */
    public void setSpecialAttributeValues(BaseData data) {

        // Other data types are left unchanged; only a bulk voice connection holds both the PVC and
        // the CID.
        if (data instanceof CSBulkAal2SubVoiceConnData){
            CSBulkAal2SubVoiceConnData voice = (CSBulkAal2SubVoiceConnData) data;
            CSAal2VclAtmEndPointData aal2 = voice.getAal2Pvc();
            CSATMCidData cid = voice.getCid();

            // Copies the PVC's current VCI, VPI, frame mode, CAS, PCM encoding, frame and SDU
            // limits and SSCS type into the CID, so the CID carries the same values as its PVC;
            // getAal2Pvc and getCid must both return non-null objects here or these calls throw.
            cid.setVci(aal2.getVci().getCurrentValue());
            cid.setVpi(aal2.getVpi().getCurrentValue());
            cid.setFrameMode(aal2.getFrameMode().getCurrentValue());
            cid.setCas(aal2.getCas().getCurrentValue());
            cid.setPcmEncoding(aal2.getAal2VclPCMEncoding().getCurrentValue());
            cid.setMaxLengthFrame(aal2.getAal2VclMaxLengthFrame().getCurrentValue());
            cid.setMaxSDULength(aal2.getAal2VclMaxSDULength().getCurrentValue());
            cid.setSscsType(aal2.getAal2VclSscsDefaultType().getCurrentValue());

        }
    }
}
