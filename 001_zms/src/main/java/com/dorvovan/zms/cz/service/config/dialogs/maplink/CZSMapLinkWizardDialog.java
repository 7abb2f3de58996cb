/*
 * Builds a wizard dialog for adding map links: the user picks two endpoint devices from trees and
 * fills in the link's name and description. createSteps adds three panels under the hierarchy root
 * in a fixed order: device panel one, device panel two, then the properties panel.
 * createAdvancedCenterPanel reads them back by the indexes 0, 1 and 2, so the two methods must
 * keep the same order. validateAttrs accepts the data only if both panels hold a device and the
 * two devices' IP values differ. setSpecialAttributeValues then sets link type 2 and derives the
 * endpoint ids from the two devices' entity handles.
 */
package com.dorvovan.zms.cz.service.config.dialogs.maplink;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MapLinkHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.maplink.panels.CZSDeviceSelectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.maplink.panels.CZSMapLinkWizardConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSMapLinkWizardDialog extends CZBaseWizardDialog {

    /**
     * Set in createSteps and cleared in dispose, so the node fields are usable only between those
     * calls.
     */
    private CZSDeviceSelectionPanel node1;

    private CZSDeviceSelectionPanel node2;

    public CZSMapLinkWizardDialog(CZFWContext context, JDialog parent, boolean addMultiple) {
        super(context, parent, "properties.mapLink", addMultiple);
        pack();
    }

    public CZSMapLinkWizardDialog(CZFWContext context, JFrame parent, boolean addMultiple) {
        super(context, parent, "properties.mapLink", addMultiple);
        pack();
    }

    protected JComponent createAdvancedCenterPanel() {

        JPanel panel = new JPanel();
        // The whole grid sits in a scroll pane, so it scrolls when the dialog is smaller than the
        // three panels.
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());

        // add the device panel
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridheight = 1;

        // Index 0 is node1, index 1 is node2 and index 2 is the properties panel, following the
        // order of addChild calls in createSteps.
        List list = getPanelHierarchy().getPanels();
        CZFWBasePanel p = (CZFWBasePanel) list.get(0);
        JPanel p1 = new JPanel();
        // Each device panel is wrapped in a plain JPanel so that the titled border goes on the
        // wrapper and the empty border pads the inner panel.
        p1.add(p);
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("SelectNode1")));
        panel.add(p1, c);

        // Moving to column 1 on the same row puts the second device panel beside the first.
        c.gridx++;
        c.gridheight = 1;
        p = (CZFWBasePanel) list.get(1);
        p1 = new JPanel();
        p1.add(p);
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("SelectNode2")));
        panel.add(p1, c);

        c.gridy++;
        c.gridx = 0;
        c.gridheight = 1;
        // Setting gridwidth to 2 makes the properties panel on row 1 span both device columns.
        c.gridwidth = 2;
        p = (CZFWBasePanel) list.get(2);
        panel.add(p, c);

        return scrollPane;

    }

    protected String getModelFactoryType() {
        return "MapLink";
    }

    protected String getTemplateTypeString() {
        return null; //template not supported for this dialog
    }

    protected String getTitleString() {
        return getDisplayString("AddLinks");
    }

    protected String getAdvancedModeStatusDlgTitle() {
        return getDisplayString("AddLinks");
    }

    protected CZFWHierarchy createSteps(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();

        // First Point of end node
        //
        node1 = new CZSDeviceSelectionPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, node1);

        // Second Point of end node
        //
        node2 = new CZSDeviceSelectionPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, node2);

        // Link properties
        //
        CZSMapLinkWizardConfigPanel propPanel = new CZSMapLinkWizardConfigPanel(attrList, 1, context, this);
        h.addChild(CZFWHierarchy.root, propPanel);

        return h;
    }

    public void setSpecialAttributeValues(BaseData dataObject) {
        CSMapLinkData data = (CSMapLinkData) dataObject;
        data.setLinkType(2);

        // This dereferences both selected devices without a null check, so it assumes
        // validateAttrs has already rejected a selection that is not a device, reported as
        // NonDeviceError.
        MapLinkUtils.setMapLinkIds(node1.getSelectedDevice().getEntityHandle(), node2.getSelectedDevice().getEntityHandle(), data);

    }

    protected String getInitialProgressPanelString() {
        return getDisplayString("CreatingLink");
    }

    protected boolean isDataValid(BaseData newData) {
        // Always true; the endpoint checks live in validateAttrs instead.
        return true;
    }

    public BaseData createFakeData() {
        CSMapLinkData data = new CSMapLinkData((MapLinkHandle) createHandle());
        data.createAllAttributes();
        return data;
    }

    protected BaseData createDataObject() {
        return createFakeData();
    }

    protected BaseHandle createHandle() {
        return new MapLinkHandle();
    }

    protected String getHelpID() {
        return "ConfigAddMapLink";
    }

    protected String getFormattedAddMessage(CSEntityData data) {
        CSMapLinkData linkData = (CSMapLinkData) data;
        // This produces the MapLink label, the link's current name and the AddSuccess text, joined
        // by single spaces.
        String msg = new StringBuffer().append(getDisplayString("MapLink")).append(" ").append(linkData.getName().getCurrentValue()).append(" ").append(
                getDisplayString("AddSuccess")).toString();
        return msg;
    }

    protected String getFormattedDeleteMessage(CSEntityData data) {
        CSMapLinkData linkData = (CSMapLinkData) data;
        String msg = new StringBuffer().append(getDisplayString("MapLink")).append(" ").append(linkData.getName().getCurrentValue()).append(" ").append(
                getDisplayString("DeleteSuccess")).toString();
        return msg;
    }

    protected boolean validateAttrs() {
        // The endpoint checks run only when the superclass validation passes, so they add at most
        // one extra error message.
        boolean valid = super.validateAttrs();
        if (valid) {

            if (node1.getSelectedDevice() != null && node2.getSelectedDevice() != null) {
                // Endpoints count as the same when their device IP current values are equal, even
                // if they are different tree nodes.
                if (node1.getSelectedDevice().getDeviceIP().getCurrentVal().equals(node2.getSelectedDevice().getDeviceIP().getCurrentVal())) {
                    valid = false;
                    addValidationErrorMsg(getDisplayString("SameEndPointsError"));
                }
            } else {
                valid = false;
                addValidationErrorMsg(getDisplayString("NonDeviceError"));
            }

        }
        return valid;
    }

    /**
     * The panel references are dropped after the superclass disposal runs.
     */
    public void dispose() {
        super.dispose();
        node1 = null;
        node2 = null;
    }

}
