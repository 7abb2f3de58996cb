/*
 * Builds a Swing dialog that shows six Dynamic OMCI CPE subscriber, IP and connection list panels
 * as tabs of one JTabbedPane. createPanel constructs each panel with this dialog, adds its tab and
 * sends its list request immediately. notify, the CZFWNotifyListener callback, decides from the
 * result size, the selected device's software version and whether it is a packet capable ZRG
 * whether addPanelsToTabs clears and re-adds the same panels. Tab labels and order must match
 * between createPanel and addPanelsToTabs. createPanel must run before a notify that rebuilds the
 * tabs, since only it fills the panel fields and tabs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeConnectionListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeEthSubscriberListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeIpListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweSubscriberListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeRfSubscriberListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipSubscriberListPanel;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog for managing the Dynamic OMCI CPE subscriber lists, one tab per list.
 * 
 * @see CZBaseConfigDialog
 */

public class CZSDynamicOmciOnuMgmtDialog extends CZFWBaseListPanelDialog implements CZFWNotifyListener {

    /**
     * Passes "properties.dynOmci" and this class's preferences to the base dialog; no setSize call
     * here, unlike the JFrame variant.
     */
    public CZSDynamicOmciOnuMgmtDialog(CZFWContext context, JDialog parent, int newDialogType) {
        super(context, parent, "properties.dynOmci", newDialogType, dynOmciDialogPreferences);
    }

    /**
     * Delegates with dialog type 0.
     */
    public CZSDynamicOmciOnuMgmtDialog(CZFWContext context, JDialog parent) {
        this(context, parent, 0);
    }

    /**
     * Sets the size to 800 by 660, matching getDialogHeight.
     */
    public CZSDynamicOmciOnuMgmtDialog(CZFWContext context, JFrame parent, int newDialogType) {
        super(context, parent, "properties.dynOmci", newDialogType, dynOmciDialogPreferences);

        setSize(800, 660);
    }

    public CZSDynamicOmciOnuMgmtDialog(CZFWContext context, JFrame parent) {
        this(context, parent, 0);
    }

    /**
     * Kept equal to the height set in the JFrame constructor.
     */
    protected int getDialogHeight() {
        return 660;
    }

    /**
     * Returns null; the content comes from the tabbed panel in createPanel.
     */
    protected CZListConfigPanel getListConfigPanel() {
        return null;
    }

    /**
     * Creates six tabs, each sending its list request immediately with this dialog as listener, so
     * a reply can rebuild them through notify.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        // The tabs are added without a constraint, so BorderLayout puts them in the center.
        CZFWBasePanel newPanel = new CZFWBasePanel("");
        newPanel.setLayout(new BorderLayout());

        // Create a Tabbed Pane
        tabs = new JTabbedPane();
        tabs.addChangeListener(new TabChangeListener());
        
        voipSubscriberListPanel = new CZSDynOmciCpeVoipSubscriberListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("DynOmciCpeVoipSubscriber"), voipSubscriberListPanel);
        voipSubscriberListPanel.makeListRequest();
            
        ethSubscriberListPanel = new CZSDynOmciCpeEthSubscriberListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("DynOmciCpeEthSubscriber"), ethSubscriberListPanel);
        ethSubscriberListPanel.makeListRequest();
        
        pweSubscriberListPanel = new CZSDynOmciCpePweSubscriberListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("DynOmciCpePweSubscriber"), pweSubscriberListPanel);
        pweSubscriberListPanel.makeListRequest();
        
        rfSubscriberListPanel = new CZSDynOmciCpeRfSubscriberListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("DynOmciCpeRfSubscriber"), rfSubscriberListPanel);
        rfSubscriberListPanel.makeListRequest();
        
        ipListPanel = new CZSDynOmciCpeIpListPanel(getDialogType(), getContext(), this);
        // The eight trailing spaces widen this tab's label; addPanelsToTabs appends the same
        // padding so the label stays identical after a rebuild.
        tabs.addTab(getResourceString("DynOmciCpeIp") + "        ", ipListPanel);
        ipListPanel.makeListRequest();
    
        cpeConnListPanel = new CZSDynOmciCpeConnectionListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("DynOmciCpeConnection"), cpeConnListPanel);
        cpeConnListPanel.makeListRequest();
        
        // Repaints once after all six tabs are added.
        tabs.repaint();
        newPanel.add(tabs);

        return newPanel;
    }

    public void notify(Object someData) {
    
        Vector returnVal = (Vector) someData;
        // Throws ClassCastException if the first selection is not a CZFWBaseDevice.
        CZFWBaseDevice baseDevice = (CZFWBaseDevice) getContext().getSelection(0);

        // May return null, and then an empty result leaves the tabs as they are.
        String swVersion = CZFWVersion.getDeviceVersion(baseDevice.getInstance("Device"));

        // The result is cast to a Vector, so a null or non-Vector argument throws. A non-empty
        // result always rebuilds the tabs. An empty result rebuilds them only when the version is
        // known and is either not below 2.2 or belongs to a packet capable ZRG.
        if (returnVal.size() <= 0) {
            // empty result: rebuild the tabs only for newer software or packet capable ZRG devices
            if (swVersion != null) {
                // For example, an empty result on a packet capable ZRG running below 2.2 still
                // rebuilds the tabs. The same result on any other device below 2.2 does not.
                if (!(CZFWVersion.isCardSwVersion_LessThan_2_2(swVersion) == true)
                        || CZFWModelUtils.isPacketCapableZRG(baseDevice)) {
                    this.addPanelsToTabs();
                }
            }
        } else {
            // >0
            this.addPanelsToTabs();
        }
        
    }
    
    /**
     * Removes all six subscriber tabs and adds them back in their original order.
     */
    private void addPanelsToTabs() {
        // Re-adds the existing panel objects, so their loaded lists survive and no new requests
        // are sent. The order matches createPanel, keeping every tab at its index.
        this.tabs.removeAll();
        tabs.addTab(getResourceString("DynOmciCpeVoipSubscriber"), voipSubscriberListPanel);
        tabs.addTab(getResourceString("DynOmciCpeEthSubscriber"), ethSubscriberListPanel);
        tabs.addTab(getResourceString("DynOmciCpePweSubscriber"), pweSubscriberListPanel);
        tabs.addTab(getResourceString("DynOmciCpeRfSubscriber"), rfSubscriberListPanel);
        tabs.addTab(getResourceString("DynOmciCpeIp") + "        ", ipListPanel);
        tabs.addTab(getResourceString("DynOmciCpeConnection"), cpeConnListPanel);

        tabs.repaint();
    
    }
    /**
     * The same first selection that notify reads as the device.
     */
    protected CZFWBaseObject getActualParent() {
        return getContext().getSelection(0);
    }

    /**
     * The title key differs from the CPE configuration dialog's, while the help ID below is shared
     * with it.
     */
    protected String getTitleString() {
        return getResourceString("ManageDOMCISubTitle");
    }

    protected String getHelpID() {
        return "ManageDOMCI";
    }

    /**
     * Nulls the panel fields and tabs before the base dispose. A later notify that rebuilds the
     * tabs would then throw NullPointerException.
     */
    public void dispose() {
        voipSubscriberListPanel    = null;
        ethSubscriberListPanel     = null;
        pweSubscriberListPanel     = null;
        rfSubscriberListPanel      = null;
        ipListPanel                = null;
        cpeConnListPanel           = null;
        
        if (tabs != null) {
            tabs.addChangeListener(null);
            tabs = null;
        }
        super.dispose();
    }
 
    /**
     * Inner Class for handling tabbed pane selection changes; currently takes no action.
     */
    class TabChangeListener implements ChangeListener {
        
        /**
         * A null selection casts without error, but a selected component that is not a JPanel
         * throws ClassCastException.
         */
        public void stateChanged(ChangeEvent e) {
            JTabbedPane pane = (JTabbedPane) e.getSource();
            JPanel aTab = (JPanel) pane.getSelectedComponent();
        }
    }
    
    /**
     * Static and shared by every instance; it differs from the CPE configuration dialog's
     * preferences only in the fourth flag.
     */
    protected static final CZBaseConfigDialog.Preferences dynOmciDialogPreferences = new CZBaseConfigDialog.Preferences(
            false, true, true, true, true, true);

    /**
     * The six panel fields are set in createPanel, reused by addPanelsToTabs and cleared in
     * dispose.
     */
    private CZSDynOmciCpeVoipSubscriberListPanel voipSubscriberListPanel;
    private CZSDynOmciCpeEthSubscriberListPanel ethSubscriberListPanel;
    private CZSDynOmciCpePweSubscriberListPanel pweSubscriberListPanel;
    private CZSDynOmciCpeRfSubscriberListPanel rfSubscriberListPanel;
    private CZSDynOmciCpeIpListPanel ipListPanel;   
    private CZSDynOmciCpeConnectionListPanel cpeConnListPanel;
    /**
     * Null until createPanel runs and again after dispose.
     */
    private JTabbedPane tabs;   
}
