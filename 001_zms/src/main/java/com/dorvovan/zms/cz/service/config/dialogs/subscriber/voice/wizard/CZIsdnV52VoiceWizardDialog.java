/*
 * Builds a bulk ISDN-to-V5.2 subscriber voice connection from endpoint ports chosen in a wizard.
 * createSteps sets up the template panel and the ISDN endpoint panel, and each constructor then
 * adds the V5.2 user-port panel as the third and last step, passing it the attrList that
 * createSteps stored. When the user leaves the endpoint panel with only B channels selected and
 * confirms, stepCompleted removes the V5.2 panel and sets bChannelOnlyMode. That flag then decides
 * which panels validateAttrs checks and which mode setSpecialAttributeValues writes, and
 * postAddProcess puts the removed panel back after an add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkIsdnV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnV52VoiceInfoPerCard;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelItf;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZIsdnV52VoiceConnUserPortMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSIsdnV52VoiceConnIsdnEndPointPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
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

public class CZIsdnV52VoiceWizardDialog extends CZVoiceBaseWizardDialog implements CZFWCheckBoxNodeListener {

    /**
     * Assigned only in createSteps, from createEndpointPanel. processVoiceCardMap, stepCompleted
     * and setSpecialAttributeValues all read it, so each of them needs createSteps to have run
     * first.
     */
    protected CZSIsdnV52VoiceConnIsdnEndPointPanel endPointPanel;

    /**
     * Created in the constructors. stepCompleted takes it out of the wizard in B-channel-only mode
     * and postAddProcess adds it back, so the same instance is reused across adds.
     */
    protected CZIsdnV52VoiceConnUserPortMapPanel v52Panel;

    /**
     * The map handed to createSteps, kept so the constructors can pass it to the V5.2 panel.
     */
    protected Map attrList;

    protected CSV52EndPtMapData gr303MapData;

    // Constraints and layout panel for when using advanced mode
    private GridBagConstraints constraints;

    /**
     * The GridBag container built by createAdvancedCenterPanel. It is kept together with
     * constraints so that later additions land in the same grid.
     */
    private JPanel panel;

    public CZIsdnV52VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData,
            CSV52EndPtMapData v52MapData) {
        // Passes false for advanced mode, so this wizard always starts in step-by-step mode.
        super(context, parent, voiceCardMapData, false);

        // Index 2 places the V5.2 panel after the template (0) and endpoint (1) panels added in
        // createSteps. Marking it as the last step makes it the step that finishes the wizard.
        v52Panel = new CZIsdnV52VoiceConnUserPortMapPanel(attrList, getDialogType(), this, v52MapData);

        addPanelToDialog(CZFWHierarchy.root, v52Panel, 2);

        setLastStepPanel(v52Panel);
    }

    public CZIsdnV52VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData,
            CSV52EndPtMapData v52MapData) {
        super(context, parent, voiceCardMapData, false);

        v52Panel = new CZIsdnV52VoiceConnUserPortMapPanel(attrList, getDialogType(), this, v52MapData);

        addPanelToDialog(CZFWHierarchy.root, v52Panel, 2);

        setLastStepPanel(v52Panel);
    }

    /**
     * Adds the V52 user port panel to the advanced mode layout with a titled
     * border and resizes the dialog.
     */
    private void addV52ToLayout(CZIsdnV52VoiceConnUserPortMapPanel v52Panel) {
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(15 + 52, 5, 5, 10);
        constraints.weightx = .5;
        v52Panel.setPreferredSize(new Dimension(v52Panel.getPreferredSize().width + 10, v52Panel.getPreferredSize().height));
        panel.add(v52Panel, constraints);

        v52Panel.setBorder(new TitledBorder(getResourceString("V52UserPortEndpoint")));

        setSize(734, 509);
    }

    /**
     * Creates the panel to be displayed in the center for advanced mode
     * 
     * @return
     */
    protected JComponent createAdvancedCenterPanel() {
        // Stored in a field rather than a local so the shared constraints can keep adding
        // components to this grid after the method returns.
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
        constraints.insets = new Insets(10, 5, 0, 0);
        constraints.gridwidth = 2;
        // The template panel sits at row 0 and spans both columns. gridwidth is reset to 1
        // straight after so later cells take a single column.
        panel.add(getAdvancedTemplatePanel(), constraints);
        constraints.gridwidth = 1;

        constraints.gridy++;
        constraints.fill = GridBagConstraints.NONE;

        // Index 1 is the endpoint panel because createSteps adds the template panel first and the
        // endpoint panel second. Changing that order breaks this lookup.
        List list = getPanelHierarchy().getPanels();
        // Left column: endpoint panel
        CZFWBasePanel cPanel = (CZFWBasePanel) list.get(1);

        constraints.insets = new Insets(15, 5, 5, 0);
        panel.add(cPanel, constraints);

        // Pinning the minimum size to the preferred size keeps GridBagLayout from shrinking the
        // panel when the scroll viewport is smaller than its content.
        cPanel.setMinimumSize(cPanel.getPreferredSize());
        cPanel.setSize(cPanel.getPreferredSize());
        // Leaves the constraints pointing at column 1 of row 1, the free slot to the right of the
        // endpoint panel.
        constraints.gridx++;

        return scrollPane;
    }

    /**
     * Checkbox node events are deliberately ignored. The selection is read from the endpoint panel
     * when the data is built.
     */
    public void nodeSelected(String nodeName, Object userData) {

    }

    public void nodeUnselected(String nodeName, Object userData) {

    }

    protected int getTreeWidth() {
        return 400;
    }

    protected void processVoiceCardMap() {
        // The superclass processes the map first so the tree below is rebuilt from the updated
        // card data.
        super.processVoiceCardMap();

        // Re-initialize the endpoint tree once the voice card map is processed
        endPointPanel.getCheckboxTreePanel().initialize();
    }

    protected String getTemplateTypeString() {
        return "BulkIsdnV52SubVoiceConnTemplate";
    }

    protected CZFWHierarchy createSteps(Map attrList) {
        // Kept in a field for the constructors. If this ran after they used it, the V5.2 panel
        // would receive null.
        this.attrList = attrList;
        CZFWContext context = getContext();
        CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParent();        
        CZFWHierarchy panelHierarchy = new CZFWHierarchy();

        final CZFWBasePanel templatePanel = getWizardTemplatePanel();
        templatePanel.setPreferredSize(new Dimension(500, 100));
        endPointPanel = (CZSIsdnV52VoiceConnIsdnEndPointPanel) createEndpointPanel();

        panelHierarchy.addChild(CZFWHierarchy.root, templatePanel);
        panelHierarchy.addChild(CZFWHierarchy.root, endPointPanel);
        return panelHierarchy;
    }

    protected String getTitleString() {
        return getResourceString("malcISDNToV52Wizard");
    }

    /*
     * Creates a data object to be used by the dialog, but not intended to be
     * saved to the device.
     */
    public BaseData createFakeData() {
        // Delegates to createDataObject, so each call yields a fresh object whose handle comes
        // from the current selection.
        return createDataObject();
    }

    public void stepCompleted(final CZFWWizardPanelItf panelItf) {
        // Cleared on every step so a "yes" given earlier does not carry into a later pass through
        // the wizard.
        bChannelOnlyMode = false;
        boolean shouldProceed = true;
        final CZFWBasePanel currentPanel = getCurrentPanel();
        // The prompt appears only when leaving the endpoint panel, and only when its selection
        // holds B channels alone.
        if (currentPanel == endPointPanel && endPointPanel.hasOnlyBChannelsSelected()) {
            final String message = getDisplayString("Confirm_ISDN_V52_Only_B_Has_Selected");
            final boolean response = CZFWOptionDialog.showYesNo(this, message);
            if (response) {
                bChannelOnlyMode = true;
                // With the V5.2 panel gone, the endpoint step becomes the end of the wizard. The
                // add is then triggered straight away and the progress display is refreshed.
                removePanelFromDialog(v52Panel);
                updateProgressPanel();
                this.addWasChosen();
            } else {
                // Answering "no" skips super.stepCompleted, so the wizard stays on the endpoint
                // panel and the user can change the selection.
                shouldProceed = false;
            }
        }
        if (shouldProceed) {
            super.stepCompleted(panelItf);
        }
    }

    protected void postAddProcess() {
        // A null lookup means stepCompleted removed the V5.2 panel. It is re-added at the same
        // index 2, again marked as last, and flagged for recheck, which brings the wizard back to
        // its three-step form.
        super.postAddProcess();
        // if the user previously chose only B channels, the v52 panel
        // was removed from the wizard. if the user decides to continue
        // creating a connection, we have to add the panel back in
        // for the wizard to work correctly
        if (getPanel(v52Panel.getPanelName()) == null) {
            addPanelToDialog(CZFWHierarchy.root, v52Panel, 2);
            setLastStepPanel(v52Panel);
            setRecheckOnPanel(v52Panel);
        }
    }

    protected Vector getInnerDataObjects(BaseData data) {
        // Throws ClassCastException for any other data type. The vector always holds two entries,
        // in order: subscriber port, then V5.2 user port.
        CSBulkIsdnV52SubVoiceConnData subVoiceConnData = (CSBulkIsdnV52SubVoiceConnData) data;
        Vector dataObjects = new Vector(2);
        dataObjects.add(subVoiceConnData.getSubscriberPort());
        dataObjects.add(subVoiceConnData.getV52UserPort());
        return dataObjects;
    }

    protected BaseData createDataObject() {
        CSBulkIsdnV52SubVoiceConnData bulkIsdnV52SubVoiceConnData = new CSBulkIsdnV52SubVoiceConnData(
                (BulkSubVoiceConnHandle) createHandle());
        return bulkIsdnV52SubVoiceConnData;
    }

    protected BaseHandle createHandle() {
        // Uses the first selected node, whose handle must be a DeviceHandle. The connection handle
        // combines that device with the device's group.
        DeviceHandle deviceHandle = (DeviceHandle) getContext().getSelection(0).getHandle();
        return new BulkSubVoiceConnHandle(deviceHandle, deviceHandle.getGroup());
    }

    protected CZConfigPanel createEndpointPanel() {
        // Built for the parent device of the first selection. The dialog itself is passed twice,
        // and it also implements the checkbox node listener interface.
        return new CZSIsdnV52VoiceConnIsdnEndPointPanel(getApplicability(), getDialogType(), this,
                (CZFWBaseDevice) getContext().getSelection(0).getParent(), this);
    }

    protected int getRole() {
        return 1;
    }

    protected void setSpecialAttributeValues(BaseData b) {
        CSBulkIsdnV52SubVoiceConnData bv = (CSBulkIsdnV52SubVoiceConnData) b;
        // The superclass fills the common attributes first. The ISDN port list and mode set below
        // are written on top of them.
        super.setSpecialAttributeValues(b);

        Hashtable isdnPortListPerCard = new Hashtable();

        Hashtable cardsPortInfo = endPointPanel.getSelectedCardsPortInfo();
        // Wraps each card's port Vector in a per-card container keyed by the same card id. For
        // example, a selection of {3: [1, 2], 5: [4]} gives two entries. An empty selection stores
        // an empty table.
        for (Enumeration cardIds = cardsPortInfo.keys(); cardIds.hasMoreElements();) {

            Integer cardId = (Integer) cardIds.nextElement();

            BulkIsdnV52VoiceInfoPerCard isdnV52VoiceInfoPerCard = new BulkIsdnV52VoiceInfoPerCard();
            isdnV52VoiceInfoPerCard.setIsdnPortList((Vector) cardsPortInfo.get(cardId));
            isdnPortListPerCard.put(cardId, isdnV52VoiceInfoPerCard);

        }
        bv.setIsdnPortList(isdnPortListPerCard);

        // The flag comes only from stepCompleted. "Yes" on the B-only prompt requests B
        // connections alone; otherwise D and B connections are requested.
        if (bChannelOnlyMode) {
            bv.setMode(CSBulkIsdnV52SubVoiceConnData.ADD_B_VOICE_CONNECTIONS_ONLY);
        } else {
            bv.setMode(CSBulkIsdnV52SubVoiceConnData.ADD_D_B_VOICE_CONNECTIONS);
        }

    }

    /*
     * Validates the template and all panels in the wizard. In B-channel-only
     * mode the v52 panel has been removed from the wizard, so it is skipped
     * during validation.
     */

    protected boolean validateAttrs() {

        if (bChannelOnlyMode) {
            boolean valid = true;
            // Every panel except the V5.2 one is checked. The loop continues past failures, so
            // each invalid panel fires its own validation error before false is returned.
            for (int i = 0; i < panelHierarchy.getPanels().size(); i++) {
                CZFWBasePanel panl = (CZFWBasePanel) panelHierarchy.getPanels().get(i);
                if (!(panl instanceof CZIsdnV52VoiceConnUserPortMapPanel)) {

                    if (!panl.validateAttrs()) {
                        valid = false;
                        panl.fireValidationError();
                    }
                }
            }

            return valid;
        } else {
            return super.validateAttrs();
        }
    }

    protected String getHelpID() {
        return "malcIsdnToV52VCWizard";
    }

    /**
     * Set only by stepCompleted. It switches validateAttrs to skip the V5.2 panel and picks the
     * mode in setSpecialAttributeValues.
     */
    private boolean bChannelOnlyMode = false;

}
