/*
 * Shows a device's video configuration as three tabbed lists: video system configs, multicast maps
 * and video cross connections. createPanel builds the tabs and immediately requests the first and
 * third lists; the multicast map list is requested each time its tab is selected. A tab change
 * rebuilds the single shared filter panel with the fields that fit that tab. applyFilter merges
 * the user's filter into the selected tab's own filter and asks that tab for its list again. The
 * tabs field links createPanel to the listener and applyFilter, so both depend on createPanel
 * having run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSCMulticastMapListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoSystemConfigListPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSCMulticastMapListDialog extends CZFWBaseListPanelDialog {
    private CZSCMulticastMapListPanel mmPanel;

    private CZSVideoCrossConnListPanel vcPanel;

    private CZSVideoSystemConfigListPanel vscPanel;

    /**
     * Set in createPanel and read by applyFilter; it is null until createPanel has run.
     */
    private JTabbedPane tabs;

    protected static final CZBaseConfigDialog.Preferences videoConfigListDialogPreference = new CZBaseConfigDialog.Preferences(
            false, true, true, false, true, true);

    public CZSCMulticastMapListDialog(CZFWContext context, JDialog frame, int dlgType) {
        super(context, frame, "properties.videoConfiguration", dlgType, videoConfigListDialogPreference);
    }

    /**
     * Only this constructor calls setSize; the JDialog constructor leaves the size to the
     * superclass.
     */
    public CZSCMulticastMapListDialog(CZFWContext context, JFrame baseFrame, int dlgType) {
        super(context, baseFrame, "properties.videoConfiguration", dlgType, videoConfigListDialogPreference);
        setSize(800, 650);
    }

    protected int getDialogHeight() {
        return 650;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog#getListConfigPanel()
     */
    protected CZListConfigPanel getListConfigPanel() {
        // No single list panel is given to the base class; each list lives in its own tab.
        return null;
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        CZFWBasePanel panel = new CZFWBasePanel(""); //$NON-NLS-1$
        panel.setLayout(new BorderLayout());
        tabs = new JTabbedPane();

        // Tab order is video system config, then multicast map, then cross connections. Adding the
        // first tab selects it.
        vscPanel = new CZSVideoSystemConfigListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VideoSystemConfigTab"), vscPanel);
        vscPanel.makeListRequest();

        // Unlike the other two, this panel makes no request here; its list is fetched when its tab
        // is selected.
        mmPanel = new CZSCMulticastMapListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("MulticastMapTab"), mmPanel);

        vcPanel = new CZSVideoCrossConnListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VideoConnTab"), vcPanel);
        vcPanel.makeListRequest();

        // The listener is attached after all tabs exist, so the selection made while adding tabs
        // never reaches it.
        tabs.addChangeListener(new TabChangeListener());

        panel.add(tabs);

        return panel;
    }

    protected CZFWBaseObject getActualParent() {
        return getContext().getSelection(0);
    }

    protected String getTitleString() {
        return getResourceString("VideoConfigurationTitle");
    }

    protected String getHelpID() {
        return "ManageVideoConfiguration";
    }

    public void applyFilter(BaseFilter vcUserFilter) {
        // The cast requires the selected tab's panel to be a CZListConfigPanel.
        CZListConfigPanel aTab = (CZListConfigPanel) tabs.getSelectedComponent();
        BaseFilter updatedFilter = aTab.getFilter();
        // putAll copies every user entry into the map returned by the tab filter's getQueryMap,
        // and a matching key replaces the earlier value. For example, a user name of "abc"
        // replaces the tab's name entry while its other keys stay.
        updatedFilter.getQueryMap().putAll(vcUserFilter.getQueryMap());

        aTab.makeListRequest(updatedFilter);
    }

    class TabChangeListener implements ChangeListener {
        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
         */
        public void stateChanged(ChangeEvent e) {
            // The event source is the tabbed pane built in createPanel.
            JTabbedPane source = (JTabbedPane) e.getSource();

            JPanel aTab = (JPanel) source.getSelectedComponent();

            // Only this branch requests a list on every selection; the other branches just swap
            // filter fields and keep the lists fetched in createPanel.
            if (aTab instanceof CZSCMulticastMapListPanel) {
                initializeFilterPanelForMulticastMap(getFilterPanel());
                ((CZSCMulticastMapListPanel) aTab).makeListRequest();
            } else if (aTab instanceof CZSVideoCrossConnListPanel) {
                initializeFilterPanelForVideoConnection(getFilterPanel());
            } else if (aTab instanceof CZSVideoSystemConfigListPanel) {
                initializeFilterPanelForVideoSystemConfig(getFilterPanel());
            }
        }

    }

    /**
     * The initial filter layout is the multicast map set; tab changes replace it.
     */
    protected void initializeFilterPanel(CZFWBaseFilterPanel panel) {
        initializeFilterPanelForMulticastMap(panel);
    }

    protected void initializeFilterPanelForMulticastMap(CZFWBaseFilterPanel panel) {

        // Both the attribute vector and the components are cleared so that no field from the
        // previous tab stays in the query or on screen.
        Vector attrs = panel.getFilterAttribute();
        attrs.removeAllElements();
        panel.removeAll();

        CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

        CZFWTextField ntf = new CZFWTextField(10, 50);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), ntf, "", getResourceString("Name"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), ntf);
        panel.addFilterAttribute(ta);

        // The variable declared as CZFWTextField is reused to hold a numeric field.
        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("vpi"), ntf, "", getResourceString("vpi"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("vpi"), false), ntf);
        panel.addFilterAttribute(ta);
        // Each numeric field starts empty.
        ntf.setText("");

        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("vci"), ntf, "", getResourceString("vci"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("vci"), false), ntf);
        panel.addFilterAttribute(ta);
        ntf.setText("");

        nlayout.addComponent(panel.getFilterButton(), 5, 3);

        // The minimum and preferred heights are both fixed at 130, matching the other two filter
        // layouts.
        panel.setMinimumSize(new Dimension(0, 130));
        panel.setPreferredSize(new Dimension(500, 130));
        // Repainting the dialog shows the rebuilt filter fields.
        repaint();
    }

    protected void initializeFilterPanelForVideoConnection(CZFWBaseFilterPanel panel) {

        Vector attrs = panel.getFilterAttribute();
        attrs.removeAllElements();
        panel.removeAll();

        CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

        CZFWTextField name = new CZFWTextField(24, 50);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), name, "", getResourceString("Name"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), name, 3);
        panel.addFilterAttribute(ta);

        // Admin Status
        Hashtable status = new Hashtable();
        // The admin status combo offers three entries keyed by integers, and the entry with key
        // 1000 shows an empty label.
        status.put(new Integer(1), getResourceString("Up"));
        status.put(new Integer(2), getResourceString("Down"));
        status.put(new Integer(1000), ""); //$NON-NLS-1$

        CZFWComboBox cbField = new CZFWComboBox(status);
        // The attribute gets a null label because the row label is supplied separately in the next
        // call.
        CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("videoCrossConnAdminStatus"), cbField, "",
                null);
        nlayout.addAttribute(new CZFWLabel(getResourceString("AdminStatus"), false), cbField, 3);
        panel.addFilterAttribute(cbAttr);

        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("videoCrossConnHighVpi"), ntf, "", "");
        nlayout.addAttribute(new CZFWLabel(getResourceString("HighVPI"), false), ntf);
        panel.addFilterAttribute(ta);
        ntf.setText("");

        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("videoCrossConnHighVci"), ntf, "", getResourceString("HighVCI"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("HighVCI"), false), ntf);
        panel.addFilterAttribute(ta);
        ntf.setText("");

        // The low VPI and VCI fields are placed after this column break, apart from the high
        // fields.
        nlayout.nextColumn();

        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("videoCrossConnLowVpi"), ntf, "", getResourceString("LowVPI"));
        // The row label comes from the attribute itself rather than from a separately built
        // CZFWLabel.
        nlayout.addAttribute(ta.getAttributeLabel(), ntf);
        panel.addFilterAttribute(ta);
        ntf.setText("");

        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZInteger("videoCrossConnLowVci"), ntf, "", getResourceString("LowVCI"));
        nlayout.addAttribute(ta.getAttributeLabel(), ntf);
        panel.addFilterAttribute(ta);
        ntf.setText("");

        nlayout.addComponent(panel.getFilterButton(), 5, 3);

        panel.setMinimumSize(new Dimension(0, 130));
        panel.setPreferredSize(new Dimension(500, 130));
        repaint();
    }

    /**
     * Video system configs are filtered by name only.
     */
    protected void initializeFilterPanelForVideoSystemConfig(CZFWBaseFilterPanel panel) {

        Vector attrs = panel.getFilterAttribute();
        attrs.removeAllElements();
        panel.removeAll();

        CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

        CZFWTextField ntf = new CZFWTextField(10, 50);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), ntf, "", getResourceString("Name"));
        nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), ntf);
        panel.addFilterAttribute(ta);

        nlayout.addComponent(panel.getFilterButton(), 5, 3);

        panel.setMinimumSize(new Dimension(0, 130));
        panel.setPreferredSize(new Dimension(500, 130));
        repaint();
    }
}
