/*
 * Builds a configuration panel with a name field, an admin-status checkbox, a TD subpanel and
 * side-by-side upstream and downstream PVC subpanels. addAttributes lays these out, registers the
 * name and checkbox attributes, and copies in the subpanels' own attributes so this panel's
 * attribute list holds all of them. addAttributes must run before autoGeneratePVcs, because it
 * assigns the three subpanel fields that autoGeneratePVcs uses. Subclasses can replace subpanels
 * by overriding the create methods.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSQuickCrossConnectPanel extends CZConfigPanel {

    /**
     * Stay null until addAttributes fills them from the create methods.
     */
    protected CZConfigPanel tdPanel;
    protected CZConfigPanel downstream;
    protected CZConfigPanel upstream;

    private TitledBorder titleBorder;

    private JPanel panel;

    /**
     * Each create method passes this key and the fixed bundle name to its subpanel, even when the
     * six-argument constructor gives this panel a different key and bundle.
     */
    private static final String PANEL_NAME_KEY = "ATMVcCrossConn";

    /**
     * Constructor.
     */
    public CZSQuickCrossConnectPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, container, context);
    }

    /**
     * Lets a subclass pick its own resource bundle and panel key; subpanels still use
     * PANEL_NAME_KEY.
     */
    public CZSQuickCrossConnectPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container,
            String resBundleName, String panelNameKey) {
        super(panelNameKey, resBundleName, applicability, op, container, context);
    }

    protected CZConfigPanel createUpstreamPVCPanel() {
        // Unlike the other two subpanels, the upstream one takes one more argument, passed here as
        // null.
        CZSQuickCrossConnUpstreamPVCPanel panel = new CZSQuickCrossConnUpstreamPVCPanel(PANEL_NAME_KEY, "properties.atmVcCrossConn",
                getAttrApplicability(), getOp(), getContainer(), context, null);

        return panel;
    }

    protected CZConfigPanel createDownstreamPVCPanel() {
        CZSQuickCrossConnDownstreamPVCPanel panel = new CZSQuickCrossConnDownstreamPVCPanel(PANEL_NAME_KEY, "properties.atmVcCrossConn",
                getAttrApplicability(), getOp(), getContainer(), context);

        return panel;
    }

    protected CZConfigPanel createTDPanel() {
        CZSQuickCrossConnTDPanel panel = new CZSQuickCrossConnTDPanel(PANEL_NAME_KEY, "properties.atmVcCrossConn", getAttrApplicability(),
                getOp(), getContainer(), context);

        return panel;
    }

    // These methods all create UI components and put in attributes
    // ============================================================

    private void addNameAttr(JPanel p) {
        CZFWTextField ntf = new CZFWTextField(50, 50);
        // Binds the field to the attribute key "name", labelled with the localized Name string.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), ntf, "", getString("Name"));

        JPanel namePanel = new JPanel();

        namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
        namePanel.add(new JLabel(getString("Name") + ":"));
        namePanel.add(Box.createHorizontalStrut(4));
        namePanel.add(ntf);
        namePanel.add(Box.createHorizontalGlue());

        p.add(namePanel, BorderLayout.NORTH);
        // An empty centre panel takes up the leftover height, so the name row stays at the top.
        p.add(new JPanel(), BorderLayout.CENTER);

        // Without registration the name would not be among this panel's attributes.
        addToAttributeList(ta);
    }

    private JPanel createSelectPhysicalPanel() {
        JPanel panel;

        panel = new JPanel();
        titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("AutoCreate"));
        panel.setBorder(titleBorder);
        panel.setLayout(new BorderLayout(0, 9));

        return panel;
    }

    private CZFWCheckBox createAdminStatusCB() {
        // The checkbox is built with the values "1" and "2"; the attribute then gets "1" as its
        // type value.
        String up = "1";
        String down = "2";

        CZFWCheckBox cb = new CZFWCheckBox(up, down, getString("AdminUp"), "");

        cb.setToolTipText(getString("AdminUpTooltip"));
        CZFWCheckBoxAttribute cba = new CZFWCheckBoxAttribute(new ZInteger("adminStatus"), cb, "", "");

        cba.setTypeValue(up);
        addToAttributeList(cba);

        return cb;
    }

    protected void addAttributes() {

        // The name area goes to the west and the titled box to the south, 20 pixels apart
        // vertically.
        setLayout(new BorderLayout(0, 20));

        JPanel p = new JPanel();

        p.setLayout(new BorderLayout(0, 9));
        add(p, BorderLayout.WEST);
        addNameAttr(p);

        panel = createSelectPhysicalPanel();
        tdPanel = createTDPanel();
        // The TD subpanel sits at the left of the titled box, under the checkbox.
        panel.add(tdPanel, BorderLayout.WEST);

        // The returned checkbox is placed at the top of the titled box, and its attribute is
        // registered.
        panel.add(createAdminStatusCB(), BorderLayout.NORTH);

        JPanel pvcPanel = new JPanel();
        pvcPanel.setLayout(new BorderLayout(0, 4));

        JPanel bottom = new JPanel();

        // Lays upstream and downstream out left to right in one row.
        bottom.setLayout(new BoxLayout(bottom, BoxLayout.X_AXIS));
        pvcPanel.add(bottom, BorderLayout.SOUTH);
        upstream = createUpstreamPVCPanel();
        downstream = createDownstreamPVCPanel();
        bottom.add(upstream);
        bottom.add(downstream);

        pvcPanel.add(bottom, BorderLayout.SOUTH);

        panel.add(pvcPanel, BorderLayout.SOUTH);
        add(panel, BorderLayout.SOUTH);

        // Runs after all three subpanels exist, so their attributes join this panel's list after
        // the name and admin-status ones.
        addAttributes(tdPanel.getAttributes(), false);
        addAttributes(upstream.getAttributes(), false);
        addAttributes(downstream.getAttributes(), false);
    }

    /**
     * Forwards the flag to all three subpanels; the casts expect the create methods to have
     * returned the matching subpanel classes.
     */
    protected void autoGeneratePVcs(boolean value) {

        ((CZSQuickCrossConnTDPanel) tdPanel).autoGeneratePVCs(value);
        ((CZSQuickCrossConnUpstreamPVCPanel) upstream).autoGeneratePVCs(value);
        ((CZSQuickCrossConnDownstreamPVCPanel) downstream).autoGeneratePVCs(value);
    }

}
