/*
 * Lays out the titled voice connection panel in GridBag rows. Row 0 holds an optional range-choice
 * radio group, row 1 the admin status combo, row 2 the AAL2 endpoint panel beside the given
 * endpoint panel, and row 3 a Details button. The cidOrElcp argument picks the CID or ELCP variant
 * of the AAL2 panel, and that panel is registered with the parent streamline dialog. When a range
 * choice is shown, its listener switches which of the two side panels accepts an endpoint range.
 * setEnabled passes the flag on to the child panels, and the Details button forwards to the
 * dialog's detailsRequest.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.CZStreamlineVoiceBaseDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZVoiceConnectionInfoPanel extends CZConfigPanel implements
        ActionListener {

    private CZFWContext context;

    private CZConfigPanel endpoint;

    /**
     * The container's parent dialog, cast to the streamline base dialog; any other dialog type
     * throws ClassCastException here.
     */
    private CZStreamlineVoiceBaseDialog dlg;
	private CZAAL2EndpointPanel aal2;
	
    private CZFWComboBoxAttribute 	adminStatuscba;
    private CZFWLabel				adminLabel;
	
    private CZFWRadioButtonGroup	range;
    
    /**
     * Compared only against AAL2_CID, so any other value, such as AAL2_ELCP (2), takes the ELCP
     * branches.
     */
    private int cidOrElcp; 

    public CZVoiceConnectionInfoPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context, CZConfigPanel endpoint,
            int cidOrElcp) {
        super("VoiceConnectionInfo", "properties.streamlineVoice", applicability, op,
                container, context);
        
        this.cidOrElcp = cidOrElcp;
        
        TitledBorder titleBorder = new TitledBorder(LineBorder
                .createGrayLineBorder(), getString("VoiceConnectionInfo"));

        this.context = context;
        this.endpoint = endpoint;

        this.dlg = (CZStreamlineVoiceBaseDialog) container.getParentDialog();

        this.setBorder(titleBorder);

        // Must run after cidOrElcp, endpoint and dlg are assigned, because addTheAttributes and
        // handleRangeSelection read all three.
        addTheAttributes();
    }

    /**
     * The only action source registered is the Details button, so every event leads to a details
     * request on the dialog.
     */
    public void actionPerformed(ActionEvent evt) {
        dlg.detailsRequest();
    }

    /**
     * Relies on aal2, adminStatuscba and adminLabel having been built by addTheAttributes, because
     * they are null before that. The flag reaches the AAL2 panel, the endpoint panel, the admin
     * combo and its label, and then this panel itself.
     */
    public void setEnabled(boolean enabled){
		aal2.setEnabled(enabled);		
		endpoint.setEnabled(enabled);
		adminStatuscba.setEnabled(enabled);
		adminLabel.setEnabled(enabled);
    	super.setEnabled(enabled);
    }

    protected void addAttributes() {
    }

    protected void addTheAttributes() {

        GridBagConstraints gbc = new GridBagConstraints();

        CSSubscriberPortData subPort = new CSSubscriberPortData();
        subPort.getHandle().getTypeAsString();

        // One GridBagConstraints is reused for every row. Only gridx, gridy and anchor change
        // between adds, so the insets of 5,10,5,5 apply to every component.
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5,10,5,5);

        boolean rangeChoices = false;
        
        // Only V5.2 user port and GR-303 CRV endpoint panels get a range choice in row 0. The
        // rangeChoices flag later stops the endpoint panel's minimum size from being set.
        if ((endpoint instanceof CZV52UserPortPanel) ||
        	(endpoint instanceof CZGR303CrvPanel)){
        	
        	handleRangeSelection(gbc);
 
        	rangeChoices = true;
        }
	    // auto create or use existing
	    Hashtable ht = new Hashtable();
	    ht.put(new Integer(2), getString("UseExisting"));
	    ht.put(new Integer(1), getString("AutoCreate"));
	    CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht, CZFWRadioButtonGroup.Y_AXIS);
	    CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
	            new ZInteger("autoCreation"), rb, getPanelName(),
	            "");
	    rba.setZMSObjectType("BulkSubVoiceConn");
	
	    // admin status
	    ht = new Hashtable();
	    // Same key scheme as the other admin combo: 1 means Enable and 2 means Disable.
	    ht.put(new Integer(2), getString("Disable"));
	    ht.put(new Integer(1), getString("Enable"));
	    CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
	    adminStatuscba = new CZFWComboBoxAttribute(
	            new ZInteger("adminStatus"), adminStatusCb, getPanelName(),
	            getString("AdminStatus"));
	    adminStatuscba.setZMSObjectType("BulkSubVoiceConn");

	    JPanel admin = new JPanel();
	    CZFWAttributeLayout layout = new CZFWAttributeLayout(admin);
	    admin.setLayout(layout);
	    
	    adminLabel = new CZFWLabel(getString("AdminStatus"),false);
        // The label and the combo's component are placed side by side in a separate admin
        // sub-panel, not in this panel's GridBag directly.
        layout.addAttribute(adminLabel, adminStatuscba.getPanelComponent());
        
	    // The combo's component is already placed in the admin sub-panel, so the attribute is only
	    // added to the attribute list.
	    addToAttributeList(adminStatuscba);

        gbc.gridx = 0;
        gbc.gridy = 1;
        add(admin, gbc);
		
	
	    // AAL2_CID (1) gives the CID panel. Any other value gives the ELCP panel, fixed at
	    // 450x250. Both are built for the parent of the context's first selection, cast to
	    // CZFWBaseDevice.
	    if (cidOrElcp == AAL2_CID){
		    aal2 = new CZCidAAL2EndpointPanel(getApplicabilityMap(),getOp(),getContainer(),
		    		(CZFWBaseDevice)context.getSelection(0).getParent());	    	
	    } else {
		    aal2 = new CZElcpAAL2EndpointPanel(getApplicabilityMap(),getOp(),getContainer(),
		    		(CZFWBaseDevice)context.getSelection(0).getParent());	    	
		    aal2.setPreferredSize(new Dimension(450,250));
		    aal2.setSize(450,250);
	    }
	    
		endpoint.setPreferredSize(new Dimension(350,300));
		
        // The dialog keeps the AAL2 panel in its internal store; getAAL2Panel returns the same
        // instance.
        dlg.addPanelToInternalStore(aal2);

        gbc.gridx=0;
        gbc.gridy=2;

        JPanel panel = new JPanel();
        // With X_AXIS the AAL2 panel sits to the left and the endpoint panel to the right.
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(aal2);
        
        // Without a range group, the endpoint panel also gets a 350x300 minimum size, matching its
        // preferred size.
        if (!rangeChoices){
	        endpoint.setMinimumSize(new Dimension(350,300));			
        }
        panel.add(endpoint);
        
        
        add(panel, gbc);

        // Add Details Button
        JButton button = new JButton(getString("DetailsButtonLabel"));
        button.addActionListener(this);

        gbc.gridy = 3;
        // The anchor becomes EAST for row 3, so the Details button is pushed to the right edge of
        // its cell.
        gbc.anchor = GridBagConstraints.EAST;
        add(button, gbc);
    }

    /**
     * Chooses the two radio labels from the endpoint type. V5.2 with CID gives V52CIDRange and
     * UserPortAddressRange, and V5.2 with ELCP gives V52ELCPRange and ElcpUserPortAddressRange.
     * The GR-303 case uses GR303CIDRange and CRVRange whatever cidOrElcp is. Value "1" stands for
     * the AAL2 side and "2" for the endpoint side, and "1" starts out selected. The group goes
     * into the caller's gbc cell at row 0.
     */
    private void handleRangeSelection(GridBagConstraints gbc){
        //	add a cid range or port range panel
        String aal2String =null;
        String endpointString =null;
        
        if (endpoint instanceof CZV52UserPortPanel){
        	if (cidOrElcp == AAL2_CID){
            	aal2String = getString("V52CIDRange");
            	endpointString = getString("UserPortAddressRange");
        	} else {
            	aal2String = getString("V52ELCPRange");
            	endpointString = getString("ElcpUserPortAddressRange");        		
        	}
        } else {
        	aal2String = getString("GR303CIDRange");
        	endpointString = getString("CRVRange");        	
        }
        	
        CZFWHashtable h = new CZFWHashtable();
        h.put(new Integer(1),aal2String);
        h.put(new Integer(2),endpointString);
        range = new CZFWRadioButtonGroup(h,CZFWRadioButtonGroup.Y_AXIS);
        range.setBorder(new EmptyBorder(0,0,0,0));
        range.setValueAsSelected("1");
        range.addAttributeChangeListener(new cidRangeListener());
        add(range, gbc);
    }

    
	/**
	 * Selecting "1" lets the AAL2 panel take a range and stops the endpoint panel from taking one;
	 * any other value reverses both. The endpoint must implement CZEndpointRange or the cast
	 * fails.
	 */
	private class cidRangeListener implements PropertyChangeListener{

		
        public void propertyChange(PropertyChangeEvent event) {
        
            if (range.getSelectedValue().equals("1")){
                // range applies to the AAL2 side
                aal2.allowEndpointRange(true);
                ((CZEndpointRange)endpoint).allowEndpointRange(false);
                
            } else {
                aal2.allowEndpointRange(false);
                ((CZEndpointRange)endpoint).allowEndpointRange(true);
            }
        }
	    
	}
	
    public CZAAL2EndpointPanel getAAL2Panel(){
    	return aal2;
    }
    
    /**
     * Public static but not final, so code elsewhere could reassign them, and the == test in this
     * class would follow the new value.
     */
    public static int AAL2_CID = 1;
    public static int AAL2_ELCP = 2;
}
