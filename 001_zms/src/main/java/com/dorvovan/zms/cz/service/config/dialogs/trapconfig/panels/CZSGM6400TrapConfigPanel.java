package com.dorvovan.zms.cz.service.config.dialogs.trapconfig.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Panel with the GM6400 trap host fields: index, destination address, port and community.
 */
public class CZSGM6400TrapConfigPanel extends CZConfigPanel {

    /**
     * Creates a new instance of CZSGM6400TrapConfigPanel
     *
     * @param applicability
     *            - the list of applicable types (passed through from the dialog).
     * @param op
     *            - the operation being performed (passed through from the dialog).
     * @param container
     *            - the container holding this panel.
     */
    public CZSGM6400TrapConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.trapconfig", applicability, op, container);
    }

    /**
     * This method implements the abstract method in CZBaseConfigPanel. It adds all of the components for the panel to be complete.
     */
    protected void addAttributes() {

        // The host index and the port both take numbers only, in fields 10 columns wide.
        CZFWNumericTextField hostIndexField = new CZFWNumericTextField(10);

        // The attribute name "hostIndex" must match the data field name so values map in both
        // directions.
        CZFWTextAttribute hostIndexAttribute = new CZFWTextAttribute(new ZInteger("hostIndex"), hostIndexField,
                getPanelName(), getDisplayString(HOSTINDEX_KEY), 4);
        addAttribute(hostIndexAttribute);

        CZFWIPTextField destTextField = new CZFWIPTextField();
        // The name "destination" is what validateAttrs looks up, so renaming it here would
        // silently skip the IP check.
        CZFWIPAddressAttribute destinationAttribute = new CZFWIPAddressAttribute(new ZIPAddress("destination"),
                destTextField, getPanelName(), getDisplayString(DESTNAME_KEY), 3);
        addAttribute(destinationAttribute);

        CZFWNumericTextField hostPortField = new CZFWNumericTextField(10);
        CZFWTextAttribute hostPortAttribute = new CZFWTextAttribute(new ZInteger("hostPort"), hostPortField,
                getPanelName(), getDisplayString(HOSTPORT_KEY), 3);
        addAttribute(hostPortAttribute);

        // The community name field shows 14 columns.
        CZFWTextField commTextField = new CZFWTextField(14, 32);
        CZFWTextAttribute communityAttribute = new CZFWTextAttribute(new ZString("communityName"), commTextField,
                getPanelName(), getDisplayString(COMMNAME_KEY), 3);
        addAttribute(communityAttribute);

        // Must come after every addAttribute call, since it closes off the panel's attribute set.
        addingComplete();
    }

    /**
     * This method overrides the method from the base class.
     *
     * @return A <code> boolean</code> for wether everything was ok.
     */
    public boolean validateAttrs() {
        // get the boolean value
        boolean valid = super.validateAttrs();

        // if everything is ok then check the ip address
        CZFWBaseAttribute attr = getAttribute("destination");

        // if everything is ok continue to vaildate.
        if (attr != null && valid) {
            // get the text field
            CZFWIPTextField itf = (CZFWIPTextField) ((CZFWIPAddressAttribute) attr).getEditableComponent();

            // used to determine if the ip address is all zeros.
            int counter = 0;

            // go through each ip value verifying it is a number.
            for (int i = 1; i < 5; i++) {
                try {
                    // Octets 1 to 4 are read; an empty or non-numeric octet makes parseInt throw.
                    int val = Integer.parseInt(itf.getText(i).getText());

                    // if there is a zero
                    if (val == 0) {
                        counter++;
                    }
                } catch (NumberFormatException e) {
                    valid = false;
                }

                // if the validation failed print error and set flag.
                if (!valid || counter == 4) {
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
    private static final String COMMNAME_KEY = "Community";
    private static final String HOSTINDEX_KEY = "HostIndex";
    private static final String HOSTPORT_KEY = "HostPort";
    private static final String INVALIDIPERROR = "InvalidIpError";
}
