/*
 * Builds the configuration form for a GPON ONU physical entry, then checks the vendor-specific
 * serial number and copies it into the data object. addAttributes registers each field with the
 * base panel. The usRx power fields and the DBA reporting choice are added only when the parent
 * device's card software version is new enough. The serial number is entered either as hex or as
 * decimal, chosen once by CZRResBundle.getUseOnuFsanSN(). Whichever of hexSN or decimalSN gets
 * created acts as the mode flag that validateAttrs and setSpecialAttributeValues test, so
 * addAttributes must run before either of them. In both modes the value is capped at 9999999999
 * and written through the setter on CSGponOnuPhysicalData that matches the mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSGponOnuPhysicalConfigurationPanel extends CZConfigPanel {
    /**
     * Serial number attribute for decimal entry. It is set only when getUseOnuFsanSN() is false
     * and stays null otherwise; addAttributes sets exactly one of this and hexSN.
     */
    CZFWTextAttribute decimalSN;

    /**
     * Serial number attribute for hex entry. It is set only when getUseOnuFsanSN() is true; a
     * non-null value tells the other methods to parse the serial number in base 16.
     */
    CZFWTextAttribute hexSN;
    
    private final static String PANEL_NAME_KEY = "Configuration";
    
    
    /**
     * Both constructors pass PANEL_NAME_KEY and the same "properties.gponOnuPhysical" string to
     * the base panel; one takes an applicability map, an operation code and a container, the other
     * reuses a peer panel.
     */
    public CZSGponOnuPhysicalConfigurationPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.gponOnuPhysical", applicability, op, container);
    }

    public CZSGponOnuPhysicalConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.gponOnuPhysical", peerPanel);
    }
    
    /**
     * Fields are registered in the order below. The locals tf, tfa, chb, chba, rbg, rba and
     * valueMap are reused, but each field gets a newly built component and attribute before
     * addAttribute is called.
     */
    protected void addAttributes()
    {
        CZFWTextField tf;
        CZFWTextAttribute tfa;
        CZFWIPTextField ipTf;
        CZFWIPAddressAttribute ipTfaIpAddr;
        CZFWCheckBox chb;
        CZFWCheckBoxAttribute chba;
        Hashtable valueMap;
        CZFWRadioButtonGroup rbg;
        CZFWRadioButtonGroupAttribute rba;

        tf = new CZFWTextField(4,4);
        tfa = new CZFWTextAttribute(new ZString("serialNoVendorId"),tf,getPanelName(),getDisplayString("SerialNoVendorId"));
        addAttribute(tfa);
        
        // One 11-character field serves both serial number formats; only the attribute key and the
        // allowed characters differ. Hex mode accepts the digits and A to F in either case, and
        // decimal mode accepts digits only.
        tf = new CZFWTextField(11,11);
        if(CZRResBundle.getUseOnuFsanSN()) {
            hexSN = new CZFWTextAttribute(new ZString("serialNoVendorSpecificHex"),tf,getPanelName(),getDisplayString("SerialNoVendorSpecific"));
            tf.setValidCharString("0123456789ABCDEFabcdef");
            addAttribute(hexSN);
        } else {
            decimalSN = new CZFWTextAttribute(new ZString("serialNoVendorSpecific"),tf,getPanelName(),getDisplayString("SerialNoVendorSpecific"));
            tf.setValidCharString("0123456879");
            addAttribute(decimalSN);
        }
        
        // The ONT IP address uses the IP-specific text field and a ZIPAddress type instead of a
        // plain text field.
        ipTf  = new CZFWIPTextField();
        ipTfaIpAddr = new CZFWIPAddressAttribute(new ZIPAddress("ontIpAddress"),ipTf,getPanelName(),getString("ontIpAddress"));
        addAttribute(ipTfaIpAddr);
        
        tf = new CZFWTextField(20, 32);
        // The MAC address is held as a ZPhysAddress, while the field itself is an ordinary text
        // field of width 20 and limit 32.
        tfa = new CZFWTextAttribute(new ZPhysAddress("ontMacAddress"),tf,getPanelName(),getString("ontMacAddress"), 1);
        addAttribute(tfa);
        
        tf = new CZFWTextField(20, 32);
        tfa = new CZFWTextAttribute(new ZString("gponOnuPassword"),tf,getPanelName(),getString("GponOnuPassword"));
        addAttribute(tfa);
        
        chb = new CZFWCheckBox(1,2);
        chba = new CZFWCheckBoxAttribute(new ZInteger("autoLearn"), chb, getPanelName(), getString("AutoLearn"));
        addAttribute(chba);
        
        tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("powerLevel"),tf,getPanelName(),getString("PowerLevel")));
        
        tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("usBerInterval"),tf,getPanelName(),getString("UsBerInterval")));

        tf = new CZFWNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZInteger("dsBerInterval"),tf,getPanelName(),getString("DsBerInterval")));
        
        // Unlike autoLearn above, this check box is built with explicit True and False strings
        // from the resource bundle.
        chb = new CZFWCheckBox(1,2, getString("True"), getString("False"));
        chba = new CZFWCheckBoxAttribute(new ZInteger("onuAdded"), chb, getPanelName(), getString("OnuAdded"));
        addAttribute(chba);
        
        tf = new CZFWTextField(20, 35);
        tfa = new CZFWTextAttribute(new ZString("omciConfigFile"),tf,getPanelName(),getDisplayString("omciConfigFile"));
        addAttribute(tfa);

        tf = new CZFWTextField(20, 35);
        tfa = new CZFWTextAttribute(new ZString("meProfile"),tf,getPanelName(),getDisplayString("meProfile"), 3);
        addAttribute(tfa);

        tf = new CZFWTextField(20, 35);
        tfa = new CZFWTextAttribute(new ZString("genericProfile"),tf,getPanelName(),getDisplayString("genericProfile"), 1);
        addAttribute(tfa);

        
        // Each radio group maps the stored integer to its label: here 1 is Enabled, 2 Disabled and
        // 3 Auto. The four groups that follow use only 1 and 2. A new Hashtable is built for every
        // group rather than sharing one map.
        valueMap = new Hashtable();
        valueMap.put(new Integer(1),getString("Enabled"));
        valueMap.put(new Integer(2),getString("Disabled"));
        valueMap.put(new Integer(3),getString("Auto"));
        rbg = new CZFWRadioButtonGroup(valueMap);
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("onuLineStatusTraps"),rbg,getPanelName(),getString("lineStatusChangeTrap"));
        addAttribute(rba);
        
        valueMap = new Hashtable();
        valueMap.put(new Integer(1),getString("Enabled"));
        valueMap.put(new Integer(2),getString("Disabled"));
        rbg = new CZFWRadioButtonGroup(valueMap);
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("ontTraps"),rbg,getPanelName(),getString("ontTrapEnable"));
        addAttribute(rba);

        valueMap = new Hashtable();
        valueMap.put(new Integer(1),getString("Enabled"));
        valueMap.put(new Integer(2),getString("Disabled"));
        rbg = new CZFWRadioButtonGroup(valueMap);
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("ontPhysicalTraps"),rbg,getPanelName(),getString("ontPhysicalTrapEnable"));
        addAttribute(rba);

        valueMap = new Hashtable();
        valueMap.put(new Integer(1),getString("Enabled"));
        valueMap.put(new Integer(2),getString("Disabled"));
        rbg = new CZFWRadioButtonGroup(valueMap);
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("autoUpgrade"),rbg,getPanelName(),getString("autoUpgradeEnable"));
        addAttribute(rba);

        valueMap = new Hashtable();
        valueMap.put(new Integer(1),getString("Enabled"));
        valueMap.put(new Integer(2),getString("Disabled"));
        rbg = new CZFWRadioButtonGroup(valueMap);
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("useRegId"),rbg,getPanelName(),getString("useRegId"));
        addAttribute(rba);
        
        //set USRx Power Alarm Attributes only from card version 2.1.214 on
        CZFWBaseObject phyObj = context.getSelection(0);
        // Uses the first selected object, so the context must hold a selection. Its parent Device
        // supplies the card version string that gates the fields added below.
        CZFWBaseDevice device = (CZFWBaseDevice) phyObj.getParentInstance("Device");
        String vers = CZFWVersion.getCardVersion(device);

        // The version test is negated, so this block runs for 2.1.214 and every later version. On
        // such cards the monitoring choice stores 1 for Disabled, 2 for monitorOnly and 3 for
        // blockOnError, followed by the high and low thresholds.
        if(!(CZFWVersion.isCardSwVersion_LessThan_2_1_214(vers)))
        {
            //UPSTREAM RX POWER
            valueMap = new Hashtable();
            valueMap.put(new Integer(1),getString("Disabled"));
            valueMap.put(new Integer(2),getString("monitorOnly"));
            valueMap.put(new Integer(3),getString("blockOnError"));
            rbg = new CZFWRadioButtonGroup(valueMap);
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("usRxPowerMonitoring"),rbg,getPanelName(),getString("usRxPowerMonitoring"));
            addAttribute(rba);


            tf = new CZFWNumericTextField(10,10);
            addAttribute(new CZFWTextAttribute(new ZInteger("usRxPowerHighThreshold"),tf,getPanelName(),getString("usRxPowerHighThreshold")));

            tf = new CZFWNumericTextField(10,10);
            addAttribute(new CZFWTextAttribute(new ZInteger("usRxPowerLowThreshold"),tf,getPanelName(),getString("usRxPowerLowThreshold")));
            //UPSTREAM RX POWER ends
        }
        
        // Same pattern with a 2.2 threshold: cards below 2.2 get no dbaStatusReporting choice, and
        // newer ones store 1 for Enabled and 2 for Disabled.
        if(!(CZFWVersion.isCardSwVersion_LessThan_2_2(vers)))
        {
            //dba status reporting Config attribute
            valueMap = new Hashtable();
            valueMap.put(new Integer(1),getString("Enabled"));
            valueMap.put(new Integer(2),getString("Disabled"));
            rbg = new CZFWRadioButtonGroup(valueMap);
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("dbaStatusReporting"),rbg,getPanelName(),"DBA Status Reporting");
            addAttribute(rba);
        }
        //dba status reporting Config attribute ends
    }
    
    /**
     * The base checks run first and end the method on failure, leaving their errors in place. Only
     * after they pass is the error list cleared and the serial number checked. The first failing
     * check adds its message and returns false. An empty value skips parsing and passes.
     */
    public boolean validateAttrs() {
        if (!super.validateAttrs())
            return false;

        clearErrorList();
        if(hexSN!=null) {
            String serialNumValue = hexSN.getType().getCurrentValueAsString();
            // hex value should at max be 0x2540BE3FF
            if(serialNumValue.length() > 11) {
                addErrorToList("Maximum hexa decimal allowed for ONT Serial No Vendor Specific is 0x2540BE3FF.");
                return false;
            }
            try {
                if(serialNumValue.length()>0) {
                    // The value is parsed in base 16, and 9999999999L equals 0x2540BE3FF. For
                    // example "2540BE3FF" passes, while "2540BE400" parses to 10000000000 and is
                    // rejected.
                    long longSerialNum = Long.parseLong(serialNumValue, 16); 
                    if (longSerialNum > 9999999999L) {
                        addErrorToList("Maximum hexa decimal allowed for ONT Serial No Vendor Specific is 0x2540BE3FF.");
                        return false;
                    }
                }
            } catch (NumberFormatException ex) {
                addErrorToList("Invalid hexa-decimal number provided for ONT Serial No Vendor Specific.");
                return false;
            }
        }
        if (decimalSN!=null) {
            String serialNumValue = decimalSN.getType().getCurrentValueAsString();
            // decimal value should at max be 99999 99999
            if(serialNumValue.length() > 10) {
                addErrorToList("Maximum decimal allowed for ONT Serial No Vendor Specific is 99999 99999.");
                return false;
            }
            try {
                if(serialNumValue.length()>0) {
                    long longSerialNum = Long.parseLong(serialNumValue);  
                    if (longSerialNum > 9999999999L) {
                        addErrorToList("Maximum decimal allowed for ONT Serial No Vendor Specific is 99999 99999.");
                        return false;
                    }
                }
            } catch (NumberFormatException ex) {
                addErrorToList("Hexa decimal format numbers MUST start with 0x/0X.");
                addErrorToList("And ONT Serial No Vendor Specific must be either a valid hexa decimal or decimal value.");				
                return false;
            }
        }

        return true;
    }

    /**
     * Copies the serial number text, exactly as entered, into the data object through the setter
     * for the active mode. Other data types are left untouched, and nothing is written when
     * neither attribute exists. The "0" default is never written, because each branch overwrites
     * it before calling its setter.
     */
    public void setSpecialAttributeValues(BaseData dataObject){
        if(dataObject instanceof CSGponOnuPhysicalData) {
            String serialNumValue = "0";
            if(hexSN!=null) {
                serialNumValue = hexSN.getType().getCurrentValueAsString();
                ((CSGponOnuPhysicalData)dataObject).setSerialNoVendorSpecificHex(serialNumValue);
            }
            if(decimalSN!=null) {
                serialNumValue = decimalSN.getType().getCurrentValueAsString();
                ((CSGponOnuPhysicalData)dataObject).setSerialNoVendorSpecific(serialNumValue);
            }
        }
    }

}
