/*
 * Builds the editable attributes of the configuration panel for a SONET/SDH physical port:
 * addAttributes reads the current selection from the inherited context, finds its parent card and
 * device, and registers one attribute per field (circuit ID, medium type, line type, line coding,
 * path width, clock transmit source and three checkboxes). The line type choices come from
 * getCardLineMode, which maps the parent card's type string to one of the mode constants, and the
 * path width choice also depends on the card type. The external clock choice is dropped when
 * CZFWModelUtils.isSechtor reports true for the handle from getDeviceHandle. Both helpers read
 * context.getSelection(0), so a selection must exist whenever addAttributes runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSSonetPhysicalConfigDialog;

import java.util.Hashtable;
import java.util.Map;

public class CZSSonetPhysicalConfigurationPanel extends CZConfigPanel {

    //
    // Panel name key
    //
    private static final String PANEL_NAME_KEY = "Configuration";

    // medium line types: noMode, singleMode, multiMode
    private final int SINGLE_MODE = 1;
    /**
     * These values are only returned by getCardLineMode and compared in addAttributes, so they
     * have no meaning outside this class.
     */
    private final int MULTI_MODE = 2;
    private final int NO_MODE = 0;

   /**
    * Create instance of CZSSonetPhysicalConfigurationPanel
    *
    * @param   applicableObjectTypes   List of <code>String</code>s
    *                                  (object types)
    * @param   op                      Dialog operation table
    * @param   container               Panel container
    */

    public CZSSonetPhysicalConfigurationPanel(Map applicableObjectTypes,
                                              int op,
                                              CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.sonetPhysical", applicableObjectTypes, op, container);
    }

   /**
    * Create instance of CZSSonetPhysicalConfigurationPanel
    *
    * @param   peerPanel   Peer panel
    */

    public CZSSonetPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.sonetPhysical", peerPanel);
    }

   /**
    * Add attributes to the panel
    */

    protected void addAttributes() {
        CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");

        CZFWVersion.getCardVersion(dev);

        // Parent card
        CZFWBaseObject card =
            context.getSelection(0).getParentInstance("Card");

        CZFWTextField tf;
        CZFWTextAttribute tfa;

        // Circuit ID
        tf = new CZFWTextField(20, 32);
        tfa = new CZFWTextAttribute(new ZString("circuitIdentifier"), tf,
            getPanelName(), getString("CircuitId"));
        addAttribute(tfa);

        Hashtable ht;
        CZFWComboBox cb;
        CZFWComboBoxAttribute cba;

        // Add the Medium Type combo
        ht = new Hashtable();
        // The integer keys are the values stored in mediumType and the strings are display labels
        // from the panel's resource bundle: 1 shows as Sonet, 2 as Sdh.
        ht.put(new Integer(2), getString("Sdh"));
        ht.put(new Integer(1), getString("Sonet"));

        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("mediumType"), cb,
            getPanelName(), getString("MediumType"));
        addAttribute(cba);

        // Computed once and used only for the clock transmit source choices below; getDeviceHandle
        // yields null when the parent Device is not a CZFWBaseDevice.
        boolean isS100 = CZFWModelUtils.isSechtor(getDeviceHandle());

        // Add the "Medium Line Type" combo
        int linemode = getCardLineMode(); 
        ht = new Hashtable();

	// The mode constants are distinct, so exactly one of the three branches fills the table:
	// NO_MODE offers keys 2, 3 and 4, MULTI_MODE only 4, SINGLE_MODE only 2. For example, an
	// OC3MultiMode_Card parent offers only MultiMode, and a selection with no parent card offers
	// only ShortSingleMode.
	if (linemode == NO_MODE) {
	    ht.put(new Integer(2), getString("ShortSingleMode"));
            ht.put(new Integer(3), getString("LongSingleMode"));
            ht.put(new Integer(4), getString("MultiMode"));
        }
        if (linemode == MULTI_MODE) {
            ht.put(new Integer(4), getString("MultiMode"));
        }
        
        if (linemode == SINGLE_MODE) {  	
        	ht.put(new Integer(2), getString("ShortSingleMode"));
        }

        cb = new CZFWComboBox(ht);

        cba = new CZFWComboBoxAttribute(new ZInteger("lineType"), cb,
            getPanelName(), getString("MediumLineType"), 1);
        addAttribute(cba);

        // Add the Medium Line Coding combo
        ht = new Hashtable();
        // Line coding choices do not depend on the card; each key is the lineCoding value stored
        // when its label is picked.
        ht.put(new Integer(4), getString("Nrz"));
        ht.put(new Integer(1), getString("Other"));
        ht.put(new Integer(2), getString("B3ZS"));
        ht.put(new Integer(3), getString("Cmi"));
        ht.put(new Integer(5), getString("Rz"));
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("lineCoding"), cb,
            getPanelName(), getString("MediumLineCoding"));
        addAttribute(cba);

        // Add the Path Width combo
        ht = new Hashtable();
        // With no parent card the table stays empty, so the path width combo is built with no
        // entries. The two uplink card types offer only key 3 (Sts12cStm4); every other card type
        // offers only key 2 (Sts3cStm1).
        if (card != null) {
            String type = card.getType();
            if (type.equals("T1Oc12GigEUplink_Card") || (type.equals("E1Oc12GigEUplink_Card")) ){
                ht.put(new Integer(3),getString("Sts12cStm4"));
            } else {
                ht.put(new Integer(2),getString("Sts3cStm1"));
            }
        }
        cb = new CZFWComboBox(ht);

        cba = new CZFWComboBoxAttribute(new ZInteger("pathWidth"), cb,
            getPanelName(), getString("PathWidth"), 1);

        addAttribute(cba);

        // Add the Clock Transmit Source combo
        ht = new Hashtable();
        ht.put(new Integer(1), getString("LoopTiming"));
        ht.put(new Integer(2), getString("ThroughTiming"));
        ht.put(new Integer(3), getString("LocalTiming"));
        // Key 4 (External_155MHz) is offered only when isSechtor is false; the other three timing
        // choices are always present.
        if (! isS100) {
            ht.put(new Integer(4), getString("External_155MHz"));
        }
        
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("clockTransmitSource"), cb,
            getPanelName(), getString("ClockTransmitSource"));
        addAttribute(cba);

        // Add the clock external recovery checkbox

        CZFWCheckBox chb = new CZFWCheckBox(1, 2);

        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("clockExternalRecovery"), chb,
            getPanelName(), getString("ClockExternalRecovery"));

        addAttribute(chba);

        // Add the "Independent Transmit Receive Scrambling" checkbox
        chb = new CZFWCheckBox();

        chba = new CZFWCheckBoxAttribute(new ZInteger("mediumExtScrambleEnabled"), chb,
            getPanelName(), getString("ExtScrambleMode"));

        addAttribute(chba);

        // Add the "Transmit Receive Scrambling" checkbox
        chb = new CZFWCheckBox();

        chba = new CZFWCheckBoxAttribute(new ZInteger("mediumExtLineScrmEnabled"), chb,
            getPanelName(), getString("ExtLineScrambleMode"));

        addAttribute(chba);
    }
     
    /**
     * Get the line mode of the parent card. NO_MODE is returned if the card type
     * is neither a known single mode nor a known multi mode card; SINGLE_MODE is
     * returned if there is no parent card.
     *
     * @return int identifying the line mode of the card
    */

    private int getCardLineMode(){
        // Reads the same parent card that addAttributes looks up. Tracing the cases:
        // "OC3Poly_Card" gives SINGLE_MODE, "OC3Aal5MultiMode_Card" gives MULTI_MODE, and any
        // unlisted type gives NO_MODE, which makes addAttributes offer all three line types.
        CZFWBaseObject cardObj =
            context.getSelection(0).getParentInstance("Card");

        int lineMode = NO_MODE;
        if (cardObj != null) {
            String typeString = cardObj.getType();
            if (typeString.equals("OC3Aal52SingleMode_Card") ||
                typeString.equals("OC3Aal5SingleMode_Card") ||
                typeString.equals("OC3Poly_Card")){
                lineMode =  SINGLE_MODE;
            } else if (typeString.equals("OC3Aal52MultiMode_Card") ||
                typeString.equals("OC3Aal5MultiMode_Card") ||
                typeString.equals("OC3MultiMode_Card")){
                lineMode =  MULTI_MODE;
            }
        }	else {
        	 // A missing card yields SINGLE_MODE, not NO_MODE, so only ShortSingleMode is offered
        	 // in that case.
        	 lineMode = SINGLE_MODE;
        	}

        return lineMode;
    }

    /**
     * Get the device handle of the parent device
     *
     * @return DeviceHandle of the parent device
    */

    private DeviceHandle getDeviceHandle() {
        DeviceHandle deviceHandle = null;
        // The cast requires the panel container to be a CZSSonetPhysicalConfigDialog; any other
        // container type throws ClassCastException here.
        CZSSonetPhysicalConfigDialog parentDlg =
            (CZSSonetPhysicalConfigDialog) getContainer();

        CZFWBaseObject selectedObj = context.getSelection(0);
        selectedObj = selectedObj.getParentInstance("Device");
        // instanceof is false for a null parent as well as for a non-device parent, so both cases
        // return null.
        if (selectedObj instanceof CZFWBaseDevice) {
            deviceHandle = (DeviceHandle) selectedObj.getHandle();
        } 
        return deviceHandle;
    }
}
