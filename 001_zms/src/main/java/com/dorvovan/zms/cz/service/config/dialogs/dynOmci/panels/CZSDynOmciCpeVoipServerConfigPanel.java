/*
 * Builds the edit form for one VoIP server entry from numeric and plain text fields, four IP
 * address fields and six combo boxes whose choices are stored as integer codes. Each attribute is
 * bound to a named Z-type value and registered with addAttribute in display order, and
 * addingComplete closes the list. Only the server index gets an explicit access type, which
 * depends on isTemplate() and isAdd(); the other attributes use the constructor without one.
 * Unlike the bit-set panels, the constructor takes the operation code first and the applicability
 * map second.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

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
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVoipServerConfigPanel extends CZConfigPanel {
    private static final String PANELNAME = "VoIPServer_Config";

    public CZSDynOmciCpeVoipServerConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
        super(PANELNAME, "properties.dynOmci", applicability, op, container);
    }

    protected void addAttributes() {
        // Access type for the server index only. Tracing the test: a non-template add gives 3,
        // while a template add or any non-add operation keeps 1.
        int accessType = 1;
        // The server index is only editable when adding a real (non-template) entry
        if (!isTemplate() && isAdd()) {
            accessType = 3;
        }

        // Every numeric field here is created with the same (5, 11) arguments. The value ranges
        // shown to the user appear only in the label strings passed below.
        CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("serverIndex"), numericField, getPanelName(),
                "Server Index (1..2147483647)", accessType));

        // Profile name and, further down, soft switch are free text bound to ZString values, and
        // both use 20 and 255 as field arguments.
        CZFWTextField tf = new CZFWTextField(20, 255);
        addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));

        // Each IP attribute gets its own CZFWIPTextField; sipDomain and sipRegistrar are also
        // bound as ZIPAddress values, not as strings.
        CZFWIPTextField ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("primaryServer"), ipField, getPanelName(),
                "Primary Server"));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("secondaryServer"), ipField, getPanelName(),
                "Secondary Server"));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("sipDomain"), ipField, getPanelName(), "SIP Domain"));

        ipField = new CZFWIPTextField();
        addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("sipRegistrar"), ipField, getPanelName(),
                "SIP Registrar"));

        Hashtable ht = new Hashtable();
        // The signalling protocol is stored as the integer key; for example, choosing H248 stores
        // 3 in sigProtocol.
        ht.put(new Integer(1), "SIP");
        ht.put(new Integer(2), "SIP PLAR");
        ht.put(new Integer(3), "H248");
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("sigProtocol"), cb, getPanelName(),
                "Signalling Protocol");
        addAttribute(cba);

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("sipRegStartTime"), numericField, getPanelName(),
                "Signal Reg Head Start Time (0..2147483647) (in seconds)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("sipRegExpiryTime"), numericField, getPanelName(),
                "Signal Reg Expiry Time (0..2147483647) (in seconds)"));

        tf = new CZFWTextField(20, 255);
        addAttribute(new CZFWTextAttribute(new ZString("softSwitch"), tf, getPanelName(), "Soft Switch"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("mgcVersion"), numericField, getPanelName(),
                "MGC Version (0..255)"));

        // The protocol table is emptied and refilled with the message format codes: 1 Long, 2
        // Short, 3 Binary.
        ht.clear();
        ht.put(new Integer(1), "Long");
        ht.put(new Integer(2), "Short");
        ht.put(new Integer(3), "Binary");
        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger("mgcMsgFormat"), cb, getPanelName(), "Message Format");
        addAttribute(cba);

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("maxRetryTime"), numericField, getPanelName(),
                "Maximum Retry Time (0..65535) (in seconds)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("maxRetryAttempts"), numericField, getPanelName(),
                "Maximum Retry Attempts (0..65535)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("mgcServiceChangeDelay"), numericField, getPanelName(),
                "MGC Service Change Delay  (0..65535) (in seconds)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("mgcTerminationIdBase"), numericField, getPanelName(),
                "MGC Termination Id Base (0..25)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("releaseTimer"), numericField, getPanelName(),
                "Release Timer (0..255) (in seconds)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("rohTimer"), numericField, getPanelName(),
                "Roh Timer (0..255) (in seconds)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("dscpMark"), numericField, getPanelName(), "Dscp Mark (0..255)"));

        // Here 1 means Enable and 2 means Disable, unlike the 0/1 coding of the bit-set panels;
        // this table backs all four event combo boxes.
        Hashtable status = new Hashtable();
        status.put(new Integer(1), "Enable");
        status.put(new Integer(2), "Disable");
        cb = new CZFWComboBox(status);
        cba = new CZFWComboBoxAttribute(new ZInteger("piggyBackEvents"), cb, getPanelName(), "Piggy Back Events");
        addAttribute(cba);

        // Each event attribute gets a new combo box over the shared status table, bound to its own
        // ZInteger name.
        cb = new CZFWComboBox(status);
        cba = new CZFWComboBoxAttribute(new ZInteger("oobToneEvents"), cb, getPanelName(), "OOB Tone Events");
        addAttribute(cba);

        cb = new CZFWComboBox(status);
        cba = new CZFWComboBoxAttribute(new ZInteger("oobDtmfEvents"), cb, getPanelName(), "OOB DTMF Events");
        addAttribute(cba);

        cb = new CZFWComboBox(status);
        cba = new CZFWComboBoxAttribute(new ZInteger("oobCasEvents"), cb, getPanelName(), "OOB CAS Events");
        addAttribute(cba);

        numericField = new CZFWNumericTextField(5, 11);
        // The two dial timeouts are labelled in milliseconds, while the timers above are in
        // seconds.
        addAttribute(new CZFWTextAttribute(new ZInteger("partialDialTimeout"), numericField, getPanelName(),
                "Partial Dial Timeout  (0..65535) (in milli seconds)"));

        numericField = new CZFWNumericTextField(5, 11);
        addAttribute(new CZFWTextAttribute(new ZInteger("criticalDialTimeout"), numericField, getPanelName(),
                "Critical Dial Timeout  (0..65535) (in milli seconds)"));

        // Called once, after the last addAttribute, so every attribute above is already registered
        // when it runs.
        addingComplete();
    }
}
