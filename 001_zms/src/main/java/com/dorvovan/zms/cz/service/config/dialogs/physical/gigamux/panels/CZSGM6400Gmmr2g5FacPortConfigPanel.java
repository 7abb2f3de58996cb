/*
 * Builds the GigaMux port-connection panel for a port whose handle exposes a physical id, and
 * shapes its fields around that id. addAttributes casts the inherited handle to the port handle
 * type and compares its current physical id with the CPE and LINE constants. That value picks the
 * label key for the facOpr0 field, and only the CPE value adds the SFP bit rate and wavelength
 * combo boxes. Every enumerated attribute is filled from one HashMap of integer codes to localized
 * labels, cleared before each new set of entries.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr2g5FacPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400Gmmr2g5FacPortConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "GM6400Gmmr2g5FacPortConnection";

    public CZSGM6400Gmmr2g5FacPortConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }

    protected void addAttributes()
    {
        // Default label key, kept when the physical id is neither CPE nor LINE; for example, an id
        // of 2 switches it to FacOpr0_Line, while the stored attribute name stays facOpr0.
        String facOpr0 = "FacOpr0";
        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 3);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(),
            getString("PortId"), 1);
        addAttribute(tfa);

        HashMap hmap = new HashMap();
        // The cast assumes the inherited handle is a GM6400Gmmr2g5FacPortHandle; any other handle
        // type makes this method throw ClassCastException.
        if (((GM6400Gmmr2g5FacPortHandle) handle).getPhysicalId().getCurrentValue() == CPE)
        {
            facOpr0 = "FacOpr0_CPE";
        }
        else if (((GM6400Gmmr2g5FacPortHandle) handle).getPhysicalId().getCurrentValue() == LINE)
        {
            facOpr0 = "FacOpr0_Line";
        }
        CZFWTextField tf = new CZFWTextField(10, 15);
        // facOpr0 is a plain text field with trailing integer 3, and only its label key varies
        // with the physical id.
        tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf, getPanelName(), getString(facOpr0), 3);
        addAttribute(tfa);

        CZFWComboBox cb;
        CZFWComboBoxAttribute cba;
        // SFP attributes only apply to the CPE side
        if (((GM6400Gmmr2g5FacPortHandle) handle).getPhysicalId().getCurrentValue() == CPE)
        {
            // Bit-rate codes run from 0 to 9, with 0 labelled NA.
            hmap.clear();
            hmap.put(new Integer(0), getString("NA"));
            hmap.put(new Integer(1), getString("Auto"));
            hmap.put(new Integer(2), getString("Fcx2"));
            hmap.put(new Integer(3), getString("Gbex2"));
            hmap.put(new Integer(4), getString("Oc12stm4"));
            hmap.put(new Integer(5), getString("Oc3stm1"));
            hmap.put(new Integer(6), getString("Oc48stm16"));
            hmap.put(new Integer(7), getString("Fc"));
            hmap.put(new Integer(8), getString("Gbe"));
            hmap.put(new Integer(9), getString("Transparent2r"));
            cb = new CZFWComboBox(hmap);
            cba = new CZFWComboBoxAttribute(new ZInteger("facSfpBitRate"), cb, getPanelName(), getString("FacSfpBitRate"), 3);
            addAttribute(cba);

            // Wavelength codes start at 1 rather than 0; codes 1 to 20 map to wavelength labels,
            // 21 to NA and 22 to Electrical.
            hmap.clear();
            hmap.put(new Integer(1), getString("Wav1270nm"));
            hmap.put(new Integer(2), getString("Wav1290nm"));
            hmap.put(new Integer(3), getString("Wav1310nm"));
            hmap.put(new Integer(4), getString("Wav1320nm"));
            hmap.put(new Integer(5), getString("Wav1330nm"));
            hmap.put(new Integer(6), getString("Wav1350nm"));
            hmap.put(new Integer(7), getString("Wav1370nm"));
            hmap.put(new Integer(8), getString("Wav1390nm"));
            hmap.put(new Integer(9), getString("Wav1410nm"));
            hmap.put(new Integer(10), getString("Wav1430nm"));
            hmap.put(new Integer(11), getString("Wav1450nm"));
            hmap.put(new Integer(12), getString("Wav1470nm"));
            hmap.put(new Integer(13), getString("Wav1490nm"));
            hmap.put(new Integer(14), getString("Wav1510nm"));
            hmap.put(new Integer(15), getString("Wav1530nm"));
            hmap.put(new Integer(16), getString("Wav1550nm"));
            hmap.put(new Integer(17), getString("Wav1570nm"));
            hmap.put(new Integer(18), getString("Wav1590nm"));
            hmap.put(new Integer(19), getString("Wav1610nm"));
            hmap.put(new Integer(20), getString("Wav850nm"));
            hmap.put(new Integer(21), getString("NA"));
            hmap.put(new Integer(22), getString("Electrical"));
            cb = new CZFWComboBox(hmap);
            cba = new CZFWComboBoxAttribute(new ZInteger("facSfpWavelength"), cb, getPanelName(), getString("FacSfpWavelength"), 3);
            addAttribute(cba);
        }
        // Current primary state codes 0 to 9 are rendered by an enum value text field, not a combo
        // box, and registered with trailing integer 2 instead of the 3 used by the combo boxes
        // around it.
        hmap.clear();
        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(2), getString("ISANR"));
        hmap.put(new Integer(3), getString("ISNR"));
        hmap.put(new Integer(4), getString("OOS"));
        hmap.put(new Integer(5), getString("OOSAU"));
        hmap.put(new Integer(6), getString("OOSAUMA"));
        hmap.put(new Integer(7), getString("OOSMA"));
        hmap.put(new Integer(8), getString("OOSMAANR"));
        hmap.put(new Integer(9), getString("UAS"));
        CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
            getPanelName(), getString("CurrentPrimaryState"), 2);
        addAttribute(eta);


        // The editable primary state offers only codes 1 and 4, which carry the same IS and OOS
        // labels as the current-state map above, so a chosen value lines up with those codes.
        hmap.clear();
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
        addAttribute(cba);


        // Loopback is the only attribute in this panel whose display mode gets setAdd(true).
        hmap.clear();
        hmap.put(new Integer(1), getString("Enabled"));
        hmap.put(new Integer(2), getString("Disabled"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute(cba);


        // Secondary state codes run from 1 to 16 with no 0 entry, unlike the primary-state maps,
        // and use trailing integer 2 like the current primary state.
        hmap.clear();
        hmap.put(new Integer(1), getString("Act"));
        hmap.put(new Integer(2), getString("Busy"));
        hmap.put(new Integer(3), getString("Dsbld"));
        hmap.put(new Integer(4), getString("Flt"));
        hmap.put(new Integer(5), getString("Frcd"));
        hmap.put(new Integer(6), getString("Idle"));
        hmap.put(new Integer(7), getString("Lpbk"));
        hmap.put(new Integer(8), getString("Mea"));
        hmap.put(new Integer(9), getString("Nil"));
        hmap.put(new Integer(10), getString("Pwr"));
        hmap.put(new Integer(11), getString("Sgwo"));
        hmap.put(new Integer(12), getString("Swtch"));
        hmap.put(new Integer(13), getString("Swto"));
        hmap.put(new Integer(14), getString("Trmt"));
        hmap.put(new Integer(15), getString("Uas"));
        hmap.put(new Integer(16), getString("Ueq"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
        addAttribute(cba);

    }


    /**
     * Physical id values compared in addAttributes; as static fields they are set when the class
     * loads, before any panel instance can call that method.
     */
    private static int CPE = 1;
    private static int LINE= 2;
}
