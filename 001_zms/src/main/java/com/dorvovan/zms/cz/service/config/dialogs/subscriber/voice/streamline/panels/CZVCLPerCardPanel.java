/*
 * Builds one wizard step that collects an AAL2 VCL (line group, VPI, VCI, transmit and receive
 * traffic descriptors) for the POTS ports of a single card. finish lays out the fields and, when a
 * card is set, starts an asynchronous list request for a VCL already on that card. If one comes
 * back, VCLsListener fills and locks the fields and chains a second request for that VCL's
 * subscriber port. Choosing a port in the line group tree reaches notify, which loads the valid
 * VPIs and VCI range from the container's "AtmPortMap" data. Before validation and on step
 * completion the chosen VPI/VCI pair is recorded in a Vector kept per line group id, so that
 * clashes with pairs from other entries can be reported, and setSpecialAttributeValues writes the
 * results into the bulk request's entry for this card's slot.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsAal2VoiceInfoPerCard;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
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
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSubscriberPortPhysicalTree;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.border.EmptyBorder;

/**
 * A panel containing the POTS and VCL information for a card, including information
 * about using existing VCLs/TDs.
 */
public class CZVCLPerCardPanel extends CZVCLAmongCardsPanel
implements CZFWNotifyListener{
    /**
     * All arguments go to the superclass; the card, device and potsPanel fields read throughout
     * this class are inherited from it.
     */
    public CZVCLPerCardPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device,
                                     CSCardData card, CZSPotsEndPointsPanel potsPanel){
        super(applicability, op, container, device,card,potsPanel);
    }

    /**
     * The layout must exist before findVCLs, because the VCL callback writes into the lgid, vpi,
     * vci and TD fields that addAttrs creates; with no card there is nothing to look up.
     */
    protected void finish(){
        addAttrs();
        if (card!=null)
            findVCLs();
    }

    /**
     * Repeats the card lookup after an add unless an existing VCL is already adopted; when
     * foundVCL is already set, findVCLs goes on to the subscriber lookup instead of listing VCLs
     * again.
     */
    public void processPostAdd(){
        if ((card!=null)&&(!useExistingVCL)){
            findVCLs();
        }
    }

    /**
     * Generate a new step name including the card name.
     */
    protected void setCardName(){
        System.out.println("In setCardName .. card = " + card.getClass().getName());
        // Wraps the device held by the first context entry in a card container so the raw card
        // data can become a CZFWCard whose getName gives the display name; the cast expects that
        // first entry to hold device data.
        CZFWCardContainer container = new CZFWCardContainer(CZFWDeviceFactory.create((CSDeviceData)getContainer().getContext().getFirst().getData()));
        CZFWCard c = (CZFWCard)container.createInstance(card,card.getHandle().getHandleId());
        cardName = c.getName();
        // cardName is what getPanelTitle and getStepNameForExistingVCL append, so it is null in
        // those strings until this method has run.
        setPanelName(getString("notUseVCLStepName") + " " + cardName);

    }

    protected String getStepNameForExistingVCL(){
        return getString("useVCLStepName") + " " + cardName;
    }


    protected String getPanelTitle(){
        return getString("VCLInformationfor") + " " + cardName;
    }

    /**
     * Left empty because this panel builds its fields in addAttrs.
     */
    protected void addAttributes(){
    }
 
    /**
     * Named server query that findVCLs runs under the card's handle to list AAL2 VCL endpoints for
     * a POTS card.
     */
    protected BaseFilter getVCLFilter(){
        return new CustomQueryFilter("Aal2Vcl_AtmEndPoint", "Aal2VclForPotsCard");
        }

    /**
     * Look up an existing VCL on the card, or its subscriber if the VCL is already known.
     */
    public void findVCLs(){
        // Each call runs at most one request: the VCL list while no VCL is known, and the
        // subscriber list once one is. findingVCL makes processServerResponse hold back template
        // data until VCLsListener clears it.
        if (foundVCL==null){
            findingVCL = true;
            CZSListDelegate delegate = new CZSListDelegate(card.getHandle(), getVCLFilter());
            delegate.addNotificationListener(new VCLsListener());
            delegate.setNotifyOnError(true);
            // The parent dialog is cast to a request container to carry the request, so this panel
            // must sit in a dialog of that kind.
            delegate.setRequestContainer((CZFWRequestContainer)getContainer().getParentDialog());
            delegate.list();
        } else if (foundSubscriber==null){
            findSubscriber();
        }
    }

    private void findSubscriber(){
        // Lists subscriber ports on the found VCL, so foundVCL must be set; subscriberListener
        // keeps only the first result.
        CustomQueryFilter filter = new CustomQueryFilter("SubscriberPort","SubscribersOnVcl");
        CZSListDelegate delegate = new CZSListDelegate(foundVCL.getHandle(), filter);
        delegate.addNotificationListener(new subscriberListener());
        delegate.setNotifyOnError(true);
        delegate.setRequestContainer((CZFWRequestContainer)getContainer().getParentDialog());
        delegate.list();
    }

    /**
     * Display the VCL panel in any case.
     */
    public boolean displayIfNoAttributes(){
        return true;
    }

    protected boolean initializeSize(){
        return false;
    }

    //***
    // Codes for handling template information
    //***
    public void updateWithTemplateData(BaseData requestData){
        // Template values fill the fields only while a new VCL is being defined; once a VCL was
        // found or adopted its values must stay. setText shows each index and retrieveObject
        // resolves it in the selector.
        if ((requestData instanceof CSAal2VclAtmEndPointData) && (!useExistingVCL) && (foundVCL == null)) {
            // transfer the template's TD and VCI values into the fields
            CSAal2VclAtmEndPointData vcl = (CSAal2VclAtmEndPointData)requestData;
            tdTxSelection.setText(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
            tdTxSelection.retrieveObject(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
            tdRxSelection.setText(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
            tdRxSelection.retrieveObject(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
            vci.setText(vcl.getVci().getCurrentValueAsString());
        }
    }

    public void processServerResponse(BaseData requestData){
        // Unlike updateWithTemplateData, this applies only the first response (isFirstTime) and
        // defers it while the card's VCL lookup is running, so a VCL found on the card takes
        // precedence over template values.
        if ((requestData instanceof CSAal2VclAtmEndPointData) && (!useExistingVCL)&&(isFirstTime)&&(foundVCL == null)){
            if (findingVCL){
                // delay the processing.. will process when we get un-blocked
                serverResponseData = requestData;
                // Only the latest held response is kept; VCLsListener replays it only when the
                // lookup finds no VCL, and once a VCL is found this method ignores it because
                // foundVCL is set.
                return;
            }
            try {
                // transfer the template's TD and VCI values into the fields
                CSAal2VclAtmEndPointData vcl = (CSAal2VclAtmEndPointData)requestData;
                tdTxSelection.setText(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
                tdTxSelection.retrieveObject(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
                tdRxSelection.setText(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
                tdRxSelection.retrieveObject(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
                vci.setText(vcl.getVci().getCurrentValueAsString());
                // isFirstTime is cleared only after every field was set, so an exception part way
                // leaves it true and a later response can try again.
                isFirstTime=false;
            } catch (Exception e){
                // do nothing
            }
        }
    }

    /**
     * Build the panel.
     */
    protected void addAttrs(){
        // Two-column grid: labels in column 0, editors in column 1, each row advancing gridy; the
        // first insets leave 20 pixels below the title and the heading.
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth=2;
        c.insets = new Insets(4,4,20,4);

        // Title label
        CZFWLabel title = new CZFWLabel(getPanelTitle());
        c.gridx = 0;
        c.gridy = 0;
        add(title,c);

        // heading about what's happening
        heading = new CZFWMultiLineLabel(getString("UsingExistingVCL"));
        // Hidden until an existing VCL is adopted, when useExistingVCL shows it.
        heading.setVisible(false);
        c.gridy++;
        add(heading,c);

        // LGID
        c.insets = new Insets(4,4,0,4);
        c.gridwidth=1;
        c.gridy++;
        lgid = new CZSubscriberPortPhysicalTree(getContainer().getParentDialog(),device,1);
        add(new CZFWLabel(getString("aal2Termination"),false),c);
        c.gridx = 1;
        add(lgid, c);
        // Registering the panel means choosing a port reaches notify, which fills the VPI choices
        // and the VCI range.
        lgid.addNotifyListener(this);

        // VPI information
        c.gridx = 0;
        c.gridy++;
        // Starts with no choices; they come from processVpiVci or, for a found VCL, from that
        // VCL's single VPI.
        vpi = new CZFWComboBox();
        vpi.addAttributeChangeListener(new VpiChangeListener());
        add(new CZFWLabel(getString("VPI"),false),c);
        c.gridx = 1;
        add(vpi,c);

        //***
        // VCI info
        //***
        c.gridx = 0;
        c.gridy++;
        vci = new CZFWNumericTextField(5,10);
        add(new CZFWLabel(getString("VCI"),false),c);
        c.gridx = 1;
        add(vci,c);

        // add the range label, changes based on vpi selection
        c.gridx = 0;
        c.gridy++;
        // Drawn one point smaller than the default label font.
        vciRangeLabel = new CZFWMultiLineLabel(33);
        vciRangeLabel.setFont(new Font(vciRangeLabel.getFont().getFontName(),
        vciRangeLabel.getFont().getStyle(), vciRangeLabel.getFont().getSize()-1));
        c.gridwidth = 2;
        add(vciRangeLabel,c);

        //***
        // TD selection
        //***

        // radio button to allow the user to use existing templates
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = 1;
        // Keys are what radioButtonListener tests: "1" means TD templates, any other value means
        // existing TDs.
        CZFWHashtable map = new CZFWHashtable();
        map.put("1", getString("UseTDTemplates"));
        map.put("2",getString("UseExistTD"));
        group = new CZFWRadioButtonGroup(map, 
        CZFWRadioButtonGroup.Y_AXIS);
        group.setBorder(new EmptyBorder(0,0,0,0));
        c.gridx = 0;
        c.gridwidth = 2;
        // Only the radio group gets the larger top inset; the old insets are restored so later
        // rows keep 4-pixel spacing.
        Insets old = c.insets;
        Insets i = new Insets(14,4,0,4);
        c.insets = i;
        add(group,c);
        c.insets = old;
        c.gridwidth = 1;

        // TD tx selection
        c.gridy++;
        tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), device);
        transmitTDLabel = new CZFWLabel(getString("TransmitTDTemplate"),false);
        add(transmitTDLabel,c);
        c.gridx = 1;
        add(tdTxSelection,c);

        // TD Rx selection
        c.gridx = 0;
        c.gridy++;
        tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), device);
        receiveTDLabel = new CZFWLabel(getString("ReceiveTDTemplate"),false);
        add(receiveTDLabel,c);
        c.gridx = 1;
        add(tdRxSelection,c);

        // set default and add listener
        group.setValueAsSelected("1");
        group.addAttributeChangeListener(
            new radioButtonListener());
    }

    /**
     * Check if the user has changed the VCL information.
     */
    private boolean changedVCLInfo(int vpi, int vci, String lgid){
        // Compares with the last recorded entry, so only a real change rewrites the shared record.
        // Example: stored VPI 1, VCI 32, line group "5"; the user changes VCI to 33 and this
        // returns true, while the same three values return false. lgid must not be null.
        boolean changed = false;

        if ((vpi != storedVpi) || (vci != storedVci) ||
            (!lgid.equals(storedLgid))){
            changed = true;
        }
        return changed;
    }

    /**
     * Records the pair before the superclass completes the step; an adopted VCL is skipped because
     * its values were not chosen here.
     */
    public void completeStep(CZFWWizardPanelListener listener){
        if (!useExistingVCL){
            processVpiVciMap();
        }
        super.completeStep(listener);
    }
    
    /**
     * Remove our map from the vector in the wizard.
     */
    private void removeMyMap(){
        // Takes this panel's own pair out of the Vector under the line group it was last added to,
        // so a changed pair or line group leaves no stale entry behind.
        Vector vec = (Vector)getDataForKey(vpiVciMapKey);
        if (vec!=null)
            vec.remove(vpiVciMap);
    }

    /**
     * Check the data for a VPI-VCI change.  If so, add it to the wizard.
     */
    private void processVpiVciMap(){
        // Nothing is recorded until both VPI and VCI have values; a parse failure is swallowed and
        // leaves the record as it was.
        if ((vpi.getSelectedValue() == null) || (vpi.getSelectedValue().equals(""))
        || (vci.getText().equals("")))
            return;
        try{
            int vpival = Integer.parseInt(vpi.getSelectedValue());
            int vcival = Integer.parseInt(vci.getText());
            // Stored values and the shared Vector are updated only on change, so repeated
            // validation with the same entry does not reshuffle the record.
            if (changedVCLInfo(vpival,vcival,lgid.getText())){
                storedVpi = vpival;
                storedVci = vcival;
                storedLgid = lgid.getText();

                // build the data
                addVpiVciPairToVector();
            }
        } catch (Exception e){
        }
    }

    /**
     * Add our VPI/VCI info to the wizard.
     */
    private void addVpiVciPairToVector(){
        // if we're in here, we are removing our map from the vector and
        // adding the updated information.
        removeMyMap();
        
        // now add the information with our updated VPI and VCI
        Vector map = (Vector)getDataForKey(storedLgid);
        // The Vector is created on first use for a line group and stored under that id, so every
        // entry using the same id shares it.
        if (map==null){
            map = new Vector();
            setDataWithKey(storedLgid,map);
        }
        boolean found = false;
        // Pairs hold Integer VPI and VCI; if an equal pair is already recorded nothing is added,
        // so this panel then holds no entry in the Vector.
        for (int i=0; i<map.size();i++){
            CZFWPair pair = (CZFWPair)map.get(i);
            int mapVpi = ((Integer)pair.getFirst()).intValue();
            int mapVci = ((Integer)pair.getSecond()).intValue();
            if (mapVpi==storedVpi && mapVci==storedVci){
                found = true;
                break;
            }
        }
        if (!found){
            // The key is remembered so removeMyMap can find this Vector on the next change.
            vpiVciMap = new CZFWPair(new Integer(storedVpi),new Integer(storedVci));
            vpiVciMapKey = storedLgid;
            map.add(vpiVciMap);
        }
    }

    protected CSPhysicalData getUplinkData(){
        // Reads the physical data of the port selected in the line group tree; validateAttrs calls
        // it only after checking that the tree is not clear.
        return (CSPhysicalData)((CZFWBaseObject)lgid.getSelectedObject()).getData();
    }

    /**
     * Two flags keep the superclass result apart from this panel's checks, and every failure is
     * added to the error list instead of stopping at the first. processVpiVciMap runs first so
     * vpiVciOK sees the current entry.
     */
    public boolean validateAttrs(){
        boolean valid = true;
        boolean valid2 = true;

        // clear error list
        clearErrorList();

        // check if we're holding vpi/vci information, if so, get it in the hashtable
        processVpiVciMap();
        valid = super.validateAttrs();

        if (!useExistingVCL){
            // check uplink port
            if (lgid.isClear()){
                valid2 = false;
                addErrorToList(getPanelTitle() + " : " + getString("SelectUplinkPortError"));
            }
            else{
                CSPhysicalData phyData = getUplinkData();
                CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");
                // processVpiVci selects the first valid VPI when the port is set; a port with no
                // VPI range leaves none selected, which is reported as an invalid VPI.
                int vpiValue = 0;
                try{
                    vpiValue = Integer.parseInt(vpi.getSelectedValue());
                } catch (NumberFormatException e){
                    addErrorToList(getPanelTitle() + " : " + getString("Vpi_Not_Valid"));
                    valid2 = false;
                }
                // An unparsable VCI is passed to isValidVci as 0.
                int vciValue = 0;

                try{
                    vciValue = Integer.parseInt(vci.getText());
                } catch (NumberFormatException e){
                }

                // In this branch valid2 can only be false from the VPI parse failure above, so
                // this check is skipped to avoid reporting the VPI error twice.
                if (valid2 && !portMap.isValidVpi(phyData.getLineGroupKey().getCurrentValue(),0,vpiValue)){
                    addErrorToList(getPanelTitle() + " : " + getString("Vpi_Not_Valid"));
                    valid2 = false;
                }
                if (!portMap.isValidVci(phyData.getLineGroupKey().getCurrentValue(),0,vpiValue,vciValue)){
                    addErrorToList(getPanelTitle() + " : " + getString("Vci_Not_Valid"));
                    valid2 = false;
                }
                // The message uses the stored values, e.g. VPI 1 and VCI 32 give the title, " : ",
                // the VPI label, " 1,", the VCI label, " 32 " and the usedVpiVci text.
                if (!vpiVciOK()){
                    StringBuffer buf = new StringBuffer(64);
                    buf.append(getPanelTitle() + " : ");
                    buf.append(getString("VPI") + " " + storedVpi);
                    buf.append("," + getString("VCI") + " ");
                    buf.append(storedVci + " ");
                    buf.append(getString("usedVpiVci"));
                    addErrorToList(buf.toString());
                    valid2 = false;
                }
            }

            // Tx TD
            if (tdTxSelection.isClear()){
                valid2 = false;
                addErrorToList(getPanelTitle() + " : " + getString("SelectTxTDError"));
            }

            // Rx TD
            if (tdRxSelection.isClear()){
                valid2 = false;
                addErrorToList(getPanelTitle() + " : " + getString("SelectRxTDError"));
            }
        }
        return (valid && valid2);
    }

    /**
     * Check if we have a VPI-VCI on this board which isn't in the context of
     * the value in our box.
     */
    private boolean vpiVciOK(){
        // No Vector for the line group means no recorded pairs, so nothing can clash. A pair equal
        // to the stored values but not the same object as vpiVciMap belongs to another entry and
        // fails the check, e.g. a recorded 1/32 under the same line group when this panel stores
        // VPI 1 and VCI 32.
        boolean valid = true;
        Vector vec = (Vector)getContainer().getDataForKey(storedLgid);
        if (vec==null){
            return true;
        }
        for (int i=0; i<vec.size();i++){
            CZFWPair map = (CZFWPair)vec.get(i);
            int mapVpi = ((Integer)map.getFirst()).intValue();
            int mapVci = ((Integer)map.getSecond()).intValue();

            // are we comparing a 'foreign' map with our value?
            if ((map != vpiVciMap) && (mapVpi==storedVpi && mapVci==storedVci)){
                valid = false;
            }
        }
        return valid;
    }
    
    /**
     * Do bulk-specific processing.
     */
    public void setSpecialAttributeValues(BaseData dataObject){
        // The cast expects bulk POTS voice connection data. The port list is created on first use
        // and holds one entry per card, keyed by slot index, so a later call for the same slot
        // replaces the earlier entry.
        CSBulkAal2PotsSubVoiceConnData data = (CSBulkAal2PotsSubVoiceConnData)dataObject;
        Hashtable potsPortList = data.getPotsPortList();
        if (potsPortList==null){
            potsPortList = new Hashtable();
            data.setPotsPortList(potsPortList);
        }
        // Works on a clone so the setters below change a copy rather than the object returned by
        // getAal2Pvc.
        CSAal2VclAtmEndPointData aal2 = (CSAal2VclAtmEndPointData)data.getAal2Pvc().clone();
        
        BulkPotsAal2VoiceInfoPerCard vclInfo = new BulkPotsAal2VoiceInfoPerCard();
        potsPortList.put(new Integer(card.getSlotIndex().getCurrentValue()),vclInfo);

        // existing PVC?
        vclInfo.useExistingVCLs(useExistingVCL);
        // An adopted VCL is passed on as found; its subscriber is reused when the lookup returned
        // one, otherwise a clone of the request's subscriber port with device role 1 is used.
        if (useExistingVCL){
            vclInfo.setAal2VCL(foundVCL);
            aal2 = foundVCL;
            if (foundSubscriber==null){
                CSSubscriberPortData subscriber = (CSSubscriberPortData)data.getSubscriberPort().clone();
                subscriber.setDeviceRole(1);
                vclInfo.setSubscriberPort(subscriber);
            }
            else
                vclInfo.setSubscriberPort(foundSubscriber);
        } else{ 
            // The setters run in order line group, VCI, VPI, Tx TD, Rx TD, and a parse failure
            // silently stops the rest; e.g. a non-numeric VCI leaves the line group set but VPI
            // and both TDs unset on the copy.
            try {
                aal2.setLineGroupId(Integer.parseInt(lgid.getText()));        
                aal2.setVci(Integer.parseInt(vci.getText()));
                aal2.setVpi(Integer.parseInt(vpi.getSelectedValue()));
                aal2.setTxTrafficDescrIndex(Integer.parseInt(tdTxSelection.getText()));
                aal2.setRxTrafficDescrIndex(Integer.parseInt(tdRxSelection.getText()));
            } catch(Exception e){
            }
            vclInfo.setAal2VCL(aal2);
            CSSubscriberPortData subscriber = (CSSubscriberPortData)data.getSubscriberPort().clone();
            subscriber.setDeviceRole(1);
            vclInfo.setSubscriberPort(subscriber);
        }
        // TDs count as existing whenever templates are not chosen, which includes every adopted
        // VCL because useRealTDs clears useTDTemplates.
        vclInfo.useExistingTDs(!useTDTemplates);
        // Only the POTS ports that the POTS panel reports for this card's slot go into the entry.
        vclInfo.setPortList(potsPanel.getSelectedPhysicalInfo(card.getSlotIndex().getCurrentValue()));
    }

    /**
     * Update fields for using an existing VCL
     */
    private void useExistingVCL(){
        // change step title name
        setPanelName(getStepNameForExistingVCL());

        // Locks every field and hides the radio group so the found values cannot be edited or
        // switched back to templates; the flag then makes template updates, the VPI listener,
        // completeStep and validation skip new-VCL handling.
        lgid.setReadOnly(true);
        vpi.setReadOnly(true);
        vci.setReadOnly(true);
        tdTxSelection.setReadOnly(true);
        tdRxSelection.setReadOnly(true);
        useExistingVCL = true;
        heading.setVisible(true);
        group.setVisible(false);
        useRealTDs();
    }

    private void useRealTDs(){
        transmitTDLabel.setText(getString("TransmitTD") + ":                   ");
        receiveTDLabel.setText(getString("ReceiveTD") + ":                   ");
        // Selections are cleared because a template index does not name a real TD, and the
        // selectors are switched to real TDs.
        tdTxSelection.clear();
        tdRxSelection.clear();
        tdTxSelection.useTemplates(false);
        tdRxSelection.useTemplates(false);
        useTDTemplates = false;
    }

    //****
    // LGID callback, for processing Vpi/Vci when the port is set
    //****
    public void notify(Object obj){
        // Line group tree callback; the cast expects a CZFWBaseObject holding physical port data.
        CSPhysicalData phyData = (CSPhysicalData)((CZFWBaseObject)obj).getData();
        processVpiVci(phyData);
    }

    protected void processVpiVci(CSPhysicalData phyData){
        // process Vpi and Vci selections
        CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");
        // The parsed range yields Integer VPIs, each used as both key and label; the first is
        // selected and its VCI range fetched. If the list were 1, 2 and 3, the combo offers those,
        // selects 1 and shows the VCIs for VPI 1. With a null range the combo keeps its old
        // choices and the VCI range is fetched for VPI 0.
        String vpiRange = portMap.getValidVpiRange(
            phyData.getLineGroupKey().getCurrentValue(),0,2);        
        int firstVpi = 0;
        if (vpiRange != null){
            Vector vpis = StringRangeParser.parseRange(vpiRange);

            CZFWHashtable vpiHt = new CZFWHashtable();
            for (int i=0; i<vpis.size(); i++){
                vpiHt.put(vpis.get(i), vpis.get(i).toString());
            }
            firstVpi = ((Integer)vpis.get(0)).intValue();
            vpi.setMap(vpiHt);
            vpi.setValueAsSelected(vpis.get(0).toString());
        }
        //***
        // update vci range
        //***
        String vciRange = portMap.getValidVciRange(phyData.getLineGroupKey().getCurrentValue(),0,firstVpi);
        updateVciRange(vciRange);
    }

    /**
     * Update the vci range field in the panel.
     */
    private void updateVciRange(String range){
        // The range is stored under "VciRange" as well as shown in the label, and the panel is
        // re-laid out after the label text changes.
        setDataWithKey("VciRange",range);
        vciRangeLabel.setText(getString("Available_Vci") + ":" + range);
        revalidate();
    }


    /**
     * Switches both selectors between templates ("1") and real TDs, clearing any pick because an
     * index of one kind does not fit the other.
     */
    private class radioButtonListener implements PropertyChangeListener{
        public void propertyChange(PropertyChangeEvent e){
            if (group.getSelectedValue().equals("1")){
                transmitTDLabel.setText(CZVCLPerCardPanel.super.getString("TransmitTDTemplate") + ": ");
                receiveTDLabel.setText(CZVCLPerCardPanel.super.getString("ReceiveTDTemplate") + ": ");
                tdTxSelection.clear();
                tdRxSelection.clear();
                tdTxSelection.useTemplates(true);
                tdRxSelection.useTemplates(true);
                useTDTemplates = true;
            }
            else{
                useRealTDs();
            }
        }
    } 

    /**
     * Callback for the findVCL() method.  If data results from the server request,
     * we have an existing LGID, VPI and VCI.
     */
    private class VCLsListener implements CZFWNotifyListener{
        /**
         * findingVCL is cleared first so a replayed processServerResponse is not deferred again.
         * Only the first VCL in the result is used; an empty or null result replays the held
         * template response instead.
         */
        public void notify(Object obj){
            findingVCL = false;
            Vector list = (Vector)obj;
            if ((list == null)||(list.size()==0)){
                 // process the server response held back while the lookup was pending
                 if(serverResponseData!= null){
                    processServerResponse(serverResponseData);
                 }
                 serverResponseData = null;
                 
                return;
            }
            foundVCL = (CSAal2VclAtmEndPointData)list.get(0);

            // disable fields
            useExistingVCL();

            // vpi
            CZFWHashtable ht = new CZFWHashtable();
            String vpiValue = foundVCL.getVpi().getCurrentValueAsString();
            ht.put(vpiValue,vpiValue);
            vpi.setMap(ht);
            vpi.setValueAsSelected(vpiValue);

            // lgid, vci
            vci.setText(foundVCL.getVci().getCurrentValueAsString());
            lgid.setText(foundVCL.getLineGroupId().getCurrentValueAsString());
            lgid.retrieveShelfSlotPort(foundVCL.getLineGroupId().getCurrentValueAsString());
            tdTxSelection.setText(foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString());
            tdTxSelection.retrieveObject(foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString());
            tdRxSelection.setText(foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString());
            tdRxSelection.retrieveObject(foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString());

            // request subscribers on this vcl
            findSubscriber();
        }
    }

    private class subscriberListener implements CZFWNotifyListener{
        /**
         * An empty result leaves foundSubscriber null, so setSpecialAttributeValues falls back to
         * a clone of the request's subscriber port.
         */
        public void notify(Object obj){
            Vector list = (Vector)obj;
            if ((list == null)||(list.size()==0))
                return;
            foundSubscriber = (CSSubscriberPortData)list.get(0);
        }
    }

    /**
     * Listener for VPI changes.  Updates VCI display based on the newly selected value.
     */
    private class VpiChangeListener implements PropertyChangeListener{
        /**
         * Ignored for an adopted VCL because its VCI is fixed; it also needs a selected port, and
         * an unparsable VPI leaves the range label unchanged.
         */
        public void propertyChange(PropertyChangeEvent evt){
            if (useExistingVCL)
                return;
            CZFWBaseObject phyObj = (CZFWBaseObject)lgid.getSelectedObject();
            if (phyObj != null){
                CSPhysicalData phyData = (CSPhysicalData)phyObj.getData();
                CSAtmPortMapData portMap = (CSAtmPortMapData)CZVCLPerCardPanel.super.getContainer().getDataForKey("AtmPortMap");
                try{
                    int vpiValue = Integer.parseInt(vpi.getSelectedValue());
                    updateVciRange(portMap.getValidVciRange(phyData.getLineGroupKey().getCurrentValue(),0,vpiValue));
                }catch(NumberFormatException exc){
                }
            }
        }
    }

    /**
     * Set once a found VCL is adopted; nothing in this class resets it.
     */
    private boolean useExistingVCL = false;

    private CZFWMultiLineLabel vciRangeLabel;

    private CZFWLabel receiveTDLabel;
    private CZFWLabel transmitTDLabel;

    /**
     * Each selector switches between TD templates and real TDs according to the radio group.
     */
    private CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;
    private CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;

    protected CZSubscriberPortPhysicalTree lgid;
    private CZFWComboBox vpi;
    private CZFWNumericTextField vci;

    private CZFWRadioButtonGroup group;
    /**
     * Starts true to match the default radio selection "1".
     */
    private boolean useTDTemplates = true;
    private CZFWMultiLineLabel heading;

    /**
     * Subscriber port on the found VCL, or null when the lookup found none.
     */
    private CSSubscriberPortData foundSubscriber;

    // Text which is inserted into the panel/step titles when using a card
    private String cardName;

    // info for tracking VPI/VCI changes
    private int storedVpi;
    /**
     * Last VPI, VCI and line group recorded by processVpiVciMap; validation messages report these.
     */
    private int storedVci;
    private String storedLgid = "";
    /**
     * This panel's own pair in the shared Vector; vpiVciOK tells it apart from other entries by
     * identity.
     */
    private CZFWPair vpiVciMap;
    /**
     * Line group key under which vpiVciMap was last added, used by removeMyMap.
     */
    private String vpiVciMapKey;

    // set while the VCL lookup on the card is pending
    private boolean findingVCL =false;
    
    // hold the list of data until finding VCL is done.
    private BaseData serverResponseData = null;
    
    // for being able to process server response only on the first time.
    private boolean isFirstTime = true;
}
