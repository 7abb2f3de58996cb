/*
 * Builds the attribute form for one pseudowire entry on a DS1 port and keeps its payload and
 * jitter-buffer fields in step while the user edits them. addAttributes reads the card software
 * version and the parent interface type, then adds fields, with the connection-type combo and ISDN
 * mode only on newer cards. Three text listeners and the connection-type listener share
 * numOfChans, isCESoP, isDeviceLessThan_1_16_3 and autoCalculate, and recompute the first two on
 * each call from the connection type and the parent dialog's bitset panel. validateAttrs checks
 * ports and CESoP payload before saving.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS1PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPweStdConfigDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Attributes are looked up later by their type name through getAttribute, so the names given to
 * ZInteger and ZString here must match those used in validateAttrs and the listeners.
 */
public class CZSPweStdConfigPanel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "PweStdConfig";
    /**
     * Null when the card is older than 1.16.3, because addAttributes skips the combo there; code
     * that reads the connection type looks it up by name and falls back to 1 when it is absent.
     */
    public CZFWComboBoxAttribute pweTypeAttribute;
    /**
     * Combo whose selected key, 1, 2 or 3 as built in addAttributes, drives
     * TypeComboBoxActionListener.
     */
    public CZFWComboBox connType;


    public CZSPweStdConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.pweStdConfig", applicability, op, container);
    }

    /**
     * Constructor for a peer panel.
     */
    public CZSPweStdConfigPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.pweStdConfig", peerPanel);
    }

    /**
     * Order matters: the version flag and numOfChans are set first because later labels, the ISDN
     * block and the listeners read them. The connection-type block casts the parent of the parent
     * dialog to the DS1 port dialog, so this panel must be built inside that dialog.
     */
    protected void addAttributes() {
        
    	String swVersion = CZFWVersion.getCardVersion(context.getSelection(0).getParentInstance("Device"));
    	// Stored in a field so the text listeners, which run later, use the same version check to
    	// choose their formulas.
    	isDeviceLessThan_1_16_3 = CZFWVersion.isCardSwVersion_LessThan_1_16_3(swVersion);
    	
    	//--------------------- To get if the Physical type is E1 ----------------------------

    	CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();

        // connName starts empty so the ISDN check below can call equals on it when no list row is
        // read.
        boolean isE1 = false;
        String connName = "";
    	
    	// E1 interfaces have 32 channels; all other types keep the default of 24 from the field.
    	if(phyData.getTypeAsString().equals("E1_Physical")) {
    		isE1 = true;
    		numOfChans = 32;
    	}

    	// Connection-type choices, keyed by the integer stored in connectionType: key 1 is always
    	// offered, key 2 only on newer cards, and key 3 only on newer E1 cards.
    	Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("SATOP"));
        
        if(!isDeviceLessThan_1_16_3) {
	        ht.put(new Integer(2), getString("CESOP"));
	        
	        if(isE1)
	        	ht.put(new Integer(3), getString("E1_PRI"));
	        
	        //-------------------- Find if CESoP is selected --------------------------------
	        
	        CZSDS1PortConfigDialog ds1PortConfigDialog = 
	        							(CZSDS1PortConfigDialog)getContainer().getParentDialog().getParent();

	    	// The port's existing PWE entries decide which types stay selectable for this entry.
	    	CZSPweStdConfigListPanel pweListPanel = ds1PortConfigDialog.getPweStdConfigListPanel();
	    	
	    	int rowSize = pweListPanel.getTable().getRowCount();
	    	
	    	if(rowSize > 0) {
		    	Vector rows = pweListPanel.getTable().getDataVector();
		    	Vector firstRow = (Vector)rows.get(0);

		    	// Column 0 of the first row holds the connection name of the first existing entry.
		    	connName = (String)firstRow.get(0);
		    	
		    	if(connName != null) {
		    		// When the first entry is CESoP, only key 2 is left in the combo.
		    		if(connName.equals("CESoP")) {
		    			ht.remove(new Integer(1));
		            	ht.remove(new Integer(3));
		    		}
	
		    		// Set for any non-null first-row name, not only CESoP; validateAttrs,
		    		// processServerResponse and each text listener recompute isCESoP from the
		    		// selected connection type before using it.
		    		isCESoP = true;
		    	}
	    	}
	    	
	        connType = new CZFWComboBox(ht);
	        pweTypeAttribute = new CZFWComboBoxAttribute(new ZInteger("connectionType"),
				connType, getPanelName(), getString("ConnectionType"),
				4);        
	        addAttribute(pweTypeAttribute);
	
	        // Changing the type switches the bitset panel and which payload field is visible.
	        connType.addActionListener(new TypeComboBoxActionListener());
        }

        CZFWNumericTextField ntf = new CZFWNumericTextField(15);        
        CZFWIPTextField ipField = new CZFWIPTextField();

        CZFWIPAddressAttribute ipta = new CZFWIPAddressAttribute(new ZIPAddress
        							("bundleLocalIpAddr"), ipField,
            						getPanelName(), getString("LocalIP"),
            						3);
        addAttribute(ipta);
        
        ntf = new CZFWNumericTextField(15);
        CZFWTextAttribute ta = new CZFWTextAttribute
          (new ZInteger("stdInboundLabel"), ntf,
           getPanelName(), getString("InboundLabel"),
           3);
        addAttribute(ta);
        
        ipField = new CZFWIPTextField();
        ipta = new CZFWIPAddressAttribute(new ZIPAddress
        							("stdPeerIPAddress"), ipField,
           							getPanelName(), getString("PeerIP"),
           							3);
        addAttribute(ipta);        

        String destUdpRange;
        
        // Older cards get a different label for the same stdOutboundLabel attribute.
        if(!isDeviceLessThan_1_16_3)
        	destUdpRange = getString("OutboundLabel");
        else
        	destUdpRange = getString("OldOutboundLabel");
        
        ntf = new CZFWNumericTextField(15);
        ta = new CZFWTextAttribute(new ZInteger("stdOutboundLabel"), ntf,
        		getPanelName(), destUdpRange, 3);
        addAttribute(ta);

        CZFWTextField tf = new CZFWTextField(20, 32);
        CZFWTextAttribute tfa = new CZFWTextAttribute
          (new ZString("stdDescription"), tf,
           getPanelName(), getString("Description"));
        addAttribute(tfa);
        
        ht = new Hashtable();
        ht.put(new Integer(1), getString("Up"));
        ht.put(new Integer(2), getString("Down"));
        ht.put(new Integer(3), getString("Testing"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute
          (new ZInteger("stdAdminStatus"), cb,
           getPanelName(), getString("AdminStatus"), 3);
        addAttribute(cba);
        
        ht = new Hashtable();
        ht.put(new Integer(1), getString("AllOnes"));
        ht.put(new Integer(2), getString("ImplementationSpecific"));
        ht.put(new Integer(3), getString("Filler"));

        cb = new CZFWComboBox(ht);
        cba = new CZFWComboBoxAttribute(new ZInteger
          ("tdmPktReplacePolicy"), cb,
           getPanelName(), getString("PacketReplacePolicy"), 4);
        addAttribute(cba);

        ntf = new CZFWNumericTextField(15);
        ta = new CZFWTextAttribute(new ZInteger
          ("tdmPktFillPattern"), ntf, getPanelName(),
          getString("PacketFillPattern"), 4);
        addAttribute(ta);
        
        ntf = new CZFWNumericTextField(15);
        ta = new CZFWTextAttribute
          (new ZInteger("bundleTos"), ntf, getPanelName(),
           getString("BundleTos"), 3);
        addAttribute(ta);

        // connName is blank if the device is older than 1.16.3 or no PWE entry exists yet
        if(!connName.equals("SAToP") && isE1 && !isDeviceLessThan_1_16_3) {	
        	ht = new Hashtable();
	        ht.put(new Integer(1), getString("Disabled"));
	        ht.put(new Integer(2), getString("LineTermination"));
	        ht.put(new Integer(3), getString("NetworkTermination"));
	        cb = new CZFWComboBox(ht);
	        
	        // isdnMode stays null when this block is skipped, so the type listener null-checks it.
	        isdnMode = new CZFWComboBoxAttribute
	          (new ZInteger("bundleIsdnMode"), cb,
	           getPanelName(), getString("BundleIsdnMode"), 4);
	        addAttribute(isdnMode);
        }
        
        // The checkbox reports true or false; the listener attached below copies its state into
        // autoCalculate, which gates all three recalculation listeners.
        CZFWCheckBox chb = new CZFWCheckBox("true",
                "false",
                getString("AutoCalculate"),
                "NoAutoCalculate");
                CZFWCheckBoxAttribute chba =
                new CZFWCheckBoxAttribute(new ZBoolean("AutoCalculate"),
                        chb,
                        getPanelName(),
                "");
           chb.addAttributeChangeListener(
                new AppendDefaultAttrChangeListener(chb));
           // Starts checked, in line with the autoCalculate field's initial true.
           chb.setValueAsSelected("true");
           // The attribute label is cleared so only the checkbox's own text shows.
           chba.getAttributeLabel().setText("");
           addAttribute(chba);
        
        ntf = new CZFWNumericTextField(15);
        ta = new CZFWTextAttribute(new ZInteger
          ("packetDelayVariation"), ntf, getPanelName(),
          getString("PacketDelayVariation"), 3);
        addAttribute(ta);
        // Editing the delay variation recomputes the jitter buffer depth while auto-calculate is
        // on.
        ntf.addClonedListener(new PdvTextChangeListener());
        
        ntf = new CZFWNumericTextField(15);
        // cePayTa and payTa both bind tdmPayloadSize; TypeComboBoxActionListener shows cePayTa for
        // key 2 and payTa for keys 1 and 3.
        cePayTa = new CZFWTextAttribute(new ZInteger
          ("tdmPayloadSize"), ntf, getPanelName(),
          getString("CePayloadSize"), 3);
        addAttribute(cePayTa); 
        ntf.addClonedListener(new PayloadTextChangeListener());
        
        ntf = new CZFWNumericTextField(15);
        payTa = new CZFWTextAttribute(new ZInteger
          ("tdmPayloadSize"), ntf, getPanelName(),
          getString("PayloadSize"), 3);
        addAttribute(payTa); 
        // Hidden at first, so the CESoP payload field is the one shown until a type is chosen.
        payTa.setVisible(false);
        
        // ntf now refers to payTa's field, so that payload field also gets the auto-calculate
        // listener.
        ntf.addClonedListener(new PayloadTextChangeListener());
        
        ntf = new CZFWNumericTextField(15);
        ta = new CZFWTextAttribute(new ZInteger
          ("tdmJitterBufferDepth"), ntf, getPanelName(),
          getString("JitterBufferDepth"), 3);
        addAttribute(ta);

        // This listener works the other way, deriving payload size from jitter depth, so it
        // inverts the formulas of the other two.
        ntf.addClonedListener(new JitterTextChangeListener());
    }
    
    /**
     * Keeps the shared autoCalculate flag in step with the checkbox on each attribute change.
     */
    private class AppendDefaultAttrChangeListener
        implements PropertyChangeListener {
        private CZFWCheckBox chb;
        public AppendDefaultAttrChangeListener(CZFWCheckBox chb) {
            this.chb = chb;
        }
        public void propertyChange(PropertyChangeEvent e) {
           if(chb.isSelected())
              autoCalculate = true;
           else
              autoCalculate = false;
        }
     }

	/**
	 * Copies the parent interface's ifIndex into the config data so the entry refers to that
	 * interface; a null object is ignored.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) {
		if( dataObject == null)
			return;
		CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();
		
		((CSPweStdConfigData)dataObject).setIfIndex(phyData.getIfIndex().getCurrentValue());
	}
	
    /**
     * Adds to the base checks: source and destination UDP port ranges and, for CESoP, that the
     * payload size divides evenly by the count of selected DS0 bits. Each failure adds a message,
     * and every check still runs so all errors are listed.
     */
    public boolean validateAttrs() {
        
        boolean valid = super.validateAttrs();
        
        CZFWBaseAttribute sourceUDP = getAttribute("stdInboundLabel");		
		CZFWBaseAttribute destUDP = getAttribute("stdOutboundLabel");
        ZInteger payload = (ZInteger)(getAttribute("tdmPayloadSize").getType());

        CZSPweStdConfigDialog parentPweStdConfigDialog =
          (CZSPweStdConfigDialog)getContainer();

        CSPweStdConfigData pscData = (CSPweStdConfigData)
          (parentPweStdConfigDialog.getPweStdConfigBitsetPanel().getDataObject());
        
        String bitsetValue = pscData.getBundleDs0Bundle().getCurrentValueAsString();
        // For example, a bitset string with four '1' characters gives 4.
        int numberOfBitsSelected = countNumberOfOnes(bitsetValue);
        
        // parseInt throws on an empty or non-numeric field; such a value is treated as out of range.
        int sourceUDPValue;
        int destUDPValue;
        try {
            sourceUDPValue = Integer.parseInt(sourceUDP.getValue());
        } catch (NumberFormatException ex) {
            sourceUDPValue = -1;
        }
        try {
            destUDPValue = Integer.parseInt(destUDP.getValue());
        } catch (NumberFormatException ex) {
            destUDPValue = -1;
        }
        double payloadValue = payload.getCurrentValue();

		// Defaults to 1 when there is no connectionType attribute, as on older cards, so isCESoP
		// becomes false there.
		int pweConnTypeValue = 1;

		CZFWBaseAttribute connTypeAttr = getAttribute("connectionType");
		if (connTypeAttr  != null) {
			ZInteger pweConnType = (ZInteger)(connTypeAttr.getType());
			pweConnTypeValue = pweConnType.getCurrentValue();
		}
		
		isCESoP = (2 == pweConnTypeValue);
		
		// The source port must be exactly 2142 or within 56251 to 60100 inclusive; the -1 from a
		// bad field fails this test.
		if(!(sourceUDPValue == 2142 || (sourceUDPValue >= 56251 && sourceUDPValue <= 60100))) {

			valid = false;
			addErrorToList(getString("Invalid_Source_UDP"));
		}

		// The destination port must be 2142 or within 49152 to 65535 inclusive.
		if(!(destUDPValue == 2142 || (destUDPValue >= 49152 && destUDPValue <= 65535))) {
			valid = false;
			addErrorToList(getString("Invalid_Dest_UDP"));
		}

		// With no bits selected, the double remainder by zero is NaN, which is not equal to 0, so
		// CESoP with an empty bundle is reported invalid; payload 12 with 8 bits also fails
		// because 12 % 8 is 4.
		if( isCESoP && (payloadValue % numberOfBitsSelected != 0)) {
			valid = false;
			addErrorToList(getString("Invalid_Value"));	
		}

        return valid;
    }
    
    /**
     * Runs the base handling first, then recomputes isCESoP from the connection type and, for PWE
     * config data, adjusts the request and the payload field.
     */
    public void processServerResponse(
            BaseData requestData) {

            super.processServerResponse(requestData);
    		
    		CZFWBaseAttribute connTypeAttr = getAttribute("connectionType");
    		int pweConnTypeValue = 1;	// default to SATOP type
    		if (connTypeAttr  != null) {
    			ZInteger pweConnType = (ZInteger)(connTypeAttr.getType());
    			pweConnTypeValue = pweConnType.getCurrentValue();
    		}
    		
    		isCESoP = (2 == pweConnTypeValue);
    		
    		if(requestData instanceof CSPweStdConfigData) {
    			String swVersion = CZFWVersion.getCardVersion(context.getSelection(0).getParentInstance("Device"));
    			boolean isDeviceLessThan_1_16_3 = CZFWVersion.isCardSwVersion_LessThan_1_16_3(swVersion);
    			
    			// Older cards have no connection-type combo, so the request is forced to type 1.
    			if(isDeviceLessThan_1_16_3)
    				((CSPweStdConfigData)requestData).setConnectionType(1);

    			// if CESoP selected, set tdmPayloadsize to 8
				if(isCESoP) {
					CZFWTextField componentNtf = ((CZFWTextField)
							(getAttribute("tdmPayloadSize").
									getEditableComponent()));
					componentNtf.setText("8");
				}
    		} 
    }
    
    /**
     * Recomputes jitter buffer depth from delay variation and payload size when the delay
     * variation field changes; the other CZFWComponentIfc methods are empty stubs.
     */
    private class PdvTextChangeListener implements CZFWComponentIfc {
		public Object clone() { return null; }
		public Object sameComponentClone() { return null; }
		public void addClonedListener(CZFWComponentIfc c) {}
		public void addAttributeChangeListener(PropertyChangeListener p) {}
		public void dispose() {}
		public void textChanged(String s) {

	        // With auto-calculate off, edits never change other fields.
	        if(!autoCalculate) return;
	        
	    	ZInteger pdv = (ZInteger)
	     	   (getAttribute("packetDelayVariation").getType());

	        ZInteger payload = (ZInteger)
	     	   (getAttribute("tdmPayloadSize").getType());

	        ZInteger jitter = (ZInteger)
	     	   (getAttribute("tdmJitterBufferDepth").getType());

	        double pdvValue = (double)pdv.getCurrentValue();
	        double payloadValue = (double)payload.getCurrentValue();
	        double jitterValue = (double)jitter.getCurrentValue();
	        
			int pweConnTypeValue = 1;
			
			CZFWBaseAttribute connTypeAttr = getAttribute("connectionType");
			if (connTypeAttr  != null) {
				ZInteger pweConnType = (ZInteger)(connTypeAttr.getType());
				pweConnTypeValue = pweConnType.getCurrentValue();
			}
			
			// isCESoP and numOfChans are recomputed on each call because the type or the bitset
			// may have changed since the last one.
			isCESoP = (2 == pweConnTypeValue);

			CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();
	    	
	    	// Non-E1 types reset numOfChans to the default of 24 before any CESoP pass.
	    	if(phyData.getTypeAsString().equals("E1_Physical"))
	    		numOfChans = 32;
	    	else
	    		numOfChans = 24;
			
			// For CESoP the channel count becomes the number of selected DS0 bits, but only if
			// that number divides the interface's channel count: 8 of 32 gives 8, while 5 of 24 is
			// rejected.
			if(isCESoP) { 
			 
				CZSPweStdConfigDialog parentPweStdConfigDialog =
		          (CZSPweStdConfigDialog)getContainer();
				
		        CSPweStdConfigData pscData = (CSPweStdConfigData)
		          (parentPweStdConfigDialog.getPweStdConfigBitsetPanel().getDataObject());

		        String bitsetValue = pscData.getBundleDs0Bundle().getCurrentValueAsString();
		        int numberOfBitsSelected = countNumberOfOnes(bitsetValue);

		        if(numberOfBitsSelected != 0 && numOfChans % numberOfBitsSelected == 0)
		        	numOfChans = numberOfBitsSelected;
		        else {
			         // A changed value with an unusable bit count shows an error and leaves jitter
			         // alone; an unchanged one records its current value as the old value and
			         // stops.
			         if(pdv.hasChanged()) {
			        	 String warningStr = "Dividable number of channels must be selected for PWE TDM Jitter Buffer Width computations.";
			        	 CZFWOptionDialog.showError(parentPweStdConfigDialog, warningStr);
			        	 return;
	
			         } else  {
			        	 pdv.setOldValue(pdv.getCurrentValue());
			        	 return;
			         }
		        }		        
			}
	        
	        if(pdv.hasChanged()) {

	        	// Time per packet from payload and channel count; for example, payload 192 on 24
	        	// channels gives 192*125/24 = 1000.
	        	double pctValue = (payloadValue*125)/(double)numOfChans;
	        	
	        	// A zero payload leaves the jitter field unchanged.
	        	if(payloadValue != 0) { // 0*anything is 0 and not changed
	        		if(pdvValue != 0) {
	        			// Newer cards add half the packet time, so pdv 500 with the 1000 above
	        			// gives 1000; older cards use the Ethernet overhead constant instead of
	        			// the channel count.
	        			if(isDeviceLessThan_1_16_3)
	        				jitterValue = pdvValue + (PWE_CALC_ENET_OHEAD + payloadValue) * 5 / 1.544;
	        			else
	        				jitterValue = pdvValue + pctValue/2;
	        			
			    		CZFWTextField componentNtf = ((CZFWTextField)
			    				(getAttribute("tdmJitterBufferDepth").
			    						getEditableComponent()));
			    		componentNtf.setText(Long.toString(Math.round(jitterValue)));
			    		// Records -1 as the old delay variation after writing the jitter field.
			    		pdv.setOldValue(-1);
	        		}
	        		else { // pdvValue == 0
			    		if(isDeviceLessThan_1_16_3)
			    			jitterValue = 50.0 * (PWE_CALC_ENET_OHEAD + payloadValue);
			    		else {
			    			// With zero delay variation, newer cards use a fixed base plus half
			    			// the packet time plus K times payload: payload 192 on 24 channels
			    			// gives 1260.8 + 500 + 153.6 = 1914.4, written as 1914.
			    			jitterValue = 1260.8000000000002;
			    			jitterValue += pctValue/2;
			    			jitterValue += (K * payloadValue);
			    		}
			    		CZFWTextField componentNtf = ((CZFWTextField)
			    				(getAttribute("tdmJitterBufferDepth").
			    						getEditableComponent()));
			    		componentNtf.setText(Long.toString(Math.round(jitterValue)));
			    		pdv.setOldValue(-1);
	        		}
		    	} 
	        }
		}
		public void setReadOnly(boolean b) {}
		public boolean isReadOnly() { return false; }
    }
    
    /**
     * Recomputes jitter buffer depth when the payload size changes, with the same formulas as the
     * delay-variation listener but gated on payload.hasChanged.
     */
    private class PayloadTextChangeListener implements CZFWComponentIfc{
		public Object clone() { return null; }
	   	public Object sameComponentClone() { return null; }
		public void addClonedListener(CZFWComponentIfc c) {}
		public void addAttributeChangeListener(PropertyChangeListener p) {}
		public void dispose() {}
		public void textChanged(String s) {

			if(!autoCalculate) return;
	        
	    	ZInteger pdv = (ZInteger)
	     	   (getAttribute("packetDelayVariation").getType());

	        ZInteger payload = (ZInteger)
	     	   (getAttribute("tdmPayloadSize").getType());

	        ZInteger jitter = (ZInteger)
	     	   (getAttribute("tdmJitterBufferDepth").getType());

	        double pdvValue = (double)pdv.getCurrentValue();
	        double payloadValue = (double)payload.getCurrentValue();
	        double jitterValue = (double)jitter.getCurrentValue();

	        CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();
	    	
	    	if(phyData.getTypeAsString().equals("E1_Physical"))
	    		numOfChans = 32;
	    	else
	    		numOfChans = 24;
		    	
			int pweConnTypeValue = 1;
			
			CZFWBaseAttribute connTypeAttr = getAttribute("connectionType");
			if (connTypeAttr  != null) {
				ZInteger pweConnType = (ZInteger)(connTypeAttr.getType());
				pweConnTypeValue = pweConnType.getCurrentValue();
			}
			
			isCESoP = (2 == pweConnTypeValue);

			if(isCESoP) { 
			 
				CZSPweStdConfigDialog parentPweStdConfigDialog =
		          (CZSPweStdConfigDialog)getContainer();
				
		        CSPweStdConfigData pscData = (CSPweStdConfigData)
		          (parentPweStdConfigDialog.getPweStdConfigBitsetPanel().getDataObject());
		        
		        String bitsetValue = pscData.getBundleDs0Bundle().getCurrentValueAsString();
		        int numberOfBitsSelected = countNumberOfOnes(bitsetValue);

		        if(numberOfBitsSelected != 0 && numOfChans % numberOfBitsSelected == 0)
		        	numOfChans = numberOfBitsSelected;
		        else {
			         if(payload.hasChanged()) {
			        	 String warningStr = "Dividable number of channels must be selected for PWE TDM Jitter Buffer Width computations.";
			        	 CZFWOptionDialog.showError(parentPweStdConfigDialog, warningStr);
			        	 return;
	
			         } else  {
			        	 payload.setOldValue(payload.getCurrentValue());
			        	 return;
			         }
		        }		        
			}
			
			// numOfChans is at least 1 here, because CESoP with zero selected bits has already
			// returned.
			double pctValue = (payloadValue*125)/(double)numOfChans;
			
			// A zero payload returns without touching jitter in both branches.
			if(pdvValue == 0.0) {
	    		if(payloadValue == 0)
	    			return;
	    		if(payload.hasChanged()) {
	    			if(isDeviceLessThan_1_16_3)
	    				jitterValue = 50.0 * (PWE_CALC_ENET_OHEAD + payloadValue);
	    			else {
		    			jitterValue = 1260.8000000000002;
		    			jitterValue += pctValue/2;
		    			jitterValue += (K * payloadValue);
	    			}
	    			
	    			CZFWTextField componentNtf = ((CZFWTextField)
		    				(getAttribute("tdmJitterBufferDepth").
		    						getEditableComponent()));
			    		componentNtf.setText(Long.toString(Math.round(jitterValue)));
			    		payload.setOldValue(-1);
	    		}
	    	}
	    	else {
	    		if(payloadValue == 0)
	    			return;
	    		if(payload.hasChanged()) {
	    			if(isDeviceLessThan_1_16_3)
	    				jitterValue = pdvValue + (PWE_CALC_ENET_OHEAD + payloadValue) * 5 / 1.544;
	        		else 
	        			jitterValue = pdvValue + pctValue/2;
	    			
	    			CZFWTextField componentNtf = ((CZFWTextField)
		    				(getAttribute("tdmJitterBufferDepth").
		    						getEditableComponent()));
			    		componentNtf.setText(Long.toString(Math.round(jitterValue)));
			    		payload.setOldValue(-1);
	    		}
	    	}
		}
		public void setReadOnly(boolean b) {}
		public boolean isReadOnly() { return false; }
    }
     
    /**
     * Inverse of the other two listeners: derives payload size from jitter buffer depth and delay
     * variation, and writes it into the tdmPayloadSize field.
     */
    private class JitterTextChangeListener implements CZFWComponentIfc {
		public Object clone() { return null; }
		public Object sameComponentClone() { return null; }
		public void addClonedListener(CZFWComponentIfc c) {}
		public void addAttributeChangeListener(PropertyChangeListener p) {}
		public void dispose() {}
		public void textChanged(String s) {

			if(!autoCalculate) return;
	        
	    	ZInteger pdv = (ZInteger)
	     	   (getAttribute("packetDelayVariation").getType());

	        ZInteger payload = (ZInteger)
	     	   (getAttribute("tdmPayloadSize").getType());

	        ZInteger jitter = (ZInteger)
	     	   (getAttribute("tdmJitterBufferDepth").getType());

	        double pdvValue = (double)pdv.getCurrentValue();
	        double payloadValue = (double)payload.getCurrentValue();
	        double jitterValue = (double)jitter.getCurrentValue();
	        
			int pweConnTypeValue = 1;
			
			CZFWBaseAttribute connTypeAttr = getAttribute("connectionType");
			if (connTypeAttr  != null) {
				ZInteger pweConnType = (ZInteger)(connTypeAttr.getType());
				pweConnTypeValue = pweConnType.getCurrentValue();
			}
			
			isCESoP = (2 == pweConnTypeValue);

	        CSPhysicalData phyData = (CSPhysicalData)getContainer().getParentObject().getData();
	    	
	    	if(phyData.getTypeAsString().equals("E1_Physical"))
	    		numOfChans = 32;
	    	else
	    		numOfChans = 24;

			if(isCESoP) { 
			 
				CZSPweStdConfigDialog parentPweStdConfigDialog =
		          (CZSPweStdConfigDialog)getContainer();
				
		        CSPweStdConfigData pscData = (CSPweStdConfigData)
		          (parentPweStdConfigDialog.getPweStdConfigBitsetPanel().getDataObject());
		        
		        String bitsetValue = pscData.getBundleDs0Bundle().getCurrentValueAsString();
		        int numberOfBitsSelected = countNumberOfOnes(bitsetValue);

		        if(numberOfBitsSelected != 0 && numOfChans % numberOfBitsSelected == 0)
		        	numOfChans = numberOfBitsSelected;
		        else {
			         // Unlike the other listeners, this message names the payload computation,
			         // since the payload is the value being derived.
			         if(jitter.hasChanged()) {
			        	 String warningStr = "Dividable number of channels must be selected for PWE TDM Payload computations.";
			        	 CZFWOptionDialog.showError(parentPweStdConfigDialog, warningStr);
			        	 return;
	
			         } else  {
			        	 jitter.setOldValue(jitter.getCurrentValue());
			        	 return;
			         }
		        }		        
			}

    		if(pdvValue == 0.0) {
    			if(jitterValue == 0) 
					return;
    			if(jitter.hasChanged()) {
    				if(isDeviceLessThan_1_16_3)
    					payloadValue = jitterValue/50.0 - PWE_CALC_ENET_OHEAD;	
    				else {
    					// Solves the zero-delay formula for payload: jitter 1914 on 24 channels
    					// gives (19140 - 12608)/(625/24 + 8), about 191.9, written as 192.
    					payloadValue = (10*jitterValue) - 12608;
    					payloadValue = payloadValue/(625.0/numOfChans + 8.0);
    				}
    				
    				CZFWTextField componentNtf = ((CZFWTextField)
		    				(getAttribute("tdmPayloadSize").
		    						getEditableComponent()));
			    		componentNtf.setText(Long.toString(Math.round(payloadValue)));
			    		jitter.setOldValue(-1);
    			}
    	    } else {
    	    	if(jitterValue == 0) 
					return;
    	    	if(jitter.hasChanged()) {    	    	
    	    		if(isDeviceLessThan_1_16_3)
    	    			payloadValue = (jitterValue - pdvValue) * 1.544/5.0 - PWE_CALC_ENET_OHEAD;	
    	    		else {
    	    			// Solves jitter = pdv + pct/2 for payload: jitter 1000 and pdv 500 give
    	    			// pct 1000 and payload 1000*24/125 = 192.
    	    			double pctValue = 2*(jitterValue - pdvValue);
    	    			payloadValue = pctValue * numOfChans / (double)125;
    	    		}
    	    		
    	    		CZFWTextField componentNtf = ((CZFWTextField)
		    				(getAttribute("tdmPayloadSize").
		    						getEditableComponent()));
			    		componentNtf.setText(Long.toString(Math.round(payloadValue)));
			    		jitter.setOldValue(-1);
    	    	}
    	     }
		}
	    public void setReadOnly(boolean b) {}
	    public boolean isReadOnly() { return false; }
    }

    /**
     * Counts '1' characters in the bitset string and ignores any others; null or empty gives 0,
     * and 1101 gives 3.
     */
    private int countNumberOfOnes(String bitsetValue) {
    	
    	if(bitsetValue == null || bitsetValue.length() == 0)
    		return 0;
    	
    	int count = 0;
    	
    	for(int i = 0; i < bitsetValue.length(); i++) {
    		if(bitsetValue.charAt(i) == '1')
    			count++;
    	}
    	
    	return count;
    }
    
    /**
     * Switches the bundle bitset and the visible payload field for the chosen type: 1 clears and
     * locks the bitset, 3 sets all 32 bits and locks it, and any other value unlocks it for manual
     * selection.
     */
    private class TypeComboBoxActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {

        	// The selected value is the combo key as text; parseInt throws if it is not numeric.
        	int pweConnType = Integer.parseInt(connType.getSelectedValue());
        	        	
            CZSPweStdConfigDialog parentPweStdConfigDialog =
              (CZSPweStdConfigDialog)getContainer();
            
            CZSPweStdConfigBitsetPanel bitsetPanel = 
            					parentPweStdConfigDialog.getPweStdConfigBitsetPanel();
            
            CSPweStdConfigData pscData = (CSPweStdConfigData)
            								(bitsetPanel.getDataObject());
            
            // Without a bitset data object nothing is changed.
            if(pscData == null)
            	return;
            
            if(pweConnType == 1) {
            	                            
	            // clear the bundle bitset
	            pscData.setBundleDs0Bundle(""); 
	            // next, set the whole panel to read-only - don't allow user to make change 
	            bitsetPanel.setReadOnly(true);
	            
	            payTa.setVisible(true);
	            
	            if(isdnMode != null)
	            	isdnMode.setVisible(false);
	            if(cePayTa != null)
	            	cePayTa.setVisible(false);

            } else if (pweConnType == 3) {
            	
            	// All 32 DS0 bits are set, so type 3 always uses the full bundle.
            	pscData.setBundleDs0Bundle("11111111111111111111111111111111"); 
            	bitsetPanel.setReadOnly(true);
            	
            	bitsetPanel.selectAllBits(true);
            	
            	payTa.setVisible(true);
            	if(isdnMode != null)
            		isdnMode.setVisible(true);
            	if(cePayTa != null)
        	        cePayTa.setVisible(false);
            	
            } else  {
            	// Type 2 leaves the bundle empty and editable so the user picks channels;
            	// validateAttrs then checks the payload against that count.
            	bitsetPanel.setReadOnly(false);
            	pscData.setBundleDs0Bundle(""); 
            	bitsetPanel.selectAllBits(false);
            	
            	cePayTa.setVisible(true);
            	if(isdnMode != null)
            		isdnMode.setVisible(true);
            	
            	if(payTa != null)
            		payTa.setVisible(false);
           }
        }
    }
    
	/**
	 * Checkbox attributes are always accepted, whatever the base rule; all others go to the
	 * superclass.
	 */
	@Override
	public boolean addToAttributeListIfApplicable(CZFWBaseAttribute attr) {
		if(attr instanceof CZFWCheckBoxAttribute)
			return true;
		else 
			return super.addToAttributeListIfApplicable(attr);
	}    
    
    /**
     * Channel count used by the formulas; each text listener rewrites it to 24, 32 or the selected
     * bit count.
     */
    private int numOfChans = 24;
    /**
     * Shared flag, recomputed from the connection type before each use in validation, the server
     * response and the listeners.
     */
    private boolean isCESoP = false;
    /**
     * Fixed overhead that the older-card jitter formulas add to payload and their inverses
     * subtract.
     */
    private final double PWE_CALC_ENET_OHEAD = 58.0;
    /**
     * Payload multiplier in the newer-card zero-delay jitter formula; the inverse folds it into
     * the 8 of 625/numOfChans + 8.
     */
    private final double K = 0.8;

    CZFWComboBoxAttribute isdnMode;
    CZFWTextAttribute cePayTa;
    CZFWTextAttribute payTa;
    /**
     * Set in addAttributes; processServerResponse uses its own local copy of this check.
     */
    private boolean isDeviceLessThan_1_16_3;
    /**
     * Mirrors the AutoCalculate checkbox; true by default, so recalculation is on until the box is
     * unchecked.
     */
    private boolean autoCalculate = true;
}
