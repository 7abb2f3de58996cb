/*
 * A wizard dialog for bulk AAL2 POTS voice connections. The user checks voice cards in the
 * endpoint panel's tree and picks one of two modes: one VCL per card, or one VCL shared across all
 * cards. For each mode the class keeps a hashtable from slot index to a pair holding a card panel
 * and an included flag, and the field cards points at whichever table is active. Tree callbacks
 * update the flags in both tables and then rebuild the wizard steps, or in advanced mode the card
 * combo box. On finish, the checked panels run their own post-add processing, and the chosen mode
 * is written into the data object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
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
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZVCLAmongCardsPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * This class defines a WizardDialog to implement AAL2 POTS Voice provisioning.
 */

public class CZAal2PotsVoiceWizardDialog extends CZAal2VoiceBaseWizardDialog 
                                         implements CZFWCheckBoxNodeListener, 
                                         CZFWTrueFalseListener
{
    /**
     * Created in createSteps and used afterwards when building card panels, checking tree
     * selection state and hiding the mode choice, so createSteps must run before
     * processVoiceCardMap.
     */
    protected CZSPotsEndPointsPanel endPointPanel;
    /**
     * Attribute map kept from createSteps and passed to every card panel created later.
     */
    protected Map attrList;
    
    /**
     * Hashtable holding the following relationship:
     *   key = SlotIndex
     *   value = CZFWPair
     *          - Pair.first  = actual panel (CZVCLAmongCardsPanel) 
     *          - Pair.second = isIncludedInVirtualConnection (boolean to determine if card checkbox is marked)
     * Refers to whichever of the two hashes below is currently in use.
     */
    protected Hashtable cards;
    /**
     * One panel per card
     */
    protected Hashtable oneVCLPerCardHash;
    /**
     * One panel for all cards
     */
    protected Hashtable oneVCLAcrossCardsHash;
    
    /**
     * Grid constraints shared by createAdvancedCenterPanel and createCardComboBox; the second
     * relies on the position and insets the first leaves behind.
     */
    protected GridBagConstraints c;
    /**
     * Advanced-mode grid panel that holds the template panel, the endpoint panel and the card
     * combo box.
     */
    protected JPanel panel;
    /**
     * Combo box manager that shows one checked card panel at a time in advanced mode, with panels
     * keyed by their panel name.
     */
    private CZFWPanelComboMgr cardLayoutPanel;
    
    /**
     * Create the dialog for the add operation.
     * @param context The current Context.
     * @param parent The parent dialog that invoked the wizard.
     * @param voiceCardMapData A CSVoiceCardMapData object containing card voice card mappings. 
     */
    public CZAal2PotsVoiceWizardDialog(CZFWContext context, 
                                  JDialog parent,
                                  CSVoiceCardMapData voiceCardMapData) {
        // Delegates with advanced mode off, so no default template is loaded here.
        this(context, parent, voiceCardMapData, false);
    }
    
    public CZAal2PotsVoiceWizardDialog(CZFWContext context, 
                                  JFrame parent,
                                  CSVoiceCardMapData voiceCardMapData) {
        this(context, parent, voiceCardMapData, false);
    }
    
    public CZAal2PotsVoiceWizardDialog(CZFWContext context, 
                                  JDialog parent,
                                  CSVoiceCardMapData voiceCardMapData,
                                  boolean advancedMode) {
        // Advanced mode loads the default template only after the superclass has built the dialog.
        super(context, parent, voiceCardMapData, advancedMode);
        if (advancedMode) {
            processAdvancedMode();
        }
    }
    
    public CZAal2PotsVoiceWizardDialog(CZFWContext context, 
                                  JFrame parent,
                                  CSVoiceCardMapData voiceCardMapData,
                                  boolean advancedMode) {
        super(context, parent, voiceCardMapData, advancedMode);
        if (advancedMode) {
            processAdvancedMode();
        }
    }
    
    
    
    
    protected void postAddProcess() {
        // Sets up the shared panels first; the card panels are handled afterwards.
        super.postAddProcessPanels();

        CSBulkAal2PotsSubVoiceConnData data = (CSBulkAal2PotsSubVoiceConnData) getDialogData();
        // Starts with an empty POTS port list, which the card panels then fill; nodeUnselected
        // removes entries from it by slot index.
        data.setPotsPortList(new Hashtable());
            
        // Subscriber processing is delegated to the card panels.
        if (cards == oneVCLPerCardHash) {
            processPostAddOnHash(oneVCLAcrossCardsHash);
        }
        else {
            processPostAddOnHash(oneVCLPerCardHash);
        }
    }
    
    
    public void trueWasChosen() {
               
        // True means one VCL per card. The steps for the old table are removed before cards is
        // switched, so no panel from the previous mode stays in the dialog.
        voiceCardMap.setOneVCLPerCardMode(true);
        removeSteps();
        
        cards = oneVCLPerCardHash;
        // Re-checks each card against the tree and sets whether the auto-create VCL group is shown
        // for the new mode.
        updateCheckboxState();
        if (advancedMode) { 
            replaceCardsForAdvancedMode();
        }        
        showSteps();
    }

    public void falseWasChosen() {
        
        // False means one VCL shared across cards; the steps are then rebuilt from the
        // shared-panel table.
        voiceCardMap.setOneVCLPerCardMode(false);
        updateCheckboxState();
        removeSteps();
        
        cards = oneVCLAcrossCardsHash;
        if (advancedMode) {
            replaceCardsForAdvancedMode();
        }
        showSteps();    
    }
    
    private void replaceCardsForAdvancedMode() {    
        // Clears the combo and re-adds only the checked panels, in ascending slot order. For
        // example, with slots 2, 4 and 6 and only 4 and 6 checked, the combo lists the panel for 4
        // and then the one for 6.
        cardLayoutPanel.removeAllItems();
 
        // add in combo box items
        TreeSet sorted = new TreeSet(cards.keySet());
        for (Iterator it = sorted.iterator(); it.hasNext(); ) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cards.get(id);
            
            // Only add those cards which are selected in the checkbox.
            Boolean bool = (Boolean)pair.getSecond();
            if (bool.booleanValue()) {
                CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
                cardLayoutPanel.addPanel(panel, panel.getPanelName());
            }
        }
    }
    
    
    
    protected void processAdvancedMode() {
        // Loads the default template into the panels, then packs so the dialog fits the advanced
        // layout.
        retrieveDefaultTemplate();        
        pack();
    }

    
    
    
    protected JComponent createAdvancedCenterPanel() {
        // Two-column grid inside a scroll pane: the template panel spans row 0, and row 1 holds
        // the endpoint panel in column 0 and, once createCardComboBox runs, the card combo in
        // column 1.
        panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());
        c = new GridBagConstraints();

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = java.awt.GridBagConstraints.WEST;
        c.insets = new java.awt.Insets(10, 10, 0, 0);

        c.gridwidth = 2;
        panel.add(getAdvancedTemplatePanel(), c);
        c.gridwidth = 1;
        
        c.gridy++;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTH;        

        List list = getPanelHierarchy().getPanels();
        // the endpoint panel follows the template panel in the hierarchy
        CZFWBasePanel p = (CZFWBasePanel) list.get(1);
        
        c.insets = new java.awt.Insets(10, 10, 0, 0);
        panel.add(p, c);

        // Leaves the constraints at column 1 with fill BOTH and combo insets, ready for
        // createCardComboBox to place the card combo next to the endpoint panel.
        c.gridx++;
        c.fill = GridBagConstraints.BOTH;
        c.insets = getCardComboBoxPanelInsets();
        
        return scrollPane;
    }
    
    protected Insets getCardComboBoxPanelInsets() {
        // Extra top inset of 25 pixels for the combo column; subclasses can override it.
        return new java.awt.Insets(25, 5, 5, 10);
    }

    
    
    
    
    private void addInPanel(CZFWBasePanel vclPanel) {
        // Registers the panel in the combo under its name and also adds it to the dialog's panel
        // set.
        cardLayoutPanel.addPanel(vclPanel, vclPanel.getPanelName());
        addPanelToDialog(vclPanel);        
    }
    
    private void removePanel(CZFWBasePanel vclPanel) {
        // Removal is keyed by panel name, so a panel without a name is skipped.
        if (vclPanel == null || vclPanel.getPanelName() == null) {
            return;
        }
        cardLayoutPanel.removePanel(vclPanel, vclPanel.getPanelName());
        removePanelFromDialog(vclPanel);
    }
    
    
    
    protected void updateCheckedStatus(CSCardData card, Hashtable c, boolean checked) {
        // The parameter c here is a card table, not the grid constraints field. Lookup is by the
        // card's current slot index value; a slot missing from the table is left alone.
        CZFWPair pair = (CZFWPair) c.get(card.getSlotIndex().getCurrentVal());
        if(pair == null)
            return;
        pair.setSecond(new Boolean(checked));
    }
    
    
    
//  nodeSelected: a node in the tree was selected (or if in an AddDialog, its box was checked).
    public void nodeSelected(String name, Object data) {        
        // Unwraps the tree node's model card into its CSCardData and handles it like a direct
        // selection.
        CZFWCard card = (CZFWCard)data;
        nodeSelected((CSCardData)card.getData());
    }
    
    
    public void nodeSelected(CSCardData card) {
        
        // Marks the slot checked in both tables, so switching mode later keeps the selection. The
        // update on cards repeats one of the other two, which has no further effect.
        updateCheckedStatus(card, cards, true);
        updateCheckedStatus(card, oneVCLAcrossCardsHash, true);
        updateCheckedStatus(card, oneVCLPerCardHash, true);
        
        Integer slotI = (Integer) card.getSlotIndex().getCurrentVal();
        
        // Every slot in the shared table points at the same panel, so the card is added to that
        // single panel's card set.
        CZFWPair p = (CZFWPair) oneVCLAcrossCardsHash.get(slotI);
        if (p != null) {
            CZVCLAmongCardsPanel pl = (CZVCLAmongCardsPanel)p.getFirst();
            pl.addCard(card);       
        }

        CZFWPair pair = (CZFWPair) cards.get(slotI);
        CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
                
        // Add the panel corresponding to the just-selected card to the current page.
        if (advancedMode) {
            addInPanel(panel);
        }
        else {
            // We need to add the created panel in the steps. The problem here is that you have
            // to take care of the order of addition of the panels.
            // But in the regular mode this is not a problem.
            showSteps();
        }
    }
    
    
    
    private void removeSteps() {
        for (Enumeration e = cards.elements(); e.hasMoreElements(); ) {
            CZFWPair pair = (CZFWPair) e.nextElement();
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
            removePanelFromDialog(panel);
        }
    }
    
    
    
    
    /**
     * A card that fails the tree's VCL state check is unchecked. A card that passes, is selected
     * in the tree and has no panel in the hierarchy yet is checked again.
     */
    private void checkCardCheckbox(CZVCLAmongCardsPanel panel, boolean oneVCLPerCardMode) {
               
        if (panel.getCard() != null) {
            if(!endPointPanel.getCheckboxTreePanel().cardVCLPassesStateCheck(panel.getCard())) {
                nodeUnselected(panel.getCard());
            }
            else if (endPointPanel.getCheckboxTreePanel().isSelected(panel.getCard())
                    && !isPanelInHierarchy(panel)) {
                // card VCL passes state check and card is selected but it's panel
                //  is NOT in the Hierarchy - add check the card.
                nodeSelected(panel.getCard());

            }
        }
        
        // If we are in 'one VCL per card' mode then if the numberVCLs = 0 then add
        // the sub-panel for 'auto-create VCLs'
        if (oneVCLPerCardMode) {
            // In per-card mode the auto-create group is shown only when the card has no AAL2 VCLs.
            // For example, a count of 2 hides it and a count of 0 shows it.
            if(panel.getNumberAAL2VCLs() > 0) {
                panel.showAutoCreateVCLGroup(false);
            }
            else {
                panel.showAutoCreateVCLGroup(true);
            }
        }
        else {
            // one VCL for all cards has always auto-created VCLs.
            panel.showAutoCreateVCLGroup(true);
        }
    }
    
    
    
    
    protected void updateCheckboxState() {
        // Walks the active table in ascending slot order and applies checkCardCheckbox with the
        // current mode to each panel.
        TreeSet sorted = new TreeSet(cards.keySet());
        for (Iterator it = sorted.iterator(); it.hasNext(); ) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cards.get(id);
            
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
            checkCardCheckbox(panel, voiceCardMap.oneVCLPerCardMode());
        }
    }
    

    
    
    protected void showSteps() {
        // Clears every panel of the active table before re-adding the checked ones, so steps never
        // repeat.
        removeSteps();
        int ctr = 0;
        // TreeSet sorts the slot keys, so steps follow ascending slot order.
        TreeSet sorted = new TreeSet(cards.keySet());
        for (Iterator it = sorted.iterator(); it.hasNext(); ) {
            Integer id = (Integer) it.next();
            
            CZFWPair pair = (CZFWPair) cards.get(id);
            Boolean bool = (Boolean)pair.getSecond();
            if (bool.booleanValue()) {
                // Add the panel corresponding to the just-selected card
                // to the current page.
                CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
                if (voiceCardMap.oneVCLPerCardMode()) {
                    // In per-card mode, a card whose VCL count is above the per-card limit gets no
                    // step.
                    if (panel.getNumberAAL2VCLs() > CSVoiceCardMapData.MAX_ALLOWED_VCLS_PER_CARD) {
                        continue;
                    }
                }
                // Positions 0 and 1 under the root hold the template and endpoint panels, so card
                // panels start at 2. For example, checked slots 3 and 7 go to positions 2 and 3.
                // Each added panel becomes the last step, so the highest slot added ends the
                // wizard.
                addPanelToDialog(CZFWHierarchy.root, panel, (2+ctr));
                ctr++;
                setLastStepPanel(panel);
            }
        }
    }
    
    
    protected int getTreeWidth() {
        // Preferred width of the card tree, in pixels.
        return 400;
    }
    
    
    
    public void nodeUnselected(CSCardData card) {
        
        Integer slotI = (Integer) card.getSlotIndex().getCurrentVal();
        
        CSBulkAal2PotsSubVoiceConnData voiceData = (CSBulkAal2PotsSubVoiceConnData)getDialogData();
        
        // Drops the POTS port entry for this slot, if the data and its list exist.
        if (voiceData != null && voiceData.getPotsPortList() != null) {
            voiceData.getPotsPortList().remove(slotI);
        }
        
        // Clears the included flag for the slot in both tables so either mode reflects the
        // unselection.
        updateCheckedStatus(card, cards, false);
        updateCheckedStatus(card, oneVCLAcrossCardsHash, false);
        updateCheckedStatus(card, oneVCLPerCardHash, false);
        
        CZFWPair pair = (CZFWPair) oneVCLAcrossCardsHash.get(slotI);
        
        // Takes the card out of the single shared panel's card set.
        if (pair != null) {
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
            panel.removeCard(card);
        }
        
        pair = (CZFWPair) cards.get(slotI);
        
        CZVCLAmongCardsPanel panel = null;
        if (pair != null) {
            panel = (CZVCLAmongCardsPanel)pair.getFirst();
        }
        
        if ((advancedMode && voiceCardMap.oneVCLPerCardMode()) ||
            (advancedMode && !voiceCardMap.oneVCLPerCardMode()) && endPointPanel.getNumberSelectedCards() == 0) {
            if (panel != null) {
                removePanel(panel);
            }
        }
                
        // In regular mode the steps are rebuilt from the flags; advanced mode instead uses the
        // combo removal above.
        if (!advancedMode) {
            showSteps();
        }    
    }
    
    
    public void nodeUnselected(String name, Object data) {
        // Unwraps the tree node's model card and handles it like a direct unselection.
        CZFWCard card = (CZFWCard)data;
        nodeUnselected((CSCardData)card.getData());
    }
    
    
    
    private void applyTemplate(Hashtable cardPanels, BaseData data) {
        CSBulkAal2PotsSubVoiceConnData voice = (CSBulkAal2PotsSubVoiceConnData) data;
        // Applies each inner data object from the template to every panel in the table. In the
        // shared table the same panel is updated once per slot.
        for (Enumeration e = cardPanels.elements(); e.hasMoreElements(); ) {
            CZFWPair pair = (CZFWPair) e.nextElement();
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();   
            
            Vector vec = getInnerDataObjects(voice);
            for (int i = 0; i < vec.size(); i++) {
                BaseData innerData = (BaseData) vec.get(i);
                panel.updateWithTemplateData(innerData);
            }
        }
    }
    
    
    
    public void processTemplateObject(BaseData data, String templateName) {
        super.processTemplateObject(data, templateName);
        // Both tables are updated, so the template values hold whichever mode is active or chosen
        // later.
        applyTemplate(oneVCLAcrossCardsHash, data);
        applyTemplate(oneVCLPerCardHash, data);
    }
    
    
    
    /**
     * Returns the POTS voice cards of the voice card map that have a port available.
     */
    protected Vector getVoiceCards() {
        // Keeps only the POTS cards for which the voice card map reports a port available; other
        // cards get no panel in either table.
        Vector vec = voiceCardMap.getPotsCards();
        Vector cards = new Vector();
        
        for (int i = 0; i < vec.size(); i++) {
            VoiceCardInfo ci = (VoiceCardInfo) vec.get(i);
            CSCardData card = ci.getCard();
            if (voiceCardMap.isPortAvailable(card)) {
                cards.add(ci);
            }
        }
        
        return cards;
    }
    
    
    
    
    protected CZVCLAmongCardsPanel createOneVCLPerCardPanel(CSCardData card, CZSPotsEndPointsPanel endPointPanel) {
        
        // The device comes from the parent of the context's first selection.
        CZFWBaseDevice device = (CZFWBaseDevice)getContext().getFirst().getParent();
        return new CZVCLAmongCardsPanel(attrList, 
                                        getDialogType(),
                                        this,
                                        device,
                                        card,
                                        endPointPanel);
    }
    
    
    protected CZVCLAmongCardsPanel createOneVCLForAllCardsPanel(CSCardData card, CZSPotsEndPointsPanel endPointPanel) {
        // Delegates to the per-card factory. It is called with a null card so that one panel
        // serves all cards; subclasses can override it.
        return createOneVCLPerCardPanel(card, endPointPanel);
    }
    
    
    /**
     * Listens on the endPointPanel for when the port tree is done initializing.
     */
    private class portTreeCompleteListener implements CZFWNotifyListener {
        
        public void notify(Object obj) {
            // Runs when the endpoint tree finishes initializing and asks each panel of the active
            // table to count its VCLs.
            findNumVCLsOnVoiceCards(cards);
        }
    }
    
    
    
    /**
     * Listens on the CZVCLAmongCardsPanel for the number of AAL2 VCLs found on its card.
     */
    private class numberVCLListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel) obj;
            if (panel.getCard() != null) {
                CSCardData card = panel.getCard();
                // Stores the panel's AAL2 VCL count in the voice card map under its slot, then
                // re-checks the card's checkbox and the auto-create group against that count.
                voiceCardMap.setNumberVCLsOnCard(card.getSlotIndex().getCurrentValue(), panel.getNumberAAL2VCLs());
                
                try {
                    checkCardCheckbox(panel, voiceCardMap.oneVCLPerCardMode());
                }
                catch (Exception e) {
                    System.out.println(" In numVCLListener ... exception ");
                }
            }
        }
    }
    
    
    
    
    protected void findNumVCLsOnVoiceCards(Hashtable cardHash) {
        TreeSet sorted = new TreeSet(cardHash.keySet());
        for (Iterator it = sorted.iterator(); it.hasNext(); ) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cardHash.get(id);
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
            // Each panel gets its own listener instance, which is called back with the panel once
            // the count is known.
            panel.findNumberVCLs(new numberVCLListener());
        }
    }
    
    
    
    
    
    protected void processPostAddOnHash(Hashtable cardHash) {
        TreeSet sorted = new TreeSet(cardHash.keySet());
        for (Iterator it = sorted.iterator(); it.hasNext(); ) {
            Integer id = (Integer) it.next();
            CZFWPair pair = (CZFWPair) cardHash.get(id);
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
            Boolean bool = (Boolean)pair.getSecond();
            // Unchecked slots are skipped, so only the cards chosen in the tree are provisioned.
            if (bool.booleanValue()) {
                // only process the cards which are selected in the tree
                panel.processPostAdd();
            }
        }
    }
    
    
    
    protected void createOneVCLPerCardHash() {
        oneVCLPerCardHash = new Hashtable();
        Vector vec = getVoiceCards();
        for (int i = 0; i < vec.size(); i++) {
            VoiceCardInfo ci = (VoiceCardInfo) vec.get(i);
            CSCardData card = ci.getCard();
            // One panel per available card, keyed by slot index, with the included flag starting
            // unchecked.
            CZVCLAmongCardsPanel vclPerCardPanel = createOneVCLPerCardPanel(card, endPointPanel);            
            CZFWPair pair = new CZFWPair(vclPerCardPanel, getDefaultIncludedInVCState());
            oneVCLPerCardHash.put(card.getSlotIndex().getCurrentVal(), pair);
        }
    }
    
    
    protected void createOneVCLForAllCardsHash() {
        oneVCLAcrossCardsHash = new Hashtable();
        // A single panel is created up front and shared: every slot key gets its own pair, and so
        // its own included flag, but all pairs point at this one panel.
        CZVCLAmongCardsPanel vclPerCardPanel = createOneVCLForAllCardsPanel(null, endPointPanel);
        Vector vec = getVoiceCards();
        for (int i = 0; i < vec.size(); i++) {
            VoiceCardInfo ci = (VoiceCardInfo) vec.get(i);
            CSCardData card = ci.getCard();
            CZFWPair pair = new CZFWPair(vclPerCardPanel, getDefaultIncludedInVCState());
            oneVCLAcrossCardsHash.put(card.getSlotIndex().getCurrentVal(), pair);
        }
    }
    
    
    
    
    protected Boolean getDefaultIncludedInVCState() {
        // Cards start unchecked; subclasses may override this.
        return new Boolean(false);
    }
    
    
    
    protected void processVoiceCardMap() {
        super.processVoiceCardMap();
        
        // Per-card mode is set before both tables are built. With exactly one available card the
        // mode then switches to shared and the mode choice is hidden.
        voiceCardMap.setOneVCLPerCardMode(true);
        createOneVCLForAllCardsHash();
        createOneVCLPerCardHash();
        
        // With a single voice card only the one-VCL-for-all-cards mode is used.
        if (getVoiceCards().size() == 1) {
            cards = oneVCLAcrossCardsHash;
            endPointPanel.hideMode(true);
            voiceCardMap.setOneVCLPerCardMode(false);
        }
        else {
            cards = oneVCLPerCardHash;
        }
        
        
        // Size the advanced-mode card combo box from the first card panel.
        if (advancedMode) {
            // The active table must hold at least one entry here; its first panel's preferred size
            // is used to size the combo.
            Enumeration e = cards.elements();
            CZFWPair pair = (CZFWPair) e.nextElement();
            CZVCLAmongCardsPanel panel = (CZVCLAmongCardsPanel)pair.getFirst();
            createCardComboBox(panel.getPreferredSize());
        }
        
        // The listener is installed before initialize, so the tree's completion notice triggers
        // the VCL count.
        endPointPanel.getCheckboxTreePanel().setInitCompleteListener(new portTreeCompleteListener());
        endPointPanel.getCheckboxTreePanel().initialize();
    }
    
    
    /**
     * used for the advanced mode of this wizard.
     */
    protected void createCardComboBox(Dimension dim) {
        cardLayoutPanel = new CZFWPanelComboMgr(false, getDisplayString("noCardsSelected"));
        // Pads the panel size by 75 pixels each way. For example, 400x300 gives 475x375.
        cardLayoutPanel.setPreferredSize(new Dimension(dim.width+75,dim.height+75));
        // Uses the shared grid constraints left at column 1 of row 1 by createAdvancedCenterPanel,
        // so panel and c must already exist.
        panel.add(cardLayoutPanel,c);
    }
    
    
    protected String getTemplateTypeString() {
        return "BulkAal2PotsSubVoiceConnTemplate";
    }
    
    
    
    
    protected CZFWHierarchy createSteps(Map attrList)
    {
        // Kept for card panels created later in processVoiceCardMap. Only the template and
        // endpoint panels start in the hierarchy; card panels are inserted from position 2 by
        // showSteps.
        this.attrList = attrList;
        CZFWHierarchy h = new CZFWHierarchy();
        
        CZFWBasePanel templatePanel = getWizardTemplatePanel();
        templatePanel.setPreferredSize(new Dimension(500, 100));
        endPointPanel = (CZSPotsEndPointsPanel) createEndpointPanel();        
        
        h.addChild(CZFWHierarchy.root, templatePanel);
        h.addChild(CZFWHierarchy.root, endPointPanel);
        
        return h;
    }
    
    
    protected String getDialogTitleKey() {
        return "PotsVoiceWizard";
    }
    
    
    
    protected String getDialogTypeKey() {
        return "Dialog_Title_Empty";
    }
    
    public BaseData createFakeData() {
        return createDataObject();
    }
    
    /**********************************************************************
     * These methods are used by Templates.
     **********************************************************************/
     protected Vector getInnerDataObjects(BaseData data) {
        CSBulkAal2PotsSubVoiceConnData voice = (CSBulkAal2PotsSubVoiceConnData) data;
        
        Vector vec = new Vector();
        // Order is AAL2 PVC, subscriber port, then CID; applyTemplate passes them to each card
        // panel in this order.
        vec.add(voice.getAal2Pvc());
        vec.add(voice.getSubscriberPort());
        vec.add(voice.getCid());
        
        return vec;
    }
     
     
     protected BaseData createDataObject() {        
         return new CSBulkAal2PotsSubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
     }
     
     protected BaseHandle createHandle() {
         DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
         // The bulk handle combines the first selection's device handle with that handle's group.
         return new BulkSubVoiceConnHandle(handle, handle.getGroup());
     }
    
      
    protected CZConfigPanel createEndpointPanel() {
        // The dialog implements the check-box node and true/false listener interfaces, and this is
        // passed for three arguments, so the tree's selection and mode-choice callbacks can reach
        // nodeSelected, nodeUnselected, trueWasChosen and falseWasChosen here.
        return new CZSPotsEndPointsPanel(getApplicability(), 
                                        getDialogType(), 
                                        this, 
                                        (CZFWBaseDevice)getContext().getSelection(0).getParent(),
                                        this,
                                        this,
                                        true);
    }
    
  
    protected int getRole() {
        return 1;
    }
    
    
    protected String getHelpID() {
        return "malcAAL2toPOTSVCWizard";
    }
    
    protected CZFWBasePanel getDefaultLastStepPanel()  {
        // No fixed last step; showSteps sets the last step to the last card panel it adds.
        return null;
    }


    protected void setSpecialAttributeValues(BaseData data) {        
        super.setSpecialAttributeValues(data);

        CSBulkAal2PotsSubVoiceConnData voice = (CSBulkAal2PotsSubVoiceConnData) data;

        // Maps the voice card map's mode flag to the data object's mode constant.
        if (voiceCardMap.oneVCLPerCardMode()) {
            voice.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_PER_CARD);
        }
        else {
            voice.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS);
        }
    }
}
