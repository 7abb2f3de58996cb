/*
 * Builds a bulk POTS-to-DS1 subscriber voice connection from ports chosen in a three-step wizard.
 * createSteps adds the template, POTS endpoint and DS1 endpoint panels in that order, and the
 * advanced layout places the second and third side by side by their list positions. The
 * channel-map constructors force advanced mode and then hand the map to the DS1 panel.
 * setSpecialAttributeValues groups the selected POTS ports per card and copies the POTS panel's
 * admin status into the data object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkPotsDsOneSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSDsOneEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class CZPotsDsOneVoiceWizardDialog extends CZVoiceBaseWizardDialog implements CZFWCheckBoxNodeListener {

    /**
     * Assigned in createSteps. processVoiceCardMap and setSpecialAttributeValues read it.
     */
    protected CZSPotsEndPointsPanel endPointPanel;

    /**
     * Assigned only in createSteps. The channel-map constructors call setChannelMap on it after
     * delegating, so it must already exist by then.
     */
    protected CZSDsOneEndPointsPanel dsOnePanel;

    /**
     * The map given to createSteps, passed on to the DS1 panel.
     */
    protected Map attrList;

    // Constraints and layout panel for when using advanced mode
    private GridBagConstraints constraints;

    private JPanel panel;

    protected HashMap channelMap;

    public CZPotsDsOneVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData,
            boolean advancedMode) {
        super(context, parent, voiceCardMapData, advancedMode);

        // advancedMode is the inherited field set by super. Only in advanced mode is the default
        // template fetched up front.
        if (this.advancedMode) {
            retrieveDefaultTemplate();
        }
        setSize(850, 560);
    }

    public CZPotsDsOneVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData,
            HashMap channelMap) {
        // Delegating with true means a channel map always opens the wizard in advanced mode.
        this(context, parent, voiceCardMapData, true);

        dsOnePanel.setChannelMap(channelMap);
    }

    public CZPotsDsOneVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData,
            boolean advancedMode) {
        super(context, parent, voiceCardMapData, advancedMode);

        if (this.advancedMode) {
            retrieveDefaultTemplate();
        }

        setSize(850, 560);
    }

    public CZPotsDsOneVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData,
            HashMap channelMap) {
        this(context, parent, voiceCardMapData, true);

        dsOnePanel.setChannelMap(channelMap);
    }

    /**
     * Creates the panel to be displayed in the center for advanced mode
     * 
     * @return
     */
    protected JComponent createAdvancedCenterPanel() {
        // Kept as a field along with constraints, so the grid and its layout state outlive this
        // call.
        panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());

        // Top panel
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(10, 10, 0, 0);
        constraints.gridwidth = 2;
        // The template spans both columns of row 0. The endpoint panels below take one column
        // each.
        panel.add(getAdvancedTemplatePanel(), constraints);
        constraints.gridwidth = 1;

        constraints.gridy++;
        constraints.fill = GridBagConstraints.NONE;

        // Positions follow the order used in createSteps: 1 is the POTS panel and 2 is the DS1
        // panel. Reordering those steps swaps or breaks the columns.
        List list = getPanelHierarchy().getPanels();
        // Left column: POTS endpoint panel
        CZFWBasePanel cPanel = (CZFWBasePanel) list.get(1);

        constraints.insets = new Insets(15, 10, 5, 0);
        panel.add(cPanel, constraints);

        // Minimum equals preferred so GridBagLayout does not collapse the panel in a small
        // viewport, and the scroll pane scrolls instead.
        cPanel.setMinimumSize(cPanel.getPreferredSize());
        cPanel.setSize(cPanel.getPreferredSize());
        constraints.gridx++;

        // Second column: DS1 endpoint panel
        constraints.gridy = 1;
        // Row 1, column 1, right-aligned, placing the DS1 panel beside the POTS panel.
        constraints.anchor = GridBagConstraints.EAST;

        cPanel = (CZFWBasePanel) list.get(2);
        constraints.insets = new Insets(15, 10, 5, 0);
        panel.add(cPanel, constraints);
        // Only the DS1 panel gets a titled border here.
        cPanel.setBorder(new TitledBorder(getResourceString("DsOneEndpoint")));
        cPanel.setMinimumSize(cPanel.getPreferredSize());
        cPanel.setSize(cPanel.getPreferredSize());

        return scrollPane;
    }

    protected String getTemplateTypeString() {
        return "BulkPotsDsOneSubVoiceConnTemplate";
    }

    protected CZFWHierarchy createSteps(Map attrList) {
        this.attrList = attrList;
        CZFWContext context = getContext();
        CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParent();        
        CZFWHierarchy panelHierarchy = new CZFWHierarchy();

        final CZFWBasePanel templatePanel = getWizardTemplatePanel();
        templatePanel.setPreferredSize(new Dimension(500, 100));
        endPointPanel = (CZSPotsEndPointsPanel) createEndpointPanel();

        // The order of these additions fixes the list indices used by createAdvancedCenterPanel.
        panelHierarchy.addChild(CZFWHierarchy.root, templatePanel);
        panelHierarchy.addChild(CZFWHierarchy.root, endPointPanel);

        // Built with the stored attrList and the parent device of the first selection, the same
        // device the POTS panel uses.
        dsOnePanel = new CZSDsOneEndPointsPanel(attrList, getDialogType(), this, (CZFWBaseDevice) getContext()
                .getSelection(0).getParent());

        panelHierarchy.addChild(CZFWHierarchy.root, dsOnePanel);

        return panelHierarchy;
    }

    public void nodeSelected(String nodeName, Object userData) {

    }

    public void nodeUnselected(String nodeName, Object userData) {

    }

    protected int getTreeWidth() {
        return 400;
    }

    protected String getTitleString() {
        return getResourceString("malcPOTSToDsOneWizard");
    }

    /*
     * Creates a data object to be used by the dialog, but not intended to be
     * saved to the device.
     */
    public BaseData createFakeData() {
        return createDataObject();
    }

    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkPotsDsOneSubVoiceConnData subVoiceConnData = (CSBulkPotsDsOneSubVoiceConnData) data;
        // Always two entries: the subscriber port from the data, then a newly created, empty DS1
        // endpoint object rather than one taken from the data.
        Vector dataObjects = new Vector(2);
        dataObjects.add(subVoiceConnData.getSubscriberPort());
        dataObjects.add(new CSSubVoiceDsOneEndPointData());
        return dataObjects;
    }

    protected void processVoiceCardMap() {
        // The superclass processes the map first so the POTS tree is re-initialized from the
        // updated card data.
        super.processVoiceCardMap();

        // Re-initialize the endpoint tree once the voice card map is processed
        endPointPanel.getCheckboxTreePanel().initialize();
    }

    protected BaseData createDataObject() {

        CSBulkPotsDsOneSubVoiceConnData bulkPotsDsOneSubVoiceConnData = new CSBulkPotsDsOneSubVoiceConnData(
                (BulkSubVoiceConnHandle) createHandle());

        return bulkPotsDsOneSubVoiceConnData;
    }

    protected BaseHandle createHandle() {
        // The first selection must carry a DeviceHandle. The bulk handle pairs that device with
        // its group.
        DeviceHandle deviceHandle = (DeviceHandle) getContext().getSelection(0).getHandle();
        return new BulkSubVoiceConnHandle(deviceHandle, deviceHandle.getGroup());

    }

    protected CZConfigPanel createEndpointPanel() {

        // Targets the parent device of the first selection. The dialog is passed twice, and it
        // also implements the checkbox node listener interface.
        return new CZSPotsEndPointsPanel(getApplicability(), getDialogType(), this,
                (CZFWBaseDevice) getContext().getSelection(0).getParent(), this);
    }

    protected int getRole() {
        return 1;
    }

    protected void setSpecialAttributeValues(BaseData b) {
        CSBulkPotsDsOneSubVoiceConnData bv = (CSBulkPotsDsOneSubVoiceConnData) b;
        // The superclass sets the common attributes first. The POTS port table and admin status
        // are then written on top.
        super.setSpecialAttributeValues(b);

        Hashtable potsPortListPerCard = new Hashtable();

        Hashtable cardsPortInfo = endPointPanel.getSelectedCardsPortInfo();
        // Each card id maps to a container wrapping that card's port Vector. For example, {2: [1,
        // 3]} gives one entry for card 2 holding ports 1 and 3. An empty selection stores an empty
        // table.
        for (Enumeration cardIds = cardsPortInfo.keys(); cardIds.hasMoreElements();) {

            Integer cardId = (Integer) cardIds.nextElement();

            BulkPotsVoiceInfoPerCard potsVoiceInfoPerCard = new BulkPotsVoiceInfoPerCard();
            potsVoiceInfoPerCard.setPortList((Vector) cardsPortInfo.get(cardId));
            potsPortListPerCard.put(cardId, potsVoiceInfoPerCard);

        }
        bv.setPotsPortList(potsPortListPerCard);
        // The admin status comes from the POTS endpoint panel, not from the DS1 panel.
        bv.setAdminStatus(endPointPanel.getAdminStatus());
    }

    protected String getHelpID() {
        return "malcPOTSToDSONEVCWizard";
    }

}
