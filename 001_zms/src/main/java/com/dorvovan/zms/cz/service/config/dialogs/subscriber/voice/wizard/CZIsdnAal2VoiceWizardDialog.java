/*
 * Runs a wizard that builds bulk AAL2 voice connections for ISDN cards, offering either one VCL
 * per card or one VCL shared across cards. Two hashtables keyed by card slot index hold pairs of a
 * VCL panel and an included flag; the per-card table has a panel for each card, while the
 * across-cards table maps every slot to one shared panel, and the field cards points at whichever
 * table the current mode uses. The True/False callbacks switch modes by removing the current step
 * panels, repointing cards and rebuilding the steps. Checkbox tree callbacks set the included
 * flags and then either rebuild the wizard steps or, in advanced mode, edit a combo-driven card
 * panel instead. Template data is pushed into both tables, and the chosen mode is written into the
 * data object when it is saved.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSIsdnAal2VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.panel.CZFWPanelComboMgr;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.framework.utils.CZFWTrueFalseListener;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelItf;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSIsdnEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVCLAmongCardsForIsdnPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class displays the UI for choosing an Isdn to AAL2 Configuration.
 */

public class CZIsdnAal2VoiceWizardDialog extends CZAal2VoiceBaseWizardDialog implements CZFWCheckBoxNodeListener, CZFWTrueFalseListener {

    protected CZSIsdnEndPointsPanel endPointPanel;
    protected Map attrList;
    protected Hashtable cards, oneVCLPerCardHash, oneVCLAcrossCardsHash;

    protected GridBagConstraints constraints;
    protected JPanel panel;
    private CZFWPanelComboMgr cardLayoutPanel;

    /**
     * Constructor
     */
    public CZIsdnAal2VoiceWizardDialog(CZFWContext context, JDialog parent, CSIsdnAal2VoiceCardMapData voiceCardMapData) {
        this(context, parent, voiceCardMapData, false);
    }

    /**
     * Constructor
     */
    public CZIsdnAal2VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData) {
        this(context, parent, voiceCardMapData, false);
    }

    /**
     * Constructor
     */
    public CZIsdnAal2VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
        super(context, parent, voiceCardMapData, advancedMode);
        if (advancedMode == true) {
            processAdvancedMode();
        }
    }

    /**
     * Constructor
     */
    public CZIsdnAal2VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
        super(context, parent, voiceCardMapData, advancedMode);
        if (advancedMode == true) {
            processAdvancedMode();
        }
    }

    /**
     * Post Add process
     */
    protected void postAddProcess() {
        super.postAddProcessPanels();
        // Compares by reference to find which table is active, then runs processPostAdd on every
        // panel of the other, inactive table so its panels also receive the post-add step.
        if (cards == oneVCLPerCardHash) {
            processPostAddOnHash(oneVCLAcrossCardsHash);
        } else {

            processPostAddOnHash(oneVCLPerCardHash);
        }
    }

    /**
     * callback method when 'True' is chosen.
     */
    public void trueWasChosen() {
        // Steps are removed before cards is repointed, so the panels taken out of the dialog are
        // the ones from the table that was active until now.
        voiceCardMap.setOneVCLPerCardMode(true);
        removeSteps();
        cards = oneVCLPerCardHash;
        updateCheckboxState();
        if (advancedMode == true) {
            replaceCardsForAdvancedMode();
        }
        showSteps();
    }

    /**
     * callback method when 'False' is chosen.
     */
    public void falseWasChosen() {
        // The mode flag is cleared first so that checkCardCheckbox, reading oneVCLPerCardMode,
        // shows the auto-create VCL group on every panel it visits.
        voiceCardMap.setOneVCLPerCardMode(false);
        updateCheckboxState();
        removeSteps();
        cards = oneVCLAcrossCardsHash;
        if (advancedMode == true) {
            replaceCardsForAdvancedMode();
        }
        showSteps();
    }

    /**
     * Replace Advanced Mode Cards
     */
    private void replaceCardsForAdvancedMode() {
        // Rebuilds the advanced-mode combo from scratch, adding only panels whose included flag is
        // true, in ascending slot order taken from a sorted copy of the keys.
        cardLayoutPanel.removeAllItems();
        TreeSet sorted = new TreeSet(cards.keySet());

        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cards.get(id);

            Boolean bool = (Boolean) pair.getSecond();
            if (bool.booleanValue()) {
                CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
                cardLayoutPanel.addPanel(panel, panel.getPanelName());
            }
        }
    }

    /**
     * Process Advanced Mode
     */
    protected void processAdvancedMode() {
        // Loads the default template into the panels, then resizes the dialog to fit the extra
        // advanced-mode content.
        retrieveDefaultTemplate();
        pack();
    }

    /**
     * callback method called when a step is completed.
     */
    public void stepCompleted(CZFWWizardPanelItf panel) {
        // Reset on every step so that an earlier B-channel-only answer does not carry over into
        // later steps.
        bChannelOnlyMode = false;

        boolean go = true;
        if (getCurrentPanel() == endPointPanel && endPointPanel.hasOnlyBChannelsSelected() == true) {
            // Only the end point step with nothing but B channels selected asks for confirmation;
            // Yes marks B-channel-only mode and triggers the add at once, while No leaves go false
            // so the wizard stays on this step.
            if (CZFWOptionDialog.showYesNo(this, getDisplayString("Confirm_Only_B_Has_Selected")) == true) {
                bChannelOnlyMode = true;
                addWasChosen();
            } else {
                go = false;
            }
        }

        if (go == true) {
            super.stepCompleted(panel);
        }
    }

    protected Insets getCardComboBoxPanelInsets() {
        // The Insets arguments run top, left, bottom, right, so the card combo panel gets 25 px
        // above it and 10 px on its right.
        return new Insets(25, 5, 5, 10);
    }

    // Advance Mode Code

    /**
     * Add in panel.
     */
    private void addInPanel(CZFWBasePanel vclPanel) {
        // Keeps the combo manager and the dialog in step: the panel is registered under its panel
        // name in both places.
        cardLayoutPanel.addPanel(vclPanel, vclPanel.getPanelName());
        addPanelToDialog(vclPanel);
    }


    /**
     * Remove Panel
     */
    private void removePanel(CZFWBasePanel vclPanel) {
        // A null panel, or one without a name, cannot be looked up in the combo manager, so it is
        // ignored.
        if ((vclPanel == null) || (vclPanel.getPanelName() == null)) {
            return;
        }
        cardLayoutPanel.removePanel(vclPanel, vclPanel.getPanelName());
        removePanelFromDialog(vclPanel);
    }

    /**
     * Update checked status
     */
    protected void updateCheckedStatus(CSCardData card, Hashtable ht, boolean checked) {
        // Looks up the card's pair by its current slot index; a slot missing from this table is a
        // no-op, otherwise the pair's second element becomes the new included flag.
        CZFWPair pair = (CZFWPair) ht.get(card.getSlotIndex().getCurrentVal());
        if (pair == null) {
            return;
        }

        pair.setSecond(new Boolean(checked));
    }

    /**
     * Called when a node is selected or checked.
     */
    public void nodeSelected(String name, Object data) {
        // The tree hands over a CZFWCard, whose data is unwrapped to the CSCardData the other
        // overload expects.
        CZFWCard card = (CZFWCard) data;
        this.nodeSelected((CSCardData) card.getData());
    }

    /**
     * Called when a node is selected or checked.
     */
    public void nodeSelected(CSCardData card) {

        // cards is one of the two tables, so one of these calls repeats the same update; setting
        // the flag in both tables keeps the choice when the mode is switched later.
        updateCheckedStatus(card, cards, true);

        updateCheckedStatus(card, oneVCLAcrossCardsHash, true);
        updateCheckedStatus(card, oneVCLPerCardHash, true);

        Integer slotI = (Integer) card.getSlotIndex().getCurrentVal();

        // The across-cards table shares one panel, so it is told which cards it covers; the slot
        // may be absent if the card was not available when the table was built.
        CZFWPair p = (CZFWPair) oneVCLAcrossCardsHash.get(slotI);
        if (p != null) {
            CZVCLAmongCardsForIsdnPanel pl = (CZVCLAmongCardsForIsdnPanel) p.getFirst();
            pl.addCard(card);
        }

        // Nothing checks for null here, so the card's slot must be a key of the active table.
        CZFWPair pair = (CZFWPair) cards.get(slotI);
        CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
        if (advancedMode == true) {
            addInPanel(panel);
        } else {
            showSteps();
        }
    }

    /**
     * Remove steps.
     */
    private void removeSteps() {
        // Removes the panel of every entry, whether or not it is flagged; in the across-cards
        // table the same shared panel is visited once per slot.
        Enumeration e = cards.elements();
        while (e.hasMoreElements()) {
            CZFWPair pair = (CZFWPair) e.nextElement();
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();

            removePanelFromDialog(panel);
        }
    }

    /**
     * Checks the card checkbox.
     */
    private void checkCardCheckbox(CZVCLAmongCardsForIsdnPanel panel, boolean oneVCLPerCardMode) {

        // A card that fails the tree's VCL state check is unselected, while one still selected in
        // the tree is selected again so its flags and panels are refreshed.
        if (panel.getCard() != null) {
            if (endPointPanel.getCheckboxTreePanel().cardVCLPassesStateCheck(panel.getCard()) == false) {
                this.nodeUnselected(panel.getCard());
            } else if (endPointPanel.getCheckboxTreePanel().isSelected(panel.getCard())) {
                this.nodeSelected(panel.getCard());
            }
        }
        // update AutoCreateGroup visibility based upon mode and number of vcls.
        if (oneVCLPerCardMode == true) {
            // In per-card mode the auto-create group is hidden once the card already has a VCL,
            // for example 0 VCLs shows it and 3 VCLs hides it.
            if (panel.getNumberAAL2VCLs() > 0) {
                panel.showAutoCreateVCLGroup(false);
            } else {
                panel.showAutoCreateVCLGroup(true);
            }

        } else {
            panel.showAutoCreateVCLGroup(true);
        }
    }

    protected void updateCheckboxState() {

        // Walks the active table in ascending slot order; iterating a sorted copy of the keys
        // gives a stable order, and the calls below change pair values but not keys.
        TreeSet sorted = new TreeSet(cards.keySet());
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cards.get(id);
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
            checkCardCheckbox(panel, voiceCardMap.oneVCLPerCardMode());
        }
    }

    /**
     * Shows the steps.
     */
    protected void showSteps() {
        // Clears the old steps first so that repeated calls do not stack duplicate panels in the
        // dialog.
        removeSteps();
        int ctr = 0;
        TreeSet sorted = new TreeSet(cards.keySet());
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cards.get(id);
            Boolean bool = (Boolean) pair.getSecond();
            if (bool.booleanValue()) {
                CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
                if (voiceCardMap.oneVCLPerCardMode() == true) {
                    // In per-card mode a panel is skipped when its card already has more AAL2 VCLs
                    // than MAX_ALLOWED_VCLS_PER_CARD.
                    if (!voiceCardMap.oneVCLPerCardMode() || panel.getNumberAAL2VCLs() > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                        continue;
                    }
                }

                // Positions start at 2 because createSteps puts the template panel and the end
                // point panel at 0 and 1; for example, with slots 3 and 5 flagged, slot 3 goes to
                // index 2 and slot 5 to index 3 and becomes the last step.
                addPanelToDialog(CZFWHierarchy.root, panel, 2 + ctr);
                ctr++;
                setLastStepPanel(panel);
            }
        }
    }

    protected int getTreeWidth() {
        // Fixed width used for the card tree.
        return 400;
    }

    /**
     * Called when a node is unselected or unchecked.
     */
    public void nodeUnselected(CSCardData card) {
        Integer slotI = (Integer) card.getSlotIndex().getCurrentVal();

        updateCheckedStatus(card, cards, false);

        updateCheckedStatus(card, oneVCLAcrossCardsHash, false);
        updateCheckedStatus(card, oneVCLPerCardHash, false);

        // Takes the card out of the shared across-cards panel, mirroring nodeSelected.
        CZFWPair pair = (CZFWPair) oneVCLAcrossCardsHash.get(slotI);
        if (pair != null) {
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
            panel.removeCard(card);
        }

        // Unlike nodeSelected, an absent slot is tolerated here and leaves panel null.
        CZFWPair p = (CZFWPair) cards.get(slotI);
        CZVCLAmongCardsForIsdnPanel panel = null;
        if (p != null) {

            panel = (CZVCLAmongCardsForIsdnPanel) p.getFirst();
        }

        // In advanced per-card mode the card's own panel is dropped at once, but the shared
        // across-cards panel is dropped only once no cards remain selected, since it still serves
        // the other cards.
        if ((advancedMode == true && voiceCardMap.oneVCLPerCardMode() == true) ||
            (advancedMode == true && voiceCardMap.oneVCLPerCardMode() == false && endPointPanel.getNumberSelectedCards() == 0)) {
            if (panel != null) {
                removePanel(panel);
            }
        }
        if (advancedMode == false) {
            showSteps();
        }
    }

    /**
     * Called when a node is unselected or unchecked.
     */
    public void nodeUnselected(String name, Object data) {
        // Unwraps the tree node's CZFWCard to its CSCardData, as in nodeSelected.
        CZFWCard card = (CZFWCard) data;

        this.nodeUnselected((CSCardData) card.getData());
    }

    /**
     * Applies the current Template.
     */
    private void applyTemplate(Hashtable cardPanels, BaseData data) {
        CSBulkAal2IsdnSubVoiceConnData voice = (CSBulkAal2IsdnSubVoiceConnData) data;
        Enumeration e = cardPanels.elements();
        while (e.hasMoreElements()) {
            CZFWPair pair = (CZFWPair) e.nextElement();
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
            // Each panel receives the PVC, the subscriber port and the CID objects in that order;
            // a shared across-cards panel is updated once per slot that maps to it.
            Vector vec = getInnerDataObjects(voice);
            for (int i = 0; i < vec.size(); i++) {
                BaseData innerData = (BaseData) vec.get(i);
                panel.updateWithTemplateData(innerData);
            }
        }
    }

    /**
     * Process Template Object
     */
    public void processTemplateObject(BaseData data, String templateName) {
        // Applies the template to both tables, not only the active one, so switching modes keeps
        // the template values.
        super.processTemplateObject(data, templateName);
        applyTemplate(oneVCLAcrossCardsHash, data);
        applyTemplate(oneVCLPerCardHash, data);
    }

    /**
     * Returns the Voice cards that can be used to configure.
     */
    protected Vector getVoiceCards() {
        // Keeps only ISDN cards whose ports are still available in the voice card map; the local
        // list shadows the cards field and holds VoiceCardInfo entries, not panels.
        CSIsdnAal2VoiceCardMapData cardMap = (CSIsdnAal2VoiceCardMapData) voiceCardMap;
        Vector vec = cardMap.getIsdnCards();
        Vector cards = new Vector();
        for (int i = 0; i < vec.size(); i++) {
            VoiceCardInfo ci = (VoiceCardInfo) vec.get(i);
            CSCardData card = ci.getCard();
            if (voiceCardMap.isPortAvailable(card) == true) {
                cards.add(ci);
            }
        }
        return cards;
    }

    // Can be overridden to create the panels differently.
    protected CZVCLAmongCardsForIsdnPanel createOneVCLPerCardPanel(CSCardData card, CZSIsdnEndPointsPanel endPointPanel) {
        // The device is the parent of the context's first item, and attrList must already be set
        // by createSteps.
        CZFWBaseDevice device = (CZFWBaseDevice) this.getContext().getFirst().getParent();

        return new CZVCLAmongCardsForIsdnPanel(attrList, this.getDialogType(), this, device, card, endPointPanel);

    }

    // Can be overridden to create the panels differently.
    protected CZVCLAmongCardsForIsdnPanel createOneVCLForAllCardsPanel(CSCardData card,
                                                                       CZSIsdnEndPointsPanel endPointPanel) {
        // By default the shared panel is built like a per-card panel, but with a null card.
        return createOneVCLPerCardPanel(card, endPointPanel);
    }

    /**
     * portTreeCompleteListener Class
     */
    private class portTreeCompleteListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            // Runs once the port tree has finished initializing and counts VCLs for whichever
            // table is active at that moment.
            findNumVCLsOnVoiceCards(cards);
        }
    }

    /**
     * numberVCLListener Class
     */
    private class numberVCLListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            // Records the counted VCLs in the voice card map under the card's slot, then rechecks
            // the card's checkbox and auto-create group; panels without a card, such as the shared
            // panel before any card is added, are skipped.
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) obj;
            if (panel.getCard() != null) {

                CSCardData card = panel.getCard();
                voiceCardMap.setNumberVCLsOnCard(card.getSlotIndex().getCurrentValue(), panel.getNumberAAL2VCLs());
                try {
                    checkCardCheckbox(panel, voiceCardMap.oneVCLPerCardMode());
                } catch (Exception e) {
                    // Any exception from the recheck is printed and swallowed, so it does not
                    // propagate out of the notification.
                    System.out.println(" In numVCLListener ... exception ");
                }
            }
        }
    }

    /**
     * Find number vcls on voice cards.
     */
    protected void findNumVCLsOnVoiceCards(Hashtable cardHash) {
        TreeSet sorted = new TreeSet(cardHash.keySet());
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Integer id = (Integer) it.next();

            CZFWPair pair = (CZFWPair) cardHash.get(id);
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
            // Each panel gets its own listener, which is notified with the panel once its count is
            // known.
            panel.findNumberVCLs(new numberVCLListener());
        }
    }

    protected void processPostAddOnHash(Hashtable cardHash) {
        // Calls processPostAdd on each panel in ascending slot order; a shared panel is called
        // once per slot that maps to it.
        TreeSet sorted = new TreeSet(cardHash.keySet());
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cardHash.get(id);

            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
            panel.processPostAdd();
        }
    }

    /**
     * Create the one VCL per card hash.
     */
    protected void createOneVCLPerCardHash() {

        // One new panel per available card, keyed by slot index; a repeated slot index would
        // overwrite the earlier entry.
        oneVCLPerCardHash = new Hashtable();
        Vector vec = getVoiceCards();

        for (int i = 0; i < vec.size(); i++) {
            VoiceCardInfo ci = (VoiceCardInfo) vec.get(i);
            CSCardData card = ci.getCard();
            CZVCLAmongCardsForIsdnPanel vclPerCardPanel = createOneVCLPerCardPanel(card, endPointPanel);
            CZFWPair pair = new CZFWPair(vclPerCardPanel, getDefaultIncludedInVCState());
            oneVCLPerCardHash.put(card.getSlotIndex().getCurrentVal(), pair);
        }
    }

    /**
     * Create the one VCL across all cards hash, sharing a single panel.
     */
    protected void createOneVCLForAllCardsHash() {

        oneVCLAcrossCardsHash = new Hashtable();
        // Built once and placed in every pair, so every slot refers to the same panel, while each
        // slot still has its own pair and its own included flag.
        CZVCLAmongCardsForIsdnPanel vclPerCardPanel = createOneVCLForAllCardsPanel(null, endPointPanel);

        Vector vec = getVoiceCards();
        for (int i = 0; i < vec.size(); i++) {
            VoiceCardInfo ci = (VoiceCardInfo) vec.get(i);
            CSCardData card = ci.getCard();

            CZFWPair pair = new CZFWPair(vclPerCardPanel, getDefaultIncludedInVCState());
            oneVCLAcrossCardsHash.put(card.getSlotIndex().getCurrentVal(), pair);
        }
    }

    protected Boolean getDefaultIncludedInVCState() {
        // Cards start excluded until the tree selects them.
        return new Boolean(false);
    }

    /**
     * Process voice card map.
     */
    protected void processVoiceCardMap() {

        super.processVoiceCardMap();
        // Per-card mode is the default before the tables are built; with exactly one card the mode
        // is switched to across-cards and the mode chooser on the end point panel is hidden.
        voiceCardMap.setOneVCLPerCardMode(true);

        createOneVCLForAllCardsHash();
        createOneVCLPerCardHash();

        if (getVoiceCards().size() == 1) {
            cards = oneVCLAcrossCardsHash;
            endPointPanel.hideMode(true);

            voiceCardMap.setOneVCLPerCardMode(false);
        } else {
            cards = oneVCLPerCardHash;
        }

        if (advancedMode == true) {
            // Sizes the combo from the first panel of the active table; an empty table makes
            // nextElement throw NoSuchElementException.
            Enumeration e = cards.elements();
            CZFWPair pair = (CZFWPair) e.nextElement();
            CZVCLAmongCardsForIsdnPanel panel = (CZVCLAmongCardsForIsdnPanel) pair.getFirst();
            createCardComboBox(panel.getPreferredSize());
        }

        // The listener is registered before initialize so that the completion notice triggers VCL
        // counting.
        endPointPanel.getCheckboxTreePanel().setInitCompleteListener(new portTreeCompleteListener());
        endPointPanel.getCheckboxTreePanel().initialize();
    }

    /**
     * Create Advanced mode comboBox.
     */
    protected void createCardComboBox(Dimension dim) {

        // The combo manager shows the "noCardsSelected" text when it is empty and is 75 px larger
        // in each dimension than the sample panel, for example 400 by 300 becomes 475 by 375.
        cardLayoutPanel = new CZFWPanelComboMgr(false, getDisplayString("noCardsSelected"));
        cardLayoutPanel.setPreferredSize(new Dimension(dim.width + 75, dim.height + 75));

        panel.add(cardLayoutPanel, constraints);
    }

    /**
     * Get Template type string
     */
    protected String getTemplateTypeString() {
        return "BulkAal2IsdnSubVoiceConnTemplate";
    }

    /**
     * Creates the steps in the wizard.
     */
    protected CZFWHierarchy createSteps(Map attrList) {
        // attrList is kept for the panels created later; the template panel and the end point
        // panel form the first two steps that showSteps counts on.
        this.attrList = attrList;
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWBasePanel templatePanel = getWizardTemplatePanel();
        templatePanel.setPreferredSize(new Dimension(500, 100));
        endPointPanel = (CZSIsdnEndPointsPanel) this.createEndpointPanel();
        h.addChild(CZFWHierarchy.root, templatePanel);
        h.addChild(CZFWHierarchy.root, endPointPanel);
        return h;
    }

    /**
     * Returns the title of the dialog.
     */
    protected String getDialogTitleKey() {
        return "IsdnVoiceWizard";
    }

    /**
     * Returns the dialog type of the dialog.
     */
    protected String getDialogTypeKey() {
        return "Dialog_Title_Empty";
    }

    /**
     * Creates the fake data.
     */
    public BaseData createFakeData() {
        // The fake data is simply a fresh data object built on a new handle.
        return createDataObject();
    }

    protected Vector getInnerDataObjects(BaseData data) {
        // The order of PVC, subscriber port and CID matters, because applyTemplate feeds them to
        // each panel in this sequence.
        CSBulkAal2IsdnSubVoiceConnData voice = (CSBulkAal2IsdnSubVoiceConnData) data;
        Vector vec = new Vector();
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getCid());
        return vec;
    }

    /**
     * Create the data object.
     */
    protected BaseData createDataObject() {
        return new CSBulkAal2IsdnSubVoiceConnData((BulkSubVoiceConnHandle) this.createHandle());
    }

    /**
     * Create the handle.
     */
    protected BaseHandle createHandle() {
        // Builds the bulk connection handle from the device handle of the first selection and that
        // device's group.
        DeviceHandle handle = (DeviceHandle) this.getContext().getSelection(0).getHandle();
        return new BulkSubVoiceConnHandle(handle, handle.getGroup());
    }

    /**
     * Create Endpoint panel
     */
    protected CZConfigPanel createEndpointPanel() {
        return new CZSIsdnEndPointsPanel(this.getApplicability(), this.getDialogType(), this, (CZFWBaseDevice) this
                .getContext().getSelection(0).getParent(), this, this);
    }

    protected int getRole() {
        // Fixed role value for this dialog.
        return 1;
    }

    /**
     * Returns the help id for the dialog.
     */
    protected String getHelpID() {
        return "malcISDNToAAL2VCWizard";
    }

    /**
     * Returns the default last step panel; always <code>null</code> here.
     */
    protected CZFWBasePanel getDefaultLastStepPanel() {
        // No default last step exists here; showSteps sets the last step from the flagged panels.
        return null;
    }

    protected void setSpecialAttributeValues(BaseData data) {
        super.setSpecialAttributeValues(data);

        CSBulkAal2IsdnSubVoiceConnData voice = (CSBulkAal2IsdnSubVoiceConnData) data;
        // mode: 2 = B channels only, 0 = one VCL per card, 1 = one VCL across cards
        if (bChannelOnlyMode) {
            voice.setMode((short) 2);
        } else if (voiceCardMap.oneVCLPerCardMode()) {
            voice.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_PER_CARD);
        } else {
            voice.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS);
        }
    }

    /**
     * Set only after the user confirms the B-channel-only prompt, and cleared at the start of each
     * stepCompleted call.
     */
    private boolean bChannelOnlyMode = false;
}
