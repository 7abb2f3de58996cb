package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;

/**
 * Wizard panel that turns PLAR (private line automatic ringdown) on or off: bit 3 of the
 * featureSetOne bit set, between the bits of the connection feature one panel. The choice is
 * handed to the VoIP end point panel, which shows the PLAR address only while PLAR is on.
 */
public class CZVoIPPLARPanel extends CZConfigPanel {

    private static final String PANEL_NAME_KEY = "PLAR";

    private CZFWComboBox plarcb;

    private CZVoIPEndPointPanel endPointPanel;

    public CZVoIPPLARPanel(Map applicability, int op, CZFWPanelContainer container, int connType,
            CZVoIPEndPointPanel endPointPanel) {
        super(PANEL_NAME_KEY, "properties.voIP", applicability, op, container, null, false);
        this.endPointPanel = endPointPanel;
        addAttributes();
    }

    protected void addAttributes() {
        Hashtable yesNoHt = new Hashtable();
        yesNoHt.put(new Integer(0), getString("Disabled"));
        yesNoHt.put(new Integer(1), getString("Enabled"));

        plarcb = new CZFWComboBox(yesNoHt);
        plarcb.setValueAsSelected("0");
        addAttribute(new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 3, plarcb, getPanelName(),
                getDisplayString("plar")));

        plarcb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (endPointPanel != null) {
                    endPointPanel.setPLAR("1".equals(getPLARSelectedString()));
                }
            }
        });
    }

    /**
     * featureSetOne is an attribute of the voice connection, as in CZSConnFeatureOnePanel.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("SubVoiceConn");
    }

    /**
     * "1" when PLAR is enabled, else "0".
     */
    public String getPLARSelectedString() {
        return plarcb.getSelectedValue();
    }
}
