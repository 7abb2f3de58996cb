/*
 * Defines the SIP session settings form of a VoIP server as a list of attributes. Each attribute
 * pairs a typed value key with an input component, the panel name and a localized label. The
 * superclass takes the panel name, resource bundle and applicability map, and calls addAttributes
 * to fill the form. Two header-method choices address bits of one shared bit set. The two
 * refresher combos offer the same choices. A DTMF mode choice is added only when the parent
 * device's software version is not below 1.12.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoBitSetRBGroup;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoTruthValueBitSetRBGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSOnOffBitSetRBGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides the SIP session configuration of a VoIP server. 
 */
public class CZSVoIPServerSipSessionPanel extends CZConfigPanel {

    //Properties file parameter names. 
    private static final String PANELNAME = "VoIPServer_Sip_Session_Config";
    
    //device
    private CZFWBaseDevice device;

    /**
     * Constructor.
     * 
     * @param op operation
     * @param applicability attribute applicability
     * @param container the panel container
     */
    public CZSVoIPServerSipSessionPanel(int op, Map applicability,
            CZFWPanelContainer container) {
        
        // Passes the VoIP resource bundle, so getString and getDisplayString look labels up there;
        // the caller's applicability map and operation are forwarded unchanged.
        super(PANELNAME, "properties.voIP", applicability, op,
                container);
        
    }

    /**
     * Add panel attributes for display and configuration of unit level object.
     */
    protected void addAttributes() {
        
        CZFWNumericTextField ntf = new CZFWNumericTextField(15);
        CZFWTextAttribute ta = null;
        
        ntf = new CZFWNumericTextField(5, 10);
        // Invite and register are long-valued attributes, each with its own numeric field; the key
        // string also serves as the resource key for the label.
        ta = new CZFWTextAttribute(new ZLong("invite"), ntf, getPanelName(), getString("invite"));
        addAttribute(ta);
        
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZLong("register"), ntf, getPanelName(), getString("register"));
        addAttribute(ta);
        
        CZFWYesNoBitSetRBGroup bsrg = new CZFWYesNoBitSetRBGroup();
        // Both header attributes address the same headerMethod bit set and differ only by bit
        // index: 0 for the INVITE label and 1 for the REGISTER label. Each bit is shown as its own
        // yes/no group.
        CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("headerMethod"), 0, bsrg, 
                        getPanelName(), getDisplayString("headerInvite"));
        addAttribute(bsa);
        
        bsrg = new CZFWYesNoBitSetRBGroup();
        bsa = new CZFWBitSetAttribute(new ZBitSet("headerMethod"), 1, bsrg, 
                        getPanelName(), getDisplayString("headerRegister"));
        addAttribute(bsa);
        
        //session timer
        CZSOnOffBitSetRBGroup onoffrg = new CZSOnOffBitSetRBGroup();
        // Session timer is an integer attribute driven by an on/off radio group, not a bit-set
        // attribute like the header choices above.
        CZFWRadioButtonGroupAttribute rbga = new CZFWRadioButtonGroupAttribute(new ZInteger("sessionTimer"),
                onoffrg, getPanelName(), getString("sessionTimer"));
        addAttribute(rbga);
        
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZLong("sessionExpiration"), ntf,
                getPanelName(), getString("sessionExpiration"));
        addAttribute(ta);

        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZLong("sessionMinSE"), ntf,
                getPanelName(), getString("sessionMinSE"));
        addAttribute(ta);
        
        CZFWYesNoTruthValueBitSetRBGroup tvrg = new CZFWYesNoTruthValueBitSetRBGroup();
        // Caller and callee request-timer flags each get a new yes/no truth-value group, so no
        // component instance is shared between two attributes.
        rbga = new CZFWRadioButtonGroupAttribute(new ZInteger("callerReqTimer"),
                tvrg, getPanelName(), getString("callerReqTimer"));
        addAttribute(rbga);
        
        tvrg = new CZFWYesNoTruthValueBitSetRBGroup();
        rbga = new CZFWRadioButtonGroupAttribute(new ZInteger("calleeReqTimer"),
                tvrg, getPanelName(), getString("calleeReqTimer"));
        addAttribute(rbga);
        
        // Integer keys 1, 2 and 3 are the codes offered for both refresher attributes, labelled
        // uac, uas and omit.
        HashMap hmap = new HashMap();
        hmap.put(new Integer(1), getString("uac"));
        hmap.put(new Integer(2), getString("uas"));
        hmap.put(new Integer(3), getString("omit"));
        CZFWComboBox cb = new CZFWComboBox(hmap);
        
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger("callerSpecifyRefresher"),cb, 
                getPanelName(), getString("callerSpecifyRefresher"));
        addAttribute(cba);

        // A second combo box is built from the same choices, so the callee refresher gets its own
        // component listing identical options.
        cb = new CZFWComboBox(hmap);
        
        cba = new CZFWComboBoxAttribute(
                new ZInteger("calleeSpecifyRefresher"),cb, 
                getPanelName(), getString("calleeSpecifyRefresher"));
        addAttribute(cba);
        
        // The version comes from the container's parent object, so whether the DTMF field appears
        // depends on the device the dialog was opened for.
        String devVersion = CZFWVersion.getDeviceVersion(getContainer().getParentObject());       
        boolean isDtmfApplicable = !CZFWVersion.isCardSwVersion_LessThan_1_12(devVersion);
        //dtmf mode
        if (isDtmfApplicable) {
            // A new map is assigned instead of adding to the refresher map, so the refresher
            // choices stay untouched; here 1 is the in-band label and 2 the RFC 2833 label.
            hmap = new HashMap();
            hmap.put(new Integer(1), getString("InBand"));
            hmap.put(new Integer(2), getString("Rfc2833"));
            cb = new CZFWComboBox(hmap);
        
            cba = new CZFWComboBoxAttribute(
                    new ZInteger("dtmfMode"),cb, 
                    getPanelName(), getString("dtmfMode"));
            addAttribute(cba);
        }
    }

}//end CZSVoIPServerSipSessionPanel class
