package com.dorvovan.zms.cz.service.config.dialogs.trapconfig.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Panel with the standard trap fields: destination, community, severity and admin status.
 */
public class CZSTrapConfigPanel extends CZConfigPanel {

    /**
     * Creates a new instance of CZSTrapConfigPanel
     *
     * @param applicability
     *            - the list of applicable types (passed through from the dialog).
     * @param op
     *            - the operation being performed (passed through from the dialog).
     * @param container
     *            - the container holding this panel.
     */
    public CZSTrapConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.trapconfig", applicability, op, container);
    }

    /**
     * This method implements the abstract method in CZBaseConfigPanel. It adds all of the components for the panel to be complete.
     */
    protected void addAttributes() {

        CZFWIPTextField destTextField = new CZFWIPTextField();
        // The name "destination" is what validateAttrs looks up, so renaming it here would skip
        // the IP check.
        CZFWIPAddressAttribute destinationAttribute = new CZFWIPAddressAttribute(new ZIPAddress("destination"), destTextField, getPanelName(), getDisplayString(DESTNAME_KEY),
                4);
        addAttribute(destinationAttribute);

        CZFWTextField commTextField = new CZFWTextField(14, 32);
        // Built without a trailing argument, unlike the destination field.
        CZFWTextAttribute communityAttribute = new CZFWTextAttribute(new ZString("communityName"), commTextField, getPanelName(), getDisplayString(COMMNAME_KEY));
        addAttribute(communityAttribute);

        //buildup Hashtable of Strings that correspond to the values for severity.
        Hashtable severityHashContent = new Hashtable();
        // Severity codes 1 to 4 run from critical to low; the keys are the values stored in the
        // data.
        severityHashContent.put(new Integer(1), getString(CRITICAL));
        severityHashContent.put(new Integer(2), getString(SEVERE));
        severityHashContent.put(new Integer(3), getString(MODERATE));
        severityHashContent.put(new Integer(4), getString(LOW));
        CZFWComboBox severityComboBox = new CZFWComboBox(severityHashContent);

        CZFWComboBoxAttribute severityAttribute = new CZFWComboBoxAttribute(new ZInteger("severity"), severityComboBox, getPanelName(), getDisplayString(SEVERITYNAME_KEY));
        addAttribute(severityAttribute);

        //buildup Hashtable of Strings that correspond to the values for admin status.
        Hashtable adminStatHashContent = new Hashtable();
        // Admin status 1 means enabled and 2 means disabled.
        adminStatHashContent.put(new Integer(1), getString(ENABLED));
        adminStatHashContent.put(new Integer(2), getString(DISABLED));
        CZFWComboBox adminStatComboBox = new CZFWComboBox(adminStatHashContent);

        CZFWComboBoxAttribute adminStatAttribute =
            new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatComboBox, getPanelName(), getDisplayString(ADMINSTATNAME_KEY));
        addAttribute(adminStatAttribute);


        //set the default values for the severity and adminstatus when adding.
        if (getOp() == 1) {
            Hashtable defaultVal = new Hashtable();
            ZInteger severity = new ZInteger("severity");
            severity.setCurrentValue(4);
            ZInteger adminstat = new ZInteger("adminStatus");
            adminstat.setCurrentValue(1);

            // The map keys must equal the attribute names so processServerResponse fills the right
            // fields.
            defaultVal.put("severity", severity);
            defaultVal.put("adminStatus", adminstat);

            // Reuses the server-response path to load the defaults into the combo boxes, so this
            // must run after the attributes are added.
            processServerResponse(defaultVal, null);
        }

        // Must stay last, after the attributes and any defaults are in place.
        addingComplete();
    }

    /**
     * This method overrides the method from the base class.
     * @return A <code> boolean</code> for wether everything was ok.
     */
    public boolean validateAttrs() {
        //get the boolean value
        boolean valid = super.validateAttrs();

        //if everything is ok then check the ip address
        CZFWBaseAttribute attr = getAttribute("destination");

        //if everything is ok continue to vaildate.
        if (attr != null && valid) {
            //get the text field
            CZFWIPTextField itf = (CZFWIPTextField) ((CZFWIPAddressAttribute) attr).getEditableComponent();

            //used to determine if the ip address is all zeros.
            int counter = 0;

            //go through each ip value verifying it is a number.
            for ( int i = 1; i < 5; i++) {
                try {
                    // Octets 1 to 4 are read; an empty or non-numeric octet makes parseInt throw.
                    int val = Integer.parseInt(itf.getText(i).getText());

                    //if there is a zero
                    if (val == 0) {
                        counter++;
                    }
                }
                catch (NumberFormatException e) {
                    valid = false;
                }

                // if the validation failed print error and set flag.
                if (!valid || (counter == 4)) {
                    valid = false;
                    addErrorToList(getString(INVALIDIPERROR));
                    break;
                }
            }
        }

        return valid;
    }

    // ATTRIBUTES

    // resource keys for the panel's strings.
    private static final String PANEL_NAME_KEY = "TrapConfig";
    private static final String DESTNAME_KEY = "Destination";
    private static final String COMMNAME_KEY = "CommunityName";
    /**
     * These keys are not used by this panel.
     */
    private static final String SEQNAME_KEY = "SequenceNumber";
    private static final String RESENDNAME_KEY = "ResendNumber";
    private static final String ACKEDNAME_KEY = "AckedNumber";
    private static final String SEVERITYNAME_KEY = "Severity";
    private static final String ALLOWEDCATNAME_KEY = "AllowedCat";
    private static final String ADMINSTATNAME_KEY = "AdminStatus";
    private static final String CRITICAL = "Critical";
    private static final String SEVERE = "Severe";
    private static final String MODERATE = "Moderate";
    private static final String LOW = "Low";
    private static final String INVALIDIPERROR = "InvalidIpError";
    private static final String CATADMIN = "CatAdmin";
    private static final String CATLINE = "CatLine";
    private static final String CATGR303 = "CatGR303";
    private static final String CATIP = "CatIP";
    private static final String CATRIP = "CatRIP";
    private static final String ENABLED = "Enabled";
    private static final String DISABLED = "Disabled";
}
