package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPEndPointPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * <br><b>Title:</b><br>
 * CZHuntGroupConfigPanel
 * <br><br><b>Description:</b><br>
 * This class is the panel that shows up on the Wizard for a hunt group and the
 * hunt group properties dialog box.
 */
public class CZHuntGroupConfigPanel extends CZVoIPEndPointPanel
{
    /**
     * Construct the panel.
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZHuntGroupConfigPanel(Map applicability, int op,
            CZFWPanelContainer container)
    {
        // The final argument is passed to CZVoIPEndPointPanel as is.
        super(applicability, op, container, 14);
    }

    /**
     * Do not do anything here. If this method is not implemented, it will
     * assume that all attributes should be added to the panel
     */
    protected void addAttributes()
    {

    }

    /**
     * Add the attributes to the panel.
     */
    protected void addTheAttributes()
    {
        // The base attributes are added first, so the admin status combo comes after them.
        super.addTheAttributes();

        // Admin status uses 1 for enabled and 2 for disabled.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2), getString("disabled"));
        ht.put(new Integer(1), getString("enabled"));

        adminStatusCb = new CZFWComboBox(ht); 
        CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(
                new ZInteger("adminStatus"), adminStatusCb, getPanelName(),
                getString("HGAdminStatus"));
        addAttribute(adminStatuscba);

    }

    protected void addPanelObjectTypes()
    {
        addToPanelObjectTypes("SubVoiceConn");
        addToPanelObjectTypes("SubVoiceVoip_EndPoint");
    }

    /**
     * The selected value must be a numeric string, or parseInt throws.
     */
    public int getAdminStatus()
    {
        return Integer.parseInt(adminStatusCb.getSelectedValue());
    }

    protected CZFWComboBox adminStatusCb;
}
