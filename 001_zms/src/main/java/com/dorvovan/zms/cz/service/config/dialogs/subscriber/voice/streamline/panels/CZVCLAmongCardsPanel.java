/*
 * Drives one wizard panel that sets up the AAL2 voice VCL (VPI, VCI, uplink line group, traffic
 * descriptors and starting CID) for POTS subscriber ports on one card or on a set of selected
 * cards. The user either auto-creates a VCL or reuses an existing one. Server lookups for existing
 * VCLs, the subscriber on a VCL and the CID map run through list/get delegates whose inner
 * listener classes write results into shared fields such as foundVCL, foundSubscriber and
 * cidPerVCLMap and then refresh the widgets. Each request is announced with sentPanelRequest and
 * answered with receivedPanelResponse in its listener. Validation cross-checks VPI/VCI pairs
 * against pairs stored by line group id. setSpecialAttributeValues then copies the choices, per
 * card in slot order, into the bulk connection data object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.CidsPerVclMapHandle;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCidsPerVclMapData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PotsAal2PortInfo;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceFactory;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSubscriberPortPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSAAL2VclSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.border.EmptyBorder;

/**
 * The panel also acts as a notify listener for the uplink physical tree, so choosing a port
 * recomputes the valid VPI and VCI ranges.
 */
public class CZVCLAmongCardsPanel extends CZConfigPanel implements CZFWNotifyListener {

    public CZVCLAmongCardsPanel(Map applicability, int op, CZFWPanelContainer container,
            CZFWBaseDevice device, CZSPotsEndPointsPanel panel) {
        // Without a card the panel covers all selected cards, and cardHash starts empty until
        // addCard fills it.
        this(applicability, op, container, device, null, panel);
    }

    public CZVCLAmongCardsPanel(Map applicability, int op, CZFWPanelContainer container,
            CZFWBaseDevice device, CSCardData card, CZSPotsEndPointsPanel panel) {
        super("AAL2Info", "properties.streamlineVoice", applicability, op, container);

        this.device = device;
        potsPanel = panel;

        this.card = card;
        // cardHash is keyed by the card's slot index as an Integer, so a second card with the same
        // slot replaces the first.
        cardHash = new Hashtable();
        if (card != null) {
            cardHash.put(new Integer(card.getSlotIndex().getCurrentValueAsString()), card);
        }
        // The panel name must be set before finish() builds the widgets, because the title label
        // reads it through getPanelTitle.
        setCardName();
        finish();
    }

    public void removeCard(CSCardData card) {
        // The key is rebuilt from the slot index the same way addCard builds it, so an equal
        // Integer removes the entry.
        cardHash.remove(new Integer(card.getSlotIndex().getCurrentValueAsString()));
    }

    public void addCard(CSCardData card) {
        cardHash.put(new Integer(card.getSlotIndex().getCurrentValueAsString()), card);
    }

    /**
     * This only does work when the panel was built for one card; the notify target is kept so
     * processPostAdd can repeat the lookup later.
     */
    public void findNumberVCLs(CZFWNotifyListener notify) {
        if (card != null) {
            numberVCLListener = notify;
            
            // The custom query lists the AAL2 VCL endpoints under this card's handle, and
            // NumberVCLsListener handles the reply.
            CZSListDelegate listDelegate = new CZSListDelegate(card.getHandle(), getVCLFilter());
            listDelegate.addNotificationListener(new NumberVCLsListener());
            listDelegate.setNotifyOnError(true);
            listDelegate.setRequestContainer((CZFWRequestContainer) getContainer()
                    .getParentDialog());
            listDelegate.list();
            ((CZFWBaseDialog) getContainer().getParentDialog()).sentPanelRequest();
        }
    }

    /**
     * This runs at most one step per call: it lists the VCLs if none has been found yet, or
     * otherwise looks up the subscriber if that is still unknown.
     */
    public void findVCLs() {

        if (card != null) {
            if (foundVCL == null) {
                CZSListDelegate listDelegate = new CZSListDelegate(card.getHandle(),
                        getVCLFilter());
                // This VCLsListener uses its default constructor, so its reply calls
                // receivedPanelResponse to balance the sentPanelRequest below.
                listDelegate.addNotificationListener(new VCLsListener());
                listDelegate.setNotifyOnError(true);
                listDelegate.setRequestContainer((CZFWRequestContainer) getContainer()
                            .getParentDialog());
                

              
                ((CZFWBaseDialog) getContainer().getParentDialog()).sentPanelRequest();
                listDelegate.list();
            } else if (foundSubscriber == null) {
                findSubscriber();
            }
        }
    }

    /**
     * Hook that builds the widget layout once the constructor has set the card fields.
     */
    protected void finish() {

        addAttrs();
    }

    /**
     * With one card and a recorded count listener the VCL count is fetched again; otherwise, when
     * a VCL is known and the user chose to reuse it, only the CID map is refreshed.
     */
    public void processPostAdd() {
        if (card != null && numberVCLListener != null) {
            findNumberVCLs(numberVCLListener);
        }else if (foundVCL != null && !autoCreate) {
            retrieveCIDsPerVCLMap();            
        }
    }


    /**
     * For one card the display name comes from a card model built on the device held in the first
     * entry of the container's context.
     */
    protected void setCardName() {
        if (card == null) {
            setPanelName(getString("vclInfoForSelectedCards"));
        } else {
            CZFWCardContainer cardCon = new CZFWCardContainer(CZFWDeviceFactory
                    .create((CSDeviceData) getContainer().getContext().getFirst().getData()));
            CZFWCard cardInstance = (CZFWCard) cardCon
                    .createInstance(card, card.getHandle().getHandleId());
            cardName = cardInstance.getName();
            setPanelName(getString("notUseVCLStepName") + " " + cardName);
        }
    }

    protected String getStepNameForExistingVCL() {
        if (card == null) {
            return getPanelName();
        }
        return getString("useVCLStepName") + " " + cardName;
    }

    /**
     * Both findNumberVCLs and findVCLs use this query; subclasses can override it to list other
     * VCLs.
     */
    protected BaseFilter getVCLFilter() {
        CustomQueryFilter filter = new CustomQueryFilter("Aal2Vcl_AtmEndPoint", 
        "Aal2VclForPotsCard");
        return filter;
    }

    protected String getPanelTitle() {
        if (card == null) {
            return getPanelName();
        }
        return getString("VCLInformationfor") + " " + cardName;
    }

 

    /**
     * Left empty because addAttrs lays out all widgets by hand.
     */
    protected void addAttributes() {

        
    }

    /**
     * The map handle is derived from the found VCL's handle and group, so foundVCL must be set
     * before this is called.
     */
    protected void retrieveCIDsPerVCLMap() {
        CidsPerVclMapHandle handle = new CidsPerVclMapHandle(
                (Aal2VclAtmEndPointHandle) foundVCL.getHandle(), foundVCL.getHandle().getGroup());
        CSCidsPerVclMapData data = new CSCidsPerVclMapData(handle);
        CZSGetDelegate getDelegate = new CZSGetDelegate(data);
        getDelegate.addNotificationListener(new cidsPerVCLMapListener());
        getDelegate.setNotifyOnError(true);
        getDelegate.setRequestContainer((CZFWRequestContainer) getContainer().getParentDialog());
        ((CZFWBaseDialog) getContainer().getParentDialog()).sentPanelRequest();
        getDelegate.get();
    }

    private void findSubscriber() {

        // Lists the subscriber ports already carried by foundVCL; subscriberListener keeps the
        // first one, if any.
        CustomQueryFilter filter = new CustomQueryFilter("SubscriberPort", "SubscribersOnVcl");
        CZSListDelegate listDelegate = new CZSListDelegate(foundVCL.getHandle(), filter);
        listDelegate.addNotificationListener(new subscriberListener());
        listDelegate.setNotifyOnError(true);
        listDelegate.setRequestContainer((CZFWRequestContainer) getContainer().getParentDialog());
        ((CZFWBaseDialog) getContainer().getParentDialog()).sentPanelRequest();
        listDelegate.list();
    }

    public boolean displayIfNoAttributes() {
        return true;
    }

    protected boolean initializeSize() {
        return false;
    }

    /**
     * Fills the auto-create fields from a VCL template. The VPI combo gets a single entry, and the
     * CID map is rebuilt from the template's CID bounds, so the starting CID resets to the minimum
     * of the available range.
     */
    private void updateValuesFromLatestTemplate(CSAal2VclAtmEndPointData latestVCLInfo) {
        tdTxSelection.setText(latestVCLInfo.getTxTrafficDescrIndex().getCurrentValueAsString());
        tdTxSelection.retrieveObject(latestVCLInfo.getTxTrafficDescrIndex()
                .getCurrentValueAsString());
        tdRxSelection.setText(latestVCLInfo.getRxTrafficDescrIndex().getCurrentValueAsString());
        tdRxSelection.retrieveObject(latestVCLInfo.getRxTrafficDescrIndex()
                .getCurrentValueAsString());

        vci.setText(latestVCLInfo.getVci().getCurrentValueAsString());

        CZFWHashtable ht = new CZFWHashtable();
        String vpiValue = latestVCLInfo.getVpi().getCurrentValueAsString();
        ht.put(vpiValue, vpiValue);
        vpi.setMap(ht);
        vpi.setValueAsSelected(vpiValue);

        minCid = latestVCLInfo.getMinCid().getCurrentValue();
        maxCid = latestVCLInfo.getMaxCid().getCurrentValue();
        // A default map is built from minCid and maxCid because no server map exists for a VCL
        // that is not created yet.
        cidPerVCLMap = createDefaultCidPerVclMap();
        updateCidRange(cidPerVCLMap.getAvailableCidsRange());
    }

    protected CSCidsPerVclMapData createDefaultCidPerVclMap() {
        return new CSCidsPerVclMapData(minCid, maxCid);
    }

    /**
     * A VCL template is applied only in auto-create mode when no existing VCL was found, so it
     * cannot overwrite values shown for a reused VCL. CID data only sets the starting CID text.
     */
    public void updateWithTemplateData(BaseData requestData) {
        if (requestData instanceof CSAal2VclAtmEndPointData && !useExistingVCL && foundVCL == null) {
            latestVCLInfo = (CSAal2VclAtmEndPointData) requestData;
            updateValuesFromLatestTemplate(latestVCLInfo);
        }
        if (requestData instanceof CSATMCidData) {
            CSATMCidData cidData = (CSATMCidData) requestData;
            cid.setText(cidData.getIndex().getCurrentValueAsString());
        }
    }

    public void processServerResponse(BaseData requestData) {
        // Applies only to the first VCL response in auto-create mode; isFirstTime is cleared once
        // the fields are filled, so later responses leave user edits alone.
        if (requestData instanceof CSAal2VclAtmEndPointData && !useExistingVCL && isFirstTime
                && foundVCL == null) {
            try {
                // Fill the fields from the VCL data the first time it arrives
                CSAal2VclAtmEndPointData vcl = (CSAal2VclAtmEndPointData) requestData;
                tdTxSelection.setText(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
                tdTxSelection.retrieveObject(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
                tdRxSelection.setText(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
                tdRxSelection.retrieveObject(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
                vci.setText(vcl.getVci().getCurrentValueAsString());
                isFirstTime = false;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lets the owning dialog hide the auto-create/use-existing choice, for example when the mode
     * is fixed.
     */
    public void showAutoCreateVCLGroup(boolean show) {
        autoCreateGroup.setVisible(show);
    }
    
    public void showUseExistingVCLAttrs(boolean show) {
        autoCreateGroup.setVisible(show);
    }
    
    /**
     * Builds a two-column GridBag form, one row per gridy step: title, hidden heading, mode
     * radios, VCL field, uplink tree, VPI, VCI and its range, TD radios, Tx and Rx TD selectors,
     * starting CID and its range. It ends in auto-create mode.
     */
    protected void addAttrs() {
        GridBagLayout gb = new GridBagLayout();
        this.setLayout(gb);
        GridBagConstraints g = new GridBagConstraints();
        g.anchor = GridBagConstraints.WEST;

        g.gridwidth = 2;
        g.insets = new Insets(4, 4, 20, 4);
        CZFWMultiLineLabel headingPanelTitle = new CZFWMultiLineLabel(getPanelTitle());
        g.gridx = 0;
        g.gridy = 0;
        this.add(headingPanelTitle, g);

        heading = new CZFWMultiLineLabel(getString("UsingExistingVCL"));
        heading.setVisible(false);
        g.gridy++;
        this.add(heading, g);

        CZFWHashtable map = new CZFWHashtable();
        map.put("1", getString("AutoCreate"));
        map.put("2", getString("UseExisting"));
        autoCreateGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
        autoCreateGroup.setBorder(new EmptyBorder(0, 0, 0, 0));
        // The default is selected before the listener is attached, so this initial selection does
        // not run AutoCreateGroupRadioButtonListener.
        autoCreateGroup.setValueAsSelected(Integer.toString(AUTO_CREATE));
        autoCreateGroup.addAttributeChangeListener(new AutoCreateGroupRadioButtonListener());

        g.gridx = 0;
        g.gridwidth = 2;
        g.gridy++;
        this.add(autoCreateGroup, g);

        g.insets = new Insets(4, 4, 0, 4);
        g.gridwidth = 1;
        g.gridy++;

        // The VCL field's replies go to a VCLsListener built with false, because no
        // sentPanelRequest precedes a pick made by the user in that field.
        vclField = new CZSAAL2VclSelectionField(getContainer().getParentDialog(), device,
                1, new VCLsListener(false), getAal2AppIdType());
        CZFWLabel idLabel = new CZFWLabel(getString("aal2VoiceVCL"), false);
        this.add(idLabel, g);
        g.gridx = 1;
        this.add(vclField, g);

        g.gridx = 0;
        g.gridy++;
        lgid = new CZSubscriberPortPhysicalTree(getContainer().getParentDialog(), device,
                1);
        this.add(new CZFWLabel(getString("aal2Termination"), false), g);
        g.gridx = 1;
        this.add(lgid, g);
        // The tree calls notify(Object) on this panel when a physical port is chosen.
        lgid.addNotifyListener(this);

        g.gridx = 0;
        g.gridy++;
        vpi = new CZFWComboBox();
        // When the VPI selection changes, VpiChangeListener recomputes the valid VCI range for
        // that VPI.
        vpi.addAttributeChangeListener(new VpiChangeListener());
        this.add(new CZFWLabel(getString("VPI"), false), g);
        g.gridx = 1;
        this.add(vpi, g);

        g.gridx = 0;
        g.gridy++;
        vci = new CZFWNumericTextField(5, 10);
        this.add(new CZFWLabel(getString("VCI"), false), g);
        g.gridx = 1;
        this.add(vci, g);
        
        g.gridx = 0;
        g.gridy++;
        vciRangeLabel = new CZFWMultiLineLabel(33);
        
        // The range hint uses the label's own font one point smaller; the CID range label below
        // does the same.
        vciRangeLabel.setFont(new Font(vciRangeLabel.getFont().getFontName(),vciRangeLabel.getFont().getStyle(),vciRangeLabel.getFont().getSize()-1));
        g.gridwidth = 2;
        this.add(vciRangeLabel, g);

        g.gridx = 0;
        g.gridy++;
        g.gridwidth = 1;
        map = new CZFWHashtable();
        map.put("1", getString("UseTDTemplates"));
        map.put("2", getString("UseExistTD"));
        TDgroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
        TDgroup.setBorder(new EmptyBorder(0, 0, 0, 0));
        g.gridx = 0;
        g.gridwidth = 2;

        // The insets are saved and put back around adding the TD radio group so the next rows keep
        // the same spacing.
        Insets old = g.insets;
        this.add(TDgroup, g);
        g.insets = old;

        g.gridwidth = 1;
        g.gridy++;
        tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(
                getContainer().getParentDialog(), device);
        transmitTDLabel = new CZFWLabel(getString("TransmitTDTemplate"), false);
        this.add(transmitTDLabel, g);
        g.gridx = 1;
        this.add(tdTxSelection, g);

        g.gridx = 0;
        g.gridy++;
        tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(
                getContainer().getParentDialog(), device);
        receiveTDLabel = new CZFWLabel(getString("ReceiveTDTemplate"), false);
        this.add(receiveTDLabel, g);
        g.gridx = 1;
        this.add(tdRxSelection, g);

        // Templates are preselected before TDradioButtonListener is attached, matching
        // useTDTemplates starting as true.
        TDgroup.setValueAsSelected("1");
        TDgroup.addAttributeChangeListener(new TDradioButtonListener());

        


        Insets i = new Insets(14, 4, 0, 4);
        g.insets = i;
        
        g.gridy++;
        g.gridx = 0;
        cid = new CZFWNumericTextField(5, 10);
        this.add(new CZFWLabel(getString("StartingCID"), false), g);
        g.gridx = 1;
        this.add(cid, g);
        
        cidRangeLabel = new CZFWMultiLineLabel(50);
        cidRangeLabel.setFont(new Font(cidRangeLabel.getFont().getFontName(),cidRangeLabel.getFont().getStyle(),cidRangeLabel.getFont().getSize()-1));
        
        g.gridy++;
        g.gridx = 0;
        g.gridwidth = 2;
        g.insets = new Insets(4, 4, 0, 4);
        this.add(cidRangeLabel, g);


        // This needs every widget above to exist, because autoCreateMode touches lgid, vpi, vci,
        // the TD selectors, TDgroup, vclField and the CID widgets.
        autoCreateMode();
    }

    /**
     * Compares with the last recorded pair; the first call compares against 0, 0 and an empty
     * lgid, so any non-empty lgid counts as a change.
     */
    private boolean changedVCLInfo(int vpi, int vci, String lgid) {
        boolean changed = false;
        if (vpi != storedVpi || vci != storedVci || !lgid.equals(storedLgid)) changed = true;
        return changed;
    }


    /**
     * The VPI/VCI pair is recorded only for a VCL that will be created; a reused VCL already owns
     * its pair.
     */
    public void completeStep(CZFWWizardPanelListener listener) {
        if (!useExistingVCL)
            processVpiVciMap();
        super.completeStep(listener);
    }

    /**
     * Drops this panel's last recorded pair from the vector it was added to, so an edit does not
     * leave the old pair behind.
     */
    private void removeMyMap() {
        Vector vec = (Vector) getDataForKey(vpiVciMapKey);
        if (vec != null)
            vec.remove(vpiVciMap);
    }

    /**
     * Records the current pair only when both fields hold text, both parse as integers and the
     * pair or lgid differs from the stored one. On a parse failure the stored values stay as they
     * were.
     */
    private void processVpiVciMap() {
        int vpival, vcival;
        
        if ( vpi.getSelectedValue() != null && !vpi.getSelectedValue().equals("") && !vci.getText().equals("")) {
            try {
                vpival = Integer.parseInt(vpi.getSelectedValue());
                vcival = Integer.parseInt(vci.getText());
                if (changedVCLInfo(vpival, vcival, lgid.getText())) {
                    storedVpi = vpival;
                    storedVci = vcival;
                    storedLgid = lgid.getText();
                    addVpiVciPairToVector();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Per-lgid vectors of (VPI, VCI) pairs are kept in the panel data under the lgid text. The old
     * pair is removed first, then the new pair is added only if no equal pair is present. For
     * example, VPI 0 and VCI 35 on lgid "7" go into the vector stored under "7".
     */
    private void addVpiVciPairToVector() {
        removeMyMap();
        Vector map = (Vector) getDataForKey(storedLgid);
        if (map == null) {
            map = new Vector();
            setDataWithKey(storedLgid, map);
        }
        boolean found = false;
        for (int i = 0; i < map.size(); i++) {
            CZFWPair pair = (CZFWPair) map.get(i);
            int mapVpi = ((Integer) pair.getFirst()).intValue();
            int mapVci = ((Integer) pair.getSecond()).intValue();
            if (mapVpi == storedVpi && mapVci == storedVci) {
                found = true;
                break;
            }
        }

        if (!found) {
            // vpiVciMap and its key remember which object this panel added, so removeMyMap and
            // vpiVciOK can find it by identity later.
            vpiVciMap = new CZFWPair(new Integer(storedVpi), new Integer(storedVci));
            vpiVciMapKey = storedLgid;
            map.add(vpiVciMap);
        }
    }

    /**
     * Assumes the tree has a selection; validateAttrs calls this only after checking
     * lgid.isClear().
     */
    protected CSPhysicalData getUplinkData() {
        return (CSPhysicalData) ((CZFWBaseObject) lgid.getSelectedObject()).getData();
    }

    /**
     * The current pair is recorded first, so the stored VPI/VCI used by vpiVciOK and in its
     * message match the fields. Uplink, VPI/VCI and TD checks apply when creating a VCL or when
     * none was found; the CID check always applies. All errors are collected, not just the first.
     */
    public boolean validateAttrs() {
        boolean valid = true;
        boolean valid2 = true;
        clearErrorList();
        processVpiVciMap();
        
        valid = super.validateAttrs();
        if (foundVCL == null || !useExistingVCL) {
                if (lgid.isClear()) {
                    valid2 = false;
                    addErrorToList(getPanelTitle() + " : " + getString("SelectUplinkPortError"));
                } else {
                    CSPhysicalData phyData = getUplinkData();
                    CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer().getDataForKey(
                            "AtmPortMap");
                    // An empty VPI selection stays -1 and is reported by the VPI check below.
                    int vpiValue = -1;
                    try {
                        vpiValue = Integer.parseInt(vpi.getSelectedValue());
                    } catch (NumberFormatException e) {
                    }
                    // A non-numeric VCI makes the panel invalid even though the VCI range check
                    // below still runs with 0.
                    int vciValue = 0;
                    try {
                        vciValue = Integer.parseInt(vci.getText());
                    } catch (NumberFormatException e) {
                        valid2 = false;
                    }
                    // The line group key and the fixed arguments passed here select the port map
                    // entries that the VPI and VCI are checked against.
                    long lgkey = phyData.getLineGroupKey().getCurrentValue();
                    if (!portMap.isValidVpi(lgkey, 0, vpiValue)) {
                        addErrorToList(getPanelTitle() + " : " + getString("Vpi_Not_Valid"));
                        valid2 = false;
                    }
                    if (!portMap.isValidVci(lgkey, 0, vpiValue, vciValue)) {
                        addErrorToList(getPanelTitle() + " : " + getString("Vci_Not_Valid"));
                        valid2 = false;
                    }
                    if (!vpiVciOK()) {
                        StringBuffer buf = new StringBuffer(64);
                        buf.append(getPanelTitle()).append(" : ");
                        buf.append(getString("VPI")).append(" ").append(storedVpi);
                        buf.append(",").append(getString("VCI")).append(" ");
                        buf.append(storedVci).append(" ");
                        buf.append(getString("usedVpiVci"));
                        addErrorToList(buf.toString());
                        valid2 = false;
                    }
                }

                if (tdTxSelection.isClear()) {
                    valid2 = false;
                    addErrorToList(getPanelTitle() + " : " + getString("SelectTxTDError"));
                }

                if (tdRxSelection.isClear()) {
                    valid2 = false;
                    addErrorToList(getPanelTitle() + " : " + getString("SelectRxTDError"));
                }
        }

        // A non-numeric or missing starting CID fails validation without an added message; a
        // number that the CID map does not report as available adds an error.
        try{
            int cidIndex = Integer.parseInt(cid.getText());
            if(!cidPerVCLMap.isCidAvailable(cidIndex)){
                valid2 = false;
                addErrorToList(getPanelTitle() + " : " + getString("InvalidCIDStart"));
            }
        }catch(Exception e){
            valid2=false;
        }
        
        return valid && valid2;
    }

    /**
     * Looks for any other pair with the same VPI and VCI under the current lgid. The panel's own
     * pair is skipped by reference, so a panel never clashes with itself. With no vector for that
     * lgid, nothing conflicts.
     */
    private boolean vpiVciOK() {
        boolean valid = true;
        Vector vec = (Vector) getContainer().getDataForKey(storedLgid);

        if (vec == null) return true;

        for (int i = 0; i < vec.size(); i++) {
            CZFWPair map = (CZFWPair) vec.get(i);
            int mapVpi = ((Integer) map.getFirst()).intValue();
            int mapVci = ((Integer) map.getSecond()).intValue();

            if (map != vpiVciMap && mapVpi == storedVpi && mapVci == storedVci) {
                valid = false;
            }
        }
        return valid;
    }


    /**
     * Copies the panel state into the bulk voice connection. Each card in cardHash gets one
     * per-card entry in the pots port list, keyed by slot index and filled in ascending slot
     * order, with the VCL, subscriber port, TD flag, selected physical ports and a CID per port.
     */
    public void setSpecialAttributeValues(BaseData dataObject) {
        try {
            CSBulkAal2PotsSubVoiceConnData data = (CSBulkAal2PotsSubVoiceConnData) dataObject;


            // setup MO
            data.useExistingVCLs(useExistingVCL);
            data.useExistingTDs(!useTDTemplates);
            Hashtable potsPortList = data.getPotsPortList();
            if (potsPortList == null) {
                potsPortList = new Hashtable();
                data.setPotsPortList(potsPortList);
            }
            // The template PVC is cloned once before the loop, so in auto-create mode every card's
            // entry refers to this same object with the same line group, VPI, VCI and TDs.
            CSAal2VclAtmEndPointData aal2 = (CSAal2VclAtmEndPointData) data.getAal2Pvc().clone();

            // Go through each card and add the user input data 
            int cidValue = Integer.parseInt(cid.getText()) - 1;
            // Sorting the slot keys makes the CID order across cards follow slot order rather than
            // hash order.
            TreeSet sorted = new TreeSet();
            sorted.addAll(cardHash.keySet());
            for (Iterator it = sorted.iterator(); it.hasNext();) {
                Integer slot = (Integer) it.next();
                CSCardData card = (CSCardData) cardHash.get(slot);
                BulkPotsAal2VoiceInfoPerCard vclInfo = new BulkPotsAal2VoiceInfoPerCard();
                potsPortList.put(new Integer(card.getSlotIndex().getCurrentValue()), vclInfo);
                vclInfo.useExistingVCLs(useExistingVCL);

                if (useExistingVCL) {
                    vclInfo.setAal2VCL(foundVCL);
                    data.setAal2Pvc(foundVCL);
                    aal2 = foundVCL;

                    // add subscriber
                    if (foundSubscriber == null) {
                        // When reusing a VCL that has no subscriber yet, a new subscriber is
                        // cloned from the template with device role 1 on the chosen lgid.
                        CSSubscriberPortData subscriber = (CSSubscriberPortData) data
                                .getSubscriberPort().clone();
                        subscriber
                                .setDeviceRole(1);
                        subscriber.setLgId(Integer.parseInt(lgid.getText()));
                        vclInfo.setSubscriberPort(subscriber);
                        data.setSubscriberPort(subscriber);
                    } else {
                        vclInfo.setSubscriberPort(foundSubscriber);
                        data.setSubscriberPort(foundSubscriber);
                    }
                } else {
                    int lgidval = Integer.parseInt(lgid.getText());
                    aal2.setLineGroupId(lgidval);
                    aal2.setVci(Integer.parseInt(vci.getText()));
                    aal2.setVpi(Integer.parseInt(vpi.getSelectedValue()));
                    aal2.setTxTrafficDescrIndex(Integer.parseInt(tdTxSelection.getText()));
                    aal2.setRxTrafficDescrIndex(Integer.parseInt(tdRxSelection.getText()));
                    vclInfo.setAal2VCL(aal2);
                    data.setAal2Pvc(aal2);

                    // add subscriber
                    CSSubscriberPortData subscriber = (CSSubscriberPortData) data
                            .getSubscriberPort().clone();
                    subscriber.setDeviceRole(1);
                    subscriber.setLgId(lgidval);
                    vclInfo.setSubscriberPort(subscriber);
                    data.setSubscriberPort(subscriber);
                }
                vclInfo.useExistingTDs(!useTDTemplates);

                // Setup the Physical ids
                vclInfo.setPortList(potsPanel.getSelectedPhysicalInfo(card.getSlotIndex()
                        .getCurrentValue()));

                // Ports are numbered in the order the POTS panel returned them, so CIDs follow
                // that order within each card.
                Vector vec = vclInfo.getPortList();
                for (int j = 0; j < vec.size(); j++) {
                    PotsAal2PortInfo portInfo = (PotsAal2PortInfo) vec.get(j);
                    cidValue = cidPerVCLMap.getNextAvailableCid(cidValue);
                    portInfo.setCid(cidValue);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Hook that subclasses can override to keep the physical selection when the mode changes; here
     * the tree is always cleared.
     */
    protected boolean OKToClearPhysical() {
        return true;
    }

    /**
     * Makes all VCL fields editable, switches TDs back to templates and locks the existing-VCL
     * picker. If a template has arrived it is applied again, and then the CID map is reset to the
     * default built from minCid and maxCid.
     */
    protected void autoCreateMode() {
        if (OKToClearPhysical()) {
            lgid.setReadOnly(false);
            lgid.clear();
        }
        
        vpi.setReadOnly(false);
        vci.setReadOnly(false);
        tdTxSelection.useTemplates(true);
        tdRxSelection.useTemplates(true);
        tdTxSelection.setReadOnly(false);
        tdRxSelection.setReadOnly(false);
        TDgroup.setValueAsSelected("1");
        useExistingVCL = false;
        vclField.setReadOnly(true);
        
        TDgroup.setEnabled(true);
        if (latestVCLInfo != null) {
            updateValuesFromLatestTemplate(latestVCLInfo);
        }
        cidPerVCLMap = createDefaultCidPerVclMap();
        updateCidRange(cidPerVCLMap.getAvailableCidsRange());
    }

    /**
     * Locks the VCL fields so they only show the reused VCL's values, and forces real traffic
     * descriptors because templates do not apply to an existing VCL.
     */
    private void useExistingVCL() {
        if (OKToClearPhysical()) {
            lgid.setReadOnly(true);
            lgid.clear();
        }
        vpi.setReadOnly(true);
        vci.setReadOnly(true);
        tdTxSelection.setReadOnly(true);
        tdRxSelection.setReadOnly(true);
        useExistingVCL = true;
        
        TDgroup.setEnabled(false);
        useRealTDs();
    }

    /**
     * Switches both TD selectors and their labels from templates to existing descriptors and
     * clears any earlier choice.
     */
    private void useRealTDs() {
        transmitTDLabel.setText(getString("TransmitTD") + ":                   ");
        receiveTDLabel.setText(getString("ReceiveTD") + ":                   ");
        tdTxSelection.clear();
        tdRxSelection.clear();
        tdTxSelection
                .useTemplates(false);
        tdRxSelection
                .useTemplates(false);
        useTDTemplates = false;
    }

    /**
     * Called by the uplink tree with the chosen node; its data is taken to be physical port data.
     */
    public void notify(Object obj) {
        CSPhysicalData phyData = (CSPhysicalData) ((CZFWBaseObject) obj).getData();
        processVpiVci(phyData);
    }

    /**
     * Rebuilds the VPI choices for the chosen line group. A previous VPI that is still in the new
     * range stays selected, otherwise the first parsed VPI is selected. For example, a previous 2
     * stays if 2 is in the range. The VCI range is then computed for the first VPI in the range.
     */
    protected void processVpiVci(CSPhysicalData phyData) {

        CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer().getDataForKey("AtmPortMap");

        String vpiRange = portMap.getValidVpiRange(phyData.getLineGroupKey().getCurrentValue(),
                0, 2);

        //Check to see if the vpi selected is valid still
        String origVPIStr = vpi.getSelectedValue();
        int firstVpi = 0;

        if (vpiRange != null) {
            Vector vpis = StringRangeParser.parseRange(vpiRange);
            CZFWHashtable vpiHt = new CZFWHashtable();
            for (int i = 0; i < vpis.size(); i++) {
                vpiHt.put(vpis.get(i), vpis.get(i).toString());
            }
                firstVpi = ((Integer)vpis.get(0)).intValue();

            vpi.setMap(vpiHt);
            boolean validVPI = false;
            if (origVPIStr != null || origVPIStr != "") {
                int origVPIInt;
                try {
                    origVPIInt = Integer.parseInt(origVPIStr);
                } catch (Exception e) {
                    origVPIInt = -1;
                }
                validVPI = StringRangeParser.containsValue(origVPIInt, vpiRange);
            }
            if (validVPI) {
                vpi.setValueAsSelected(origVPIStr);
            } else {
                vpi.setValueAsSelected(vpis.get(0).toString());
            }
        }
        
        // firstVpi stays 0 when the port map returns no VPI range.
        String vciRange = portMap.getValidVciRange(phyData.getLineGroupKey().getCurrentValue(),
                0, firstVpi);
        updateVciRange(vciRange);
    }

    /**
     * The range is also stored under "VciRange" for other panels. A VCI outside the range, or one
     * that does not parse (tested as -1), is replaced by the range's minimum.
     */
    private void updateVciRange(String range) {
        
        setDataWithKey("VciRange", range);
        vciRangeLabel.setText(getString("Available_Vci")+":" + range);
        
        //Check to see if the vci selected is still valid
        int originalVCI;
        try {
            String originalVCIStr = vci.getText();
            originalVCI = Integer.parseInt(originalVCIStr);
        } catch (Exception e) {
            originalVCI = -1;
        }
        boolean validVCI = StringRangeParser.containsValue(originalVCI, range);

        if (!validVCI) {
            vci.setText(StringRangeParser.getMinValue(range) + "");
        }
        revalidate();
    }
    
    
    /**
     * The starting CID is always reset to the range minimum, even when the current value lies
     * inside the range.
     */
    private void updateCidRange(String range) {
        
        cidRangeLabel.setText(getString("CID_Range")+":" + range);

            cid.setText(StringRangeParser.getMinValue(range) + "");
        
        revalidate();
    }

    public CSCardData getCard() {
        return card;
    }

    /**
     * Value "2" means reuse an existing VCL. It fills the fields from a VCL already found or just
     * locks them, and it unlocks the VCL picker so the user can choose one. Any other value goes
     * back to auto-create.
     */
    private class AutoCreateGroupRadioButtonListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            
            if (autoCreateGroup.getSelectedValue().equals("2")) {
                autoCreate = false;
                if(foundVCL != null){
                    processFoundVCL();
                }else
                    useExistingVCL();
                vclField.setReadOnly(false);
            }else{
                autoCreateMode();
                autoCreate = true;
            }
        }
    }
    
    
    /**
     * Value "1" means TD templates: labels and selectors switch to templates and the previous
     * selections are cleared. Any other value switches to real TDs.
     */
    private class TDradioButtonListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
            if (TDgroup.getSelectedValue().equals("1")) {
                
    
                transmitTDLabel.setText(CZVCLAmongCardsPanel.super.getString("TransmitTDTemplate") + ": ");
                receiveTDLabel.setText(CZVCLAmongCardsPanel.super.getString("ReceiveTDTemplate") + ": ");
                tdTxSelection.clear();
                tdRxSelection.clear();
                tdTxSelection
                        .useTemplates(true);
                tdRxSelection
                        .useTemplates(true);
                useTDTemplates = true;
            } else {
                useRealTDs();
            }
        }
    }

    public int getNumberAAL2VCLs() {
        return numberAAL2VCLs;
    }

    /**
     * Passes this panel to the registered listener, which can then read getNumberAAL2VCLs.
     */
    public void notifyNumberVCLListener() {
        if (numberVCLListener != null)
            numberVCLListener.notify(this);
    }

    /**
     * Replaces the default CID map with the server's map for the found VCL, so the available range
     * and starting CID reflect CIDs already in use.
     */
    protected class cidsPerVCLMapListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            ((CZFWBaseDialog) CZVCLAmongCardsPanel.super.getContainer().getParentDialog())
                    .receivedPanelResponse();

            cidPerVCLMap = (CSCidsPerVclMapData) obj;
            updateCidRange(cidPerVCLMap.getAvailableCidsRange());
        }
    }

    /**
     * Stores the count of VCLs on the card and reports it, then reuses the first VCL, if any, and
     * hides the TD choice since the found VCL supplies its own TDs.
     */
    private class NumberVCLsListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            ((CZFWBaseDialog) CZVCLAmongCardsPanel.super.getContainer().getParentDialog())
                    .receivedPanelResponse();
            Vector list = (Vector) obj;
            if (list != null) {
                numberAAL2VCLs = list.size();
                notifyNumberVCLListener();
                if (list.size() > 0) {
                    foundVCL = (CSAal2VclAtmEndPointData) list.get(0);
                    processFoundVCL();
                    TDgroup.setVisible(false);
                }
            }

        }
    }
    /**
     * Handles two kinds of reply: a Vector from a card listing, where the first VCL is reused, or
     * a single model object chosen in the VCL field.
     */
    private class VCLsListener implements CZFWNotifyListener {
        
        /**
         * True when a sentPanelRequest preceded the request, so the reply must be matched with
         * receivedPanelResponse.
         */
        private boolean madePendingRequest;
        
        public VCLsListener() {
            this(true);
        }
        
        public VCLsListener(boolean madePendingRequest) {
            this.madePendingRequest = madePendingRequest;
        }

        public void notify(Object obj) {
            if (madePendingRequest) {
                ((CZFWBaseDialog) CZVCLAmongCardsPanel.super.getContainer().getParentDialog())
                    .receivedPanelResponse();
            }
                
            // An empty listing returns before processFoundVCL, leaving foundVCL unchanged.
            if (obj == null) return;
            if (obj instanceof Vector) {
                Vector list = (Vector) obj;
                numberAAL2VCLs = list.size();
                notifyNumberVCLListener();
                if (list.size() == 0)
                    return;
                foundVCL = (CSAal2VclAtmEndPointData) list.get(0);
                vclField.setReadOnly(true);
                TDgroup.setVisible(false);
                
            }
            if(obj instanceof CZFWBaseObject)
                foundVCL = (CSAal2VclAtmEndPointData) ((CZFWBaseObject)obj).getData();

            processFoundVCL();
        }
    }

    /**
     * Switches to reuse mode, shows every attribute of foundVCL in the locked fields, and then
     * starts two server requests, one for its subscriber and one for its CID map.
     */
    private void processFoundVCL() {
        useExistingVCL();
        CZFWHashtable ht = new CZFWHashtable();
        String vpiValue = foundVCL.getVpi().getCurrentValueAsString();
        ht.put(vpiValue, vpiValue);
        vpi.setMap(ht);
        vpi.setValueAsSelected(vpiValue);
        vci.setText(foundVCL.getVci().getCurrentValueAsString());
        lgid.setText(foundVCL.getLineGroupId().getCurrentValueAsString());
        // Setting the text alone does not select a tree node, so the shelf, slot and port are
        // looked up from the line group id.
        lgid.retrieveShelfSlotPort(foundVCL.getLineGroupId().getCurrentValueAsString());

        tdTxSelection.setText(foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString());
        tdTxSelection.retrieveObject(foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString());
        tdRxSelection.setText(foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString());
        tdRxSelection.retrieveObject(foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString());
        vclField.getDisplayTextField().setText(foundVCL.getName().getCurrentValueAsString());
        
        vclField.getTextField().setText(foundVCL.getLogicalIfIndex().getCurrentValueAsString());
        
        findSubscriber();
        retrieveCIDsPerVCLMap();
    }



    /**
     * Passed to the VCL selection field when it is built; subclasses can override this to list
     * another kind of AAL2 VCL.
     */
    protected int getAal2AppIdType() {
        return 10;
    }

    /**
     * Keeps the first subscriber port found on the VCL. An empty reply leaves foundSubscriber
     * null, so setSpecialAttributeValues builds a new subscriber.
     */
    private class subscriberListener implements CZFWNotifyListener {
        public void notify(Object obj) {
            ((CZFWBaseDialog) CZVCLAmongCardsPanel.super.getContainer().getParentDialog())
                    .receivedPanelResponse();
            Vector list = (Vector) obj;
            if (list != null && list.size() != 0) {
                foundSubscriber = (CSSubscriberPortData) list.get(0);
            }
        }
    }
    
    /**
     * Runs only in auto-create mode and only when an uplink port is selected. A non-numeric VPI
     * leaves the VCI range as it is.
     */
    private class VpiChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            if (useExistingVCL) return;
            CZFWBaseObject phyObj = (CZFWBaseObject) lgid.getSelectedObject();
            if (phyObj != null) {
                CSPhysicalData phyData = (CSPhysicalData) phyObj.getData();
                CSAtmPortMapData portMap = (CSAtmPortMapData) CZVCLAmongCardsPanel.super.getContainer()
                        .getDataForKey("AtmPortMap");
                try {
                    int vpiValue = Integer.parseInt(vpi.getSelectedValue());
                    long lgkey = phyData.getLineGroupKey().getCurrentValue();
                    updateVciRange(portMap.getValidVciRange(lgkey, 0, vpiValue));
                } catch (NumberFormatException exc) {

                }
            }
        }
    }
    
    protected boolean isTemplate = false;

    /**
     * True while the panel reuses an existing VCL. It decides which branch
     * setSpecialAttributeValues and validateAttrs take.
     */
    protected boolean useExistingVCL = false;

    private CZFWMultiLineLabel vciRangeLabel;

    private CZFWMultiLineLabel cidRangeLabel;

    private static final int AUTO_CREATE = 1;

    private CZFWRadioButtonGroup autoCreateGroup;

    private CZFWRadioButtonGroup TDgroup;

    private CZFWLabel receiveTDLabel;

    private CZFWLabel transmitTDLabel;

    protected CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;

    protected CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;

    protected CZSubscriberPortPhysicalTree lgid;

    protected CZFWComboBox vpi;

    protected CZFWNumericTextField vci;

    protected CSCardData card;
    
    protected CZSPotsEndPointsPanel potsPanel;

    protected boolean useTDTemplates = true;

    protected CZFWBaseDevice device;

    private CZFWMultiLineLabel heading;

    /**
     * First VCL found on the card or picked in the VCL field; when set, it takes the place of the
     * template in reuse mode.
     */
    protected CSAal2VclAtmEndPointData foundVCL;

    protected CSSubscriberPortData foundSubscriber;

    protected String cardName;

    /**
     * storedVpi, storedVci and storedLgid hold the last pair recorded by processVpiVciMap, and
     * vpiVciOK checks for clashes against them.
     */
    private int storedVpi;

    private int storedVci;

    private String storedLgid = "";

    /**
     * Identity of the pair this panel added, and below it the lgid key of the vector that holds
     * it.
     */
    private CZFWPair vpiVciMap;

    private String vpiVciMapKey;

    /**
     * Slot index to card data for every card this panel configures.
     */
    protected Hashtable cardHash;

    private boolean isFirstTime = true;

    private CZSAAL2VclSelectionField vclField;

    /**
     * Set by findNumberVCLs and told whenever a VCL count arrives.
     */
    private CZFWNotifyListener numberVCLListener;

    private int numberAAL2VCLs;

    /**
     * The CID map comes from the server for a found VCL, or is built from minCid and maxCid when a
     * VCL will be created.
     */
    protected CSCidsPerVclMapData cidPerVCLMap;

    protected int minCid;

    protected int maxCid;

    /**
     * Last VCL template received in auto-create mode, applied again whenever the user returns to
     * auto-create.
     */
    private CSAal2VclAtmEndPointData latestVCLInfo;

    protected CZFWNumericTextField cid;
    
    /**
     * Mirrors the mode radios; processPostAdd refreshes the CID map only when this is false.
     */
    private boolean autoCreate = true;
}
