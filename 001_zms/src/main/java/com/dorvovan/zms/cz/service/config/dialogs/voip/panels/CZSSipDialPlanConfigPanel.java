/*
 * Builds the form for one SIP dial plan entry. The constructor calls addTheAttributes right after
 * the base constructor, and the inherited addAttributes is left empty. Seven attributes are always
 * added: matchString, ipAddr, destName, numOfDigits, stripPrefixDigits, prefixString and a
 * dialPlanType combo. Two more, interdigitTimeout and a voipServerEntryIndex combo, are added only
 * when the device's card software version is not below 1.11. The server combo is filled from the
 * device's registration server list plus 0.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CZSSipDialPlanConfigPanel  extends CZConfigPanel
{

    private static final String PANELNAME = "SipDialPlan_Config";

    private static final String MATCH_STRING_ATTR = "SipDialPlan_MatchString";
    private static final String IP_ADDR_ATTR = "SipDialPlan_IPAddr";
    private static final String DEST_NAME_ATTR = "SipDialPlan_Destination";
    private static final String NUM_DIGITS_ATTR = "SipDialPlan_NumOfDigits";
    private static final String INTERDIGIT_TIMEOUT_ATTR = "SipDialPlan_InterdigitTimeout";
    private static final String STRIP_PREFIX_DIGITS_ATTR = "SipDialPlan_PrefixStrip";
    private static final String PREFIX_STRING_ATTR = "SipDialPlan_Prefix";
    private static final String DIALPLANTYPE_STRING_ATTR = "SipDialPlan_Type";
    private static final String VOIPSERVERINDEX_STRING_ATTR = "SipDialPlan_VoipServerEntryIndex";

    /**
     * Field initializers run only after the super constructor returns, so deviceObj is still null
     * during anything the base constructor executes. It reads the inherited context, which must
     * already be populated at that point.
     */
    private CZFWBaseObject deviceObj = 
		context.getFirst().getParentInstance("Device");

    public CZSSipDialPlanConfigPanel(int op, Map applicability, 
		CZFWPanelContainer container)
    {
        super(PANELNAME, "properties.voIP", applicability, op, container);
        // Building the attributes here, in the constructor body, guarantees deviceObj has been
        // initialised before the version check and server lookup use it.
        addTheAttributes();
    }

    /**
     * Intentionally empty; the real attribute setup lives in addTheAttributes, for the ordering
     * reason above.
     */
    protected void addAttributes() { }

    protected void addTheAttributes()
    {
        CZFWTextField tf = new CZFWTextField(20, 255);
        // Takes the characters *, ", % and | out of this field's invalid set, so a match string
        // may contain them.
        tf.removeFromInvalidString("*\"%|");
        addAttribute(new CZFWTextAttribute(new ZString("matchString"), tf,
                getPanelName(), getDisplayString(MATCH_STRING_ATTR)));

        CZFWIPTextField ipField = new CZFWIPTextField();
        CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZIPAddress(
                "ipAddr"), ipField, getPanelName(), getDisplayString(IP_ADDR_ATTR));
        addAttribute(ipAttr);

        tf = new CZFWTextField(20, 255);
        addAttribute(new CZFWTextAttribute(new ZString("destName"), tf,
                getPanelName(), getDisplayString(DEST_NAME_ATTR)));

        CZFWNumericTextField ntf = new CZFWNumericTextField(15);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("numOfDigits"),
                ntf, getPanelName(), getString(NUM_DIGITS_ATTR));
        addAttribute(ta);

        ntf = new CZFWNumericTextField(15);
        ta = new CZFWTextAttribute(new ZInteger("stripPrefixDigits"),
                ntf, getPanelName(), getString(STRIP_PREFIX_DIGITS_ATTR));
        addAttribute(ta);

        tf = new CZFWTextField(20, 255);
        // The prefix field is relaxed only for "*", a narrower set than the match string allows.
        tf.removeFromInvalidString("*");
        addAttribute(new CZFWTextAttribute(new ZString("prefixString"), tf,
                getPanelName(), getDisplayString(PREFIX_STRING_ATTR)));

        // Keys 1, 2 and 3 are the codes stored in dialPlanType, shown as the normal, callpark and
        // esa labels.
        HashMap ht = new HashMap();
        ht.put(new Integer(1), getString("normal"));
        ht.put(new Integer(2), getString("callpark"));
        ht.put(new Integer(3), getString("esa"));

        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger("dialPlanType"), cb, getPanelName(),
                getString(DIALPLANTYPE_STRING_ATTR),3);
        addAttribute(cba);

        // interdigit timeout and server index only for card versions 1.11 and later
        if (
			!CZFWVersion.isCardSwVersion_LessThan_1_11(
				CZFWVersion.getCardVersion(deviceObj) ) )
        {
            ntf = new CZFWNumericTextField(15);
            ta = new CZFWTextAttribute(new ZInteger("interdigitTimeout"), ntf,
                    getPanelName(), getString(INTERDIGIT_TIMEOUT_ATTR));
            addAttribute(ta);

            // Device will always be a CZFWBaseDevice
	        Vector servers = ((CZFWBaseDevice) deviceObj)
				.getRegistrationServerList();

            // The map is replaced rather than reused, because the dialPlanType combo above was
            // already built from the old one.
            ht = new HashMap();
			// This "0" value represents "none"
            ht.put(new Integer(0),"0");
            // Each server entry is used as its own key, with its string form as the label, so an
            // entry 2 appears as "2". The 0 "none" entry stays in the map as well.
            for (int i=0; i<servers.size(); i++)
            {
                ht.put(servers.elementAt(i),
                        String.valueOf(servers.elementAt(i)));
            }
            CZFWComboBox regServercb = new CZFWComboBox(ht, true);
            // When adding a new entry and at least one server exists, the first listed server is
            // preselected instead of the "0" entry. In other modes, or with no servers, no
            // selection is made here.
            if (isAdd() && servers.size() >= 1)
            {
                regServercb.setTextAsSelected(String.valueOf(servers.elementAt(0)));
            }

            cba = new CZFWComboBoxAttribute(new ZInteger("voipServerEntryIndex"), regServercb,
                    getPanelName(), getString(VOIPSERVERINDEX_STRING_ATTR));
            addAttribute(cba);

        }
        // Placed after the version branch so completion happens for both the seven- and
        // nine-attribute layouts.
        addingComplete();
    }

}
