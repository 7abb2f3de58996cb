/*
 * Builds the Status panel for an interface, with an admin status combo box and a last-change time
 * field. Both are left out when the first selection is an RS232_Physical object. The admin status
 * choices depend on the type of the selection's parent card. getAdditionalResBundles registers the
 * properties.interface bundle even when a constructor was given another bundle name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSInterfaceStatusPanel extends CZConfigPanel {

    /**
     * constructor
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZSInterfaceStatusPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.interface", applicability, op, container);
    }

    /**
     * constructor
     * 
     * @param peer
     */

    public CZSInterfaceStatusPanel(CZAbstractObjectConfigPanel peer) {
        super(PANEL_NAME_KEY, "properties.interface", peer);
    }
    
    public CZSInterfaceStatusPanel(String res,CZAbstractObjectConfigPanel peer) {
        super(PANEL_NAME_KEY, res, peer);
    }

    /**
     * constructor
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZSInterfaceStatusPanel(String resourceBundle, Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, resourceBundle, applicability, op, container);
    }

    /**
     * constructor
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZSInterfaceStatusPanel(String resourceBundle, String panelKey, Map applicability, int op, CZFWPanelContainer container) {
        super(panelKey, resourceBundle, applicability, op, container);
    }

    public CZSInterfaceStatusPanel(String resourceBundle, String panelKey, CZAbstractObjectConfigPanel peer) {
        super(panelKey, resourceBundle, peer);
    }
    

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel#addAttributes()
     */
    protected void addAttributes() {
        // For an RS232_Physical selection the panel holds no attributes.
        if (!context.getSelection(0).getType().equals("RS232_Physical")) {
            addAttribute(addAdminStatusAttr());
            addAttribute(addLastChangeAttr());
        }
    }

    protected CZFWBaseAttribute addAdminStatusAttr() {
        // A null card type is handled in the condition below and gets the two-choice list.
        String cardType = context.getSelection(0).getParentInstance().getObjectType();
        boolean isMx16x = TypeUtils.isMx1U(cardType);
        Hashtable adminStatus = new Hashtable();
        adminStatus.put(new Integer(1), getString("Up"));
        adminStatus.put(new Integer(2), getString("Down"));
        // Up (1) and Down (2) are always offered. Testing (3) is added only when the card is not
        // Mx1U, not null and not one of the four listed types. For example, Vdsl2_Card gives two
        // choices, while any unlisted card type gives three. The listed cards fall into the first
        // branch, which adds nothing.
        if (isMx16x || cardType == null || cardType.equals("Vdsl2_Card")
                || cardType.equals("Mx24PortVdsl2_Card")
                || cardType.equals("MxVdsl2Splitter600_Card")
                || cardType.equals("MxVdsl2Splitter900_Card")) {
        }
        else {
            adminStatus.put(new Integer(3), getString("Testing"));
        }
        CZFWComboBox adminStatusCb = new CZFWComboBox(adminStatus);
        // Quick-config is always enabled for admin status, and no access value is passed, unlike
        // the last-change attribute.
        CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), adminStatusCb, getPanelName(),
                getString("AdminStatus"));
        ca.setQuickConfig(true);
        return ca;
    }

    protected CZFWBaseAttribute addLastChangeAttr() {
        CZFWTextField tf = new CZFWTextField(16, 25);
        // A time-ticks attribute over a long ifLastChange value, created with access value 2.
        CZFWTextAttribute tfa = new CZFWTimeTicksAttribute(new ZLong("ifLastChange"), tf, getPanelName(), getString("LastChange"),
                2);
        return tfa;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel#getAdditionalResBundles()
     */
    protected ArrayList getAdditionalResBundles() {
        ArrayList list = new ArrayList(1);
        // The pair joins the base path from getResBundlePath with the properties.interface bundle
        // name.
        list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
        return list;
    }

    private static final String PANEL_NAME_KEY = "Status";
}
