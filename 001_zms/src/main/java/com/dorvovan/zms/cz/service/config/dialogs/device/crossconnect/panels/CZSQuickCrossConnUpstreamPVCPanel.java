/*
 * Builds the upstream side of a quick cross connect as a card panel: the first card picks a
 * physical port with vpi, auto-increment flag and start vci, and outside template mode a second
 * card picks an existing PVC. Selecting a port in the tree notifies this panel, which reads the
 * port map held by the container under "AtmPortMap" to fill the vpi combo and show the valid vci
 * range for the first vpi. Changing the vpi refreshes that range. autoGeneratePVCs switches cards
 * and sets pickPhysical, which decides how validateAttrs checks input and what
 * setSpecialAttributeValues writes into the bulk cross-connect data. In template mode vpi is typed
 * as a number and a traffic descriptor panel is added below.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSTrafficDescriptorPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for selecting the upstream physical port (with vpi/vci) or an existing upstream PVC.
 */
@SuppressWarnings("serial")
public class CZSQuickCrossConnUpstreamPVCPanel extends CZConfigPanel implements CZFWNotifyListener {



	@SuppressWarnings("unchecked")
	public CZSQuickCrossConnUpstreamPVCPanel( String panelNameKey, String resources, 
			Map applicability, int op, 
			CZFWPanelContainer container, CZFWContext context, 
			CZSQuickCrossConnDownstreamPVCPanel downStream) {		

		// downStream is only passed on to the traffic descriptor panel that is built in template
		// mode.
		super( panelNameKey, resources, applicability, op, container, context);
		
		downStreamPVC = downStream;

		// The device is taken from the parent object only when that object is a device.
		if( device == null && context.getParentObject() instanceof CZFWBaseDevice ) {
			device = (CZFWBaseDevice)context.getParentObject();
		}

		titleBorder = new TitledBorder( LineBorder.createGrayLineBorder(),
		                                getString("SelectPrimaryPhysical") );
		setBorder( titleBorder );

		// selectPVCPanel has to exist before addAttrs runs, because addAttrs adds it as the "PVC"
		// card.
		if( ! isTemplate() ) {
			// our panel for the pvc selection card
			selectPVCPanel = new CZSQuickCrossConnSelectPVCPanel(panelNameKey, 
					resources, 
					applicability,
					op,
					container,
					context
			);
		} else {
			// template - no pvc selection
			setPreferredSize( new Dimension(550, 190));
		}


		// add our attributes
		addAttrs();

		return;
	}


	// updates the vpi/vci values once the panel has been added
	public void processPostAdd() {

		// phyData is set only by notify, so nothing is updated until a port has been selected.
		if( phyData != null ) {
			updateVpiVci( phyData );
		}
	}


	public void notify( Object obj ) {

		// Expects a CZFWBaseObject whose data is CSPhysicalData; the selection is kept so
		// processPostAdd can reapply it later.
		phyData = (CSPhysicalData)((CZFWBaseObject)obj).getData();

		// update our vpi/vci's
		updateVpiVci( phyData );

		return;
	}



	private void updateVpiVci( CSPhysicalData phyData ) {

		CSAtmPortMapData portMap = (CSAtmPortMapData)
			getContainer().getDataForKey( "AtmPortMap" );      

		// update vpi's
		long lgkey = phyData.getLineGroupKey().getCurrentValue();
		// The range string is parsed into Integer values. For example, a parsed list of 0, 1, 2
		// maps each value to its string, so the combo offers "0", "1" and "2", starts on "0", and
		// firstVpi is 0.
		String vpiRange = portMap.getValidVpiRange( lgkey, 0, 2 );
		int firstVpi = 0;
		// With a null range the combo keeps its previous map, firstVpi stays 0, and the vci range
		// is then looked up for vpi 0.
		if (vpiRange != null) {
			Vector vpis = StringRangeParser.parseRange(vpiRange);
            CZFWHashtable vpiHt = new CZFWHashtable();
            for( int i = 0; i < vpis.size(); i++ ) {
               vpiHt.put( vpis.get(i), vpis.get(i).toString() );
            }
            firstVpi = (Integer)vpis.get(0);
            vpiAttr.setMap( vpiHt );                        
            vpiAttr.setTypeValue( vpis.get(0).toString() );
		}


		// update vci's
		String vciRange = portMap.getValidVciRange( lgkey, 0, firstVpi );
		updateVciRange( vciRange );
	}
	

    protected void addAttributes(){}
    
    protected boolean initializeSize() {
		return false;
	}
	
	
	protected void addAttrs() {

		setLayout( new BorderLayout() );
		cardPanel = new JPanel();
		add( cardPanel, "Center" );
		cardPanel.setLayout( layout = new CardLayout() );
		cardPanel.add( createSelectPhysicalPanel( 3 ), "Physical" ); 
		if( ! isTemplate() ) {
			cardPanel.add( selectPVCPanel, "PVC" );
		}
		// The physical card is shown first, which matches the default of pickPhysical being true.
		layout.first( cardPanel );

		add( cardPanel, BorderLayout.CENTER );
	}    

   
    /**
     * The listener is forwarded to the port tree, so callers hear the same selections this panel
     * handles in notify.
     */
    public void addPortSelectedListener( CZFWNotifyListener listener ) {
    	port.addNotifyListener( listener );
    }


    protected JPanel createSelectPhysicalPanel( int portType ) {

       	JPanel masterPanel = new JPanel( new BorderLayout() );

       	JPanel panel = new JPanel();
       	CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
    	String panelName = getPanelName();

		//
		// port selection
		//
    	if( ! isTemplate() ) {

    		// this is a tree that lets us select atm physical ports
    		port = new CZSCrossConnPhysicalTree( getContainer(), (CZFWBaseDevice)context.getParentObject(), portType );
    		// This panel registers itself so that notify refreshes vpi and vci after each port
    		// selection.
    		port.addNotifyListener( this );

    		// Its value is the selected port; validateAttrs treats the value "0" as meaning no
    		// port is selected.
    		selectPhysical = new CZFWTreeSelectionTextAttribute( new ZInteger(""), port, 
					panelName, getString("Physical") );

			selectPhysical.getAttributeLabel().setIcon( null );
			layout.addAttribute( selectPhysical.getAttributeLabel(), port );

	        // vpi combo
	        vpiCombo = new CZFWComboBox();
	        vpiAttr = new CZFWComboBoxAttribute( new ZInteger("trunkVpi"),
	     		   										   vpiCombo,
	     		   										   panelName,
	     		   										   getString("vpi") );

	        vpiAttr.getAttributeLabel().setIcon(null);

	        layout.addAttribute( vpiAttr.getAttributeLabel(), vpiCombo );

	        // Each vpi change refreshes the displayed vci range through VpiPropertyChangeListener.
	        vpiAttr.addPropertyChangeListener( new VpiPropertyChangeListener() );

	        addToAttributeList( vpiAttr );

    	} else {

    		// template case - vpi is entered as a number
    		CZFWNumericTextField ntf = 
    			new CZFWNumericTextField( 5, 10 ); 

    		CZFWTextAttribute ta = 
                new CZFWTextAttribute( new ZInteger("trunkVpi"),
                											 ntf,
                	   										 panelName,
                	   										 getString("vpi") );

    		ta.getAttributeLabel().setIcon(null);

    		layout.addAttribute( ta.getAttributeLabel(), ntf );

    		addToAttributeList( ta );
    	}

    	// auto increment vpi
    	CZFWCheckBox cb = new CZFWCheckBox( "true", "false");
    	CZFWCheckBoxAttribute autoVpi = new CZFWCheckBoxAttribute( new ZBoolean("autoIncrementVpi"),
    			                                                   cb,
    			                                                   panelName,
    			                                                   getString("autoIncrementVpi") );
    	autoVpi.getAttributeLabel().setIcon(null);

    	layout.addAttribute( autoVpi.getAttributeLabel(), cb );
    	addToAttributeList( autoVpi );

    	// vci textfield
	    vciNtf = new CZFWNumericTextField( 5, 10 );

		vciAttr = 
     	   new CZFWTextAttribute(
     			   new ZString("trunkStartVci"),
				   vciNtf,
				   panelName,
				   getString("startVci") );

		vciAttr.getAttributeLabel().setIcon(null);
		// The vci field starts disabled and read-only; the radio group listener turns it on when
		// manual selection is chosen.
		vciNtf.setEnabled(false);
		vciNtf.setReadOnly(true);

		// new vci automatic or manual
		CZFWHashtable vciMap = new CZFWHashtable();

		autoSelVciTxt = getString("autoSelectVci");
		manSelVciTxt = getString("manualSelectVci");

		// The keys are the values of the autoSelectVci boolean. The displayed texts are what the
		// listener and validateAttrs compare against to tell automatic from manual.
		vciMap.put("true", autoSelVciTxt );
		vciMap.put("false", manSelVciTxt );

		vciGroup = new CZFWRadioButtonGroup( vciMap, CZFWRadioButtonGroup.Y_AXIS );
		vciGroup.setBorder( new EmptyBorder(0,0,0,0) );

		CZFWRadioButtonGroupAttribute vcirbg = 
				new CZFWRadioButtonGroupAttribute( new ZBoolean("autoSelectVci"),
						vciGroup, 
						panelName,
						autoSelVciTxt );

		vciSelListener = new VciAutoSelectPropertyChangeListener();
		vcirbg.addPropertyChangeListener( vciSelListener );

		layout.addComponent( vciGroup, 2);
		addToAttributeList( vcirbg );

        layout.addAttribute( vciAttr.getAttributeLabel(), vciNtf );
        addToAttributeList( vciAttr );

         // vci label
    	vciRangeLabel = new CZFWMultiLineLabel(33);

    	Font f = vciRangeLabel.getFont();
		// Uses the label's own font, one point smaller.
		vciRangeLabel.setFont( new Font(f.getFontName(), f.getStyle(), f.getSize()-1) );

	   	layout.addComponent( vciRangeLabel, 2 );

		masterPanel.add( panel, BorderLayout.CENTER );
 
    	// In template mode the traffic descriptor attributes are added to this panel's attribute
    	// list, so the panel's validation covers them too.
    	if( isTemplate() ) {
    		tdPanel = new CZSTrafficDescriptorPanel( getAttrApplicability(),
					getOp(),
					getContainer(),
					context,
					downStreamPVC );
    		masterPanel.add( tdPanel, BorderLayout.SOUTH );
    		addAttributes( tdPanel.getAttributes(), false );

    		if(this.getHandle() != null){
    			tdPanel.addToPanelObjectTypes(this.getHandle().getTypeAsString());
    		}
    	}

    	return masterPanel;		
    }


    /**
     * Server responses are also forwarded to the traffic descriptor panel when one exists.
     */
    public void processServerResponse(BaseData data) {
		super.processServerResponse(data);
		if( tdPanel != null ) {
			tdPanel.processServerResponse(data);
		}
	}
    

    @SuppressWarnings("unchecked")
	public boolean validateAttrs() {
    	
    	// valid tracks attribute validation and valid2 tracks the selection checks; both must hold
    	// for the result to be true.
    	boolean valid = true;
    	boolean valid2 = true;
    	
    	if( isTemplate() ) {
    		
    		valid = super.validateAttrs();
    		
    	} else if( ! pickPhysical ) {
    		
    		// The error list is cleared here because the loop below replaces the superclass
    		// validation.
    		clearErrorList();

        	// same as super.validateAttrs, except that the traffic descriptor attributes
    		// are skipped since they may not be present
    		
    		
    		CZFWBaseAttribute attr = null;
    		for( int i = 0; i < attributes.size(); i++ ) {
    			attr = (CZFWBaseAttribute)attributes.elementAt(i);
    			// Skips attributes with access 2 or 1, the two trunk traffic-descriptor
    			// attributes, and any attribute that is disabled.
    			if( attr.getAccess() != 2 &&
    		        attr.getAccess() != 1 &&
    		        !attr.getAttributeName().equals( "trunkRXTD" ) &&
	    		    !attr.getAttributeName().equals( "trunkTXTD" ) &&
	    		    attr.isEnabled() ) {
    				if ( ! attr.validate() ) {
    					valid = false;
    				}
    			}
    		}

    		// On the PVC card, an existing PVC must be chosen.
    		if( selectPVCPanel.getPVCData() == null ) {
    			valid2 = false;
    			addErrorToList( getString("SelectTrunkVCLError") );
    		}

    	} else {
    		
    		valid = super.validateAttrs();
    		
    		if( selectPhysical.getValue().equals("0") ) {
    			valid2 = false;
    			addErrorToList( getString("SelectTrunkPhysicalError") );
    		} else {

    			CSPhysicalData phyData = (CSPhysicalData)((CZFWBaseObject)port.getSelectedObject()).getData();
    			CSAtmPortMapData portMap = (CSAtmPortMapData)
                	   getContainer().getDataForKey( "AtmPortMap" );

    			// Any exception while parsing or looking up, such as a non-numeric vci in manual
    			// mode, returns false without adding an error message.
    			try {
    				int vpi = Integer.parseInt( vpiAttr.getValue() );
    				boolean autoVci = false;

    				String txt = vciGroup.getSelectedText();
    				if( txt.equals(autoSelVciTxt)) {
    					autoVci = true;
    				}
    				// Automatic vci passes 0 and skips the vci check below; only the vpi is
    				// checked against the port map.
    				int vci = autoVci ? 0 : Integer.parseInt( vciAttr.getValue() );

    				long key = phyData.getLineGroupKey().getCurrentValue();
    				if( ! portMap.isValidVpi(key, 0, vpi) ) {
    					addErrorToList( getString("Vpi_Not_Valid") );
    					valid2 = false;
    				}

    				if( ! autoVci && ! portMap.isValidVci(key, 0, vpi, vci) ) {
    					addErrorToList( getString("Vci_Not_Valid") );
    					valid2 = false;
    				}

    			} catch( Exception e ) {
    				return false;
    			}
    		}
    	}

        return valid && valid2;
    }



    public void setSpecialAttributeValues( BaseData dataObject ) {

    	// Casts to the bulk cross-connect data, so the dataObject passed in must be of that type.
    	CSBulkVcCrossConnData data = (CSBulkVcCrossConnData) dataObject;

    	if( ! isTemplate() ) {
    		// we have to define certain information about the target
    		try {
                Vector vec = new Vector();
                // The selected port goes in as a single-element list; a non-numeric value is
                // caught and the port list is left unset.
                vec.add( new Integer( selectPhysical.getValue() ) );

                data.setTrunkPortList( vec );

    		} catch( Exception e ){
    		}

    		data.setUpstreamPvc( selectPVCPanel.getPVCData() );
            String unstructuredBundleT1 = "1-24";
            String unstructuredBundleE1 = "0-31";
    		/*
    		 * For this service the DS0 bundle of the trunk is set here:
    		 * CES-capable uplinks get the unstructured bundle (1-24 for T1,
    		 * 0-31 for E1), all others get none.
    		 */
    		if (  data.getService().getCurrentValue() == 1 ) {
        	        CZFWBasePhysical physical = (CZFWBasePhysical) port.getSelectedObject();
        	        boolean isCESUplink = physical != null && TypeUtils.isCESCapable(physical.getParentHandle());
        	        if(isCESUplink) {
        	            CSPhysicalData phyData = (CSPhysicalData)physical.getData();
                            // Any CES-capable physical type other than T1ATM_Physical gets the E1
                            // bundle.
                            if(phyData.getHandle().getTypeAsString().equals(
                                        "T1ATM_Physical")) {
                                data.setTrunkDs0Bundle(unstructuredBundleT1);
                            } else {
                                data.setTrunkDs0Bundle(unstructuredBundleE1);
                            }
        	        } else {
                	    data.setTrunkDs0Bundle(null);
	        	}        	            
        	        
    		}
        	        
    	}
    }
    
    
    public void autoGeneratePVCs(boolean valid) {
    	
    	// true shows the physical card and enables port selection; false disables it and shows the
    	// last card, the PVC card. pickPhysical then picks the matching branch in validateAttrs.
    	if( valid ) {
    		pickPhysical = true;
    		selectPhysical.setEnabled(true);
    		titleBorder.setTitle( getString("SelectPrimaryPhysical") );
    		layout.first( cardPanel );
    	} else {
    		pickPhysical = false;
    		selectPhysical.setEnabled(false);
    		titleBorder.setTitle( getString("SelectPrimaryPvc") );
    		layout.last( cardPanel );
    	}
    	
    	// Repaints so the new border title is drawn.
    	repaint();
    }




	private void updateVciRange( String range ) {

		// The range is stored under the key "VciRange" and also shown in the label; revalidate
		// lets the multi-line label resize to fit the new text.
		setDataWithKey( "VciRange", range );

		vciRangeLabel.setText(getString("Available_Vci") + ":" + range );
		revalidate();
	}


   
	/**
	 * Reapplies the titled border built in the constructor.
	 */
	public void setBorder() {
		setBorder( titleBorder );
	}

	


    // updates the vci range when a vpi is selected
    private class VpiPropertyChangeListener implements PropertyChangeListener {
                 
           	public void propertyChange( PropertyChangeEvent evt ) {
           		// Template mode has no port tree or vpi combo, so there is nothing to refresh.
           		if ( ! isTemplate() ) {
                    CZFWBaseObject phyObj = (CZFWBaseObject) port.getSelectedObject();
                    // With no port selected there is no line group to look up, so the range is
                    // left as it is.
                    if( phyObj == null ) {
                    	return;
                    }
                    CSPhysicalData phyData = (CSPhysicalData)phyObj.getData();
                    CSAtmPortMapData portMap = (CSAtmPortMapData)
                    getContainer().getDataForKey( "AtmPortMap" );
   
                    try {
                    	String vpiStr = vpiCombo.getSelectedText();
                    	// The combo text is written into the attribute's type before parsing;
                    	// non-numeric text is caught and leaves the vci range unchanged.
                    	vpiAttr.getType().setCurrentValue( vpiStr );
                    	int vpi = Integer.parseInt( vpiStr );
                    	long lgkey = phyData.getLineGroupKey().getCurrentValue();

                    	String vciRange = portMap.getValidVciRange( lgkey, 0, vpi );
                		updateVciRange( vciRange );

                    } catch( NumberFormatException exc ) {}
                }
       		}
    }
    
    
    private class VciAutoSelectPropertyChangeListener implements PropertyChangeListener {
        
		 /**
		  * Automatic selection disables the vci field, its attribute and the range label; manual
		  * selection enables all three. The choice is made by comparing display text.
		  */
		 public void propertyChange( PropertyChangeEvent evt ) {

			String text = vciGroup.getSelectedText();
			if( text.equals(autoSelVciTxt)) {
	    		vciNtf.setEnabled(false);
	    		vciNtf.setReadOnly(true);

				vciAttr.setEnabled(false);
				vciAttr.setReadOnly(true);

				vciRangeLabel.setEnabled( false );

			} else {
	    		vciNtf.setEnabled(true);
	    		vciNtf.setReadOnly(false);

				vciAttr.setEnabled(true);
				vciAttr.setReadOnly(false);

				vciRangeLabel.setEnabled( true );
			}
		}
    }
	

	public CZFWTreeSelectionTextAttribute getSelectPhysical() {
		return selectPhysical;
	}




	/**
	 * Display texts of the two radio choices, compared against the selected text to tell automatic
	 * from manual vci.
	 */
	private String autoSelVciTxt;
	private String manSelVciTxt;

	private VciAutoSelectPropertyChangeListener vciSelListener;
	private CZFWRadioButtonGroup vciGroup;

	private CardLayout layout;
	private JPanel cardPanel; 
    
    /**
     * true while the physical card is in use, false while an existing PVC is picked; set only by
     * autoGeneratePVCs.
     */
    private boolean pickPhysical = true;
    private CZSQuickCrossConnDownstreamPVCPanel downStreamPVC;
    private CZSTrafficDescriptorPanel tdPanel;

    private TitledBorder titleBorder;
    private CZFWTreeSelectionTextAttribute selectPhysical;
    private CZFWNumericTextField vciNtf;
    private CZFWTextAttribute vciAttr;
    private CZFWComboBoxAttribute vpiAttr;
    private CZFWComboBox vpiCombo;	

   
    private CZSCrossConnPhysicalTree port;
    
    private CZFWMultiLineLabel vciRangeLabel;

    private CZSQuickCrossConnSelectPVCPanel selectPVCPanel;

    /**
     * Last port data received through notify, reapplied by processPostAdd.
     */
    private CSPhysicalData phyData;

    
    private CZFWBaseDevice device;

}
