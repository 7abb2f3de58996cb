/*
 * Builds the AAL2 VCL section of the ELCP subscriber voice wizard and copies the user's choices
 * into a CSBulkElcpAal2V52PstnSubVoiceConnData. The constructor lays out all widgets through
 * nowAddAttrs. On non-MALC devices a radio group switches between auto-creating the VCL from the
 * template copied by processTemplateDataObject and picking an existing VCL through a filtered
 * selection field. On MALC devices only the existing-VCL path is offered, with the filter narrowed
 * to the VPI/VCI read from the first row of the current connections list.
 * setSpecialAttributeValues writes the ELCP ID range and the chosen VCL into the data object, so
 * in auto-create mode processTemplateDataObject must have run first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZVCLsOnDeviceSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2ElcpV52VoiceWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * This class creates a panel with AAL2 endpoint information for ELCP
 * subscriber voice connections.
 *
 */
public class CZElcpSubscriberAAL2EndpointPanel extends CZAAL2EndpointPanel {

	/**
	 * Constructor for CZElcpSubscriberAAL2EndpointPanel
	 * @param applicableAttrs
	 * @param opCode
	 * @param parent
	 * @param device
	 * @param subPort
	 */
	public CZElcpSubscriberAAL2EndpointPanel(Map applicableAttrs, int opCode, CZFWPanelContainer parent, CZFWBaseDevice device, CSSubscriberPortData subPort ){
		// The base constructor runs before subPort and device are assigned, so the drawing is
		// deferred to nowAddAttrs, which reads both; pstn starts true, so the initial VCL filter
		// uses application ID 12.
		super( applicableAttrs, opCode, parent, device );
        this.subPort = subPort;
        this.device = device;
        pstn = true;
		nowAddAttrs();
	}

	/**
	 * Method that returns a list of additional ResourceBundle paths needed for
	 * special labels by this panel.
	 */
	protected ArrayList getAdditionalResBundles() {
		// Two bundles are added even though the list is sized for one; ArrayList grows as needed.
		ArrayList list = new ArrayList( 1 );
		list.add( new CZFWPair( getResBundlePath(),
								"properties.streamlineVoice" ) );
		list.add( new CZFWPair( getResBundlePath(),
								"properties.ipHosts" ) );
		return list;
	}

    public void processTemplateDataObject( BaseData dataObject ){
        // The template VCL is kept for auto-create mode, where setSpecialAttributeValues
        // overwrites its VPI, VCI and traffic descriptor indexes with the user's input.
        CSBulkElcpAal2V52PstnSubVoiceConnData data = (CSBulkElcpAal2V52PstnSubVoiceConnData)dataObject;
        pvcFromTemplate = (CSAal2VclAtmEndPointData)data.getAal2Pvc().clone();
    }

    public void setPstnMode( boolean pstn ){
        // A mode change alters the application ID filter, so a previously found VCL and the
        // picker's selection no longer match and are discarded.
        if (this.pstn != pstn){
            foundVCL = null;
            pvc.clear();
            pvc.disposeDialog();
        }
        this.pstn = pstn;
        if (pstn){
        	// The same filter object was given to the VCL selection field in nowAddAttrs, so this
        	// updates the criteria that field was built with.
        	filter.setQueryElement("atmVccAal2AppId", "12" );
        } else {
        	filter.setQueryElement("atmVccAal2AppId", "14" );
        }
    }



	/**
	 * Method to return the IDs entered in the range field.
	 *
	 * @return Vector of the entered IDs, empty if the field does not exist
	 */
	public Vector getUserSelectedIds() {
		Vector vec = new Vector();
		if(itf != null)
			vec = itf.getNumbersInRange();
		return vec;
	}

	/**
	 * Returns the panel title string.
	 */
	protected String getPanelTitle() {
		return getString("VCLInfo");
	}

	/**
	 * Always accepts the attributes.
	 */
	public boolean validateAttrs() {
		return true;
	}

	/**
	 * Overrides the base class method, basically a no-op.
	 */
	protected void addTheAttributes() {
	}

	// This is the actual place where the panel is drawn
	/**
	 * Locates and adds the PVC related fields to the panel.
	 */
	protected void nowAddAttrs() {

		// A fresh, empty endpoint object is created only to read its type string, which tags the
		// VPI combo box attribute further down.
		CSAal2VclAtmEndPointData aal2 = new CSAal2VclAtmEndPointData();
		String aal2Type = aal2.getHandle().getTypeAsString();

        GridBagLayout layout = new GridBagLayout();
        setLayout( layout );
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		CZFWHashtable map = new CZFWHashtable();

		// MALC devices get no auto-create choice; elsewhere "1" (auto-create) is preselected,
		// matching the autoCreateMode call at the end.
		if( !TypeUtils.isMALC( device.getHandle() ) ) {
			map = new CZFWHashtable();
			map.put( "1", "Auto Create the VCL" );
			map.put( "2", "Use an Existing VCL" );		
			autoCreateGroup = new CZFWRadioButtonGroup( map, CZFWRadioButtonGroup.Y_AXIS );
			autoCreateGroup.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
			autoCreateGroup.setValueAsSelected( Integer.toString( 1 ) );
			autoCreateGroup.addAttributeChangeListener( new AutoCreateGroupRadioButtonListener() );
			c.gridwidth = 2;
			c.gridy++;
			add( autoCreateGroup, c );
			// The larger top inset applies only from the next row on, so it separates the radio
			// group from the VCL picker.
			c.insets = new java.awt.Insets( 14, 4, 0, 4 );
		}

		c.gridwidth = 1;

		// Fills existingVpiValue and existingVciValue, which the MALC filter below needs; it runs
		// for every device type.
		setVpiVci();

		filter = new BaseFilter( "Aal2Vcl_AtmEndPoint" );

		if( pstn ) {
			filter.setQueryElement( "atmVccAal2AppId", "12" );
		} else {
			filter.setQueryElement( "atmVccAal2AppId", "14" );
		}

		// On MALC, the line group ID of every AAL2 proxy physical on the device is set on the
		// filter, with a tab as the third argument, and the search is pinned to the VPI/VCI of the
		// existing connection.
		if( TypeUtils.isMALC( device.getHandle() ) ) {
			ArrayList aal2phys =  device.getAal2ProxyPhysicalsList();
			Iterator iter = aal2phys.iterator();

			while (iter.hasNext()) {
				//
				//Structure iteration of aal2phys collection then set filter on associated line group Id
				//
				CSAal2ProxyPhysicalData aal2Data = ( CSAal2ProxyPhysicalData )iter.next();
				filter.setQueryElement( "lineGroupId", aal2Data.getLineGroupId().getCurrentValueAsString(), "\t" );
			}
			filter.setQueryElement( "vpi",existingVpiValue );
			filter.setQueryElement( "vci",existingVciValue );
		} else {
			// On other devices the search is limited to the subscriber port's line group and AAL
			// type 6.
			filter.setQueryElement( "lineGroupId", subPort.getLgId().getCurrentValueAsString() );
			filter.setQueryElement( "vccAalType", "6" );
		}
		pvc = new CZVCLsOnDeviceSelectionField( getContainer().getParentDialog(),
								device,
								filter,
								new vclListener() );
		vclLabel = new JLabel( "AAL2 VCL:" );
		c.gridy ++;
		add( vclLabel, c);
		c.gridx++;
		add(pvc,c);

		c.insets = new java.awt.Insets( 4, 4, 0, 4 );
		c.gridx = 0;
		c.gridy++;

		// The VPI combo box is registered as an attribute under the AAL2 endpoint type, so the
		// base panel can handle it with the panel's other attributes.
		CZFWComboBoxAttribute ta = new CZFWComboBoxAttribute( new ZInteger( "vpi" ),
															 getVpiComboBox(),
															 getPanelTitle(),
															 getString( "VPI" ) );
		ta.setZMSObjectType( aal2Type );
		addAttributeToAttrList( ta );

		c.gridx = 0;
		c.gridy++;
		add( new CZFWLabel( getString( "Aal2VPI" ), false ), c );
		c.gridx = 1;
		vpiTextField = getVpiTextField();
		add(vpiTextField, c );
		// The displayed AAL2 VPI starts at "0" and changes only when processFoundVCL copies in a
		// selected VCL's VPI.
		vpiTextField.setText("0");
		vpiTextField.setReadOnly( true );

		c.gridx = 0;
		c.gridy++;
		add( new CZFWLabel( getString( "Aal2VCI" ), false ), c );
		c.gridx = 1;
		CZFWNumericTextField vci = getVciTextField();
		add( vci, c );
		vci.setReadOnly( true );

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		vciRangeLabel = getVciRangeLabel();
		JScrollPane scrollPane = new JScrollPane( vciRangeLabel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
												  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		scrollPane.setPreferredSize( new Dimension( 325, 50 ) );
		scrollPane.setMinimumSize( new Dimension( 325, 50 ));

		if( !TypeUtils.isMALC( device.getHandle() ) ){
			c.gridx = 0;
			c.gridy++;
			c.gridwidth = 1;
			map = new CZFWHashtable();
			map.put( "1", getString( "UseTDTemplates" ) );
			map.put( "2", getString( "UseExistTD" ) );

			TDgroup = new CZFWRadioButtonGroup( map, CZFWRadioButtonGroup.Y_AXIS );
			TDgroup.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
			
			c.gridx = 0;
			c.gridwidth = 2;
			java.awt.Insets old = c.insets;
			c.insets = old;
			c.gridwidth = 1;

			c.gridx = 0;
			c.gridy++;

			// Both traffic descriptor selectors start without templates; autoCreateMode switches
			// them to templates right after layout.
			tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector( getContainer().getParentDialog(), device );
			tdTxSelection.useTemplates( false );
			transmitTDLabel = new CZFWLabel( getString( "TransmitTD" ), false ) ;
			add( transmitTDLabel, c);
			c.gridx = 1;
			add( tdTxSelection, c );
			c.gridx = 0;
			c.gridy++;
			tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector( getContainer().getParentDialog(), device );
			tdRxSelection.useTemplates( false );
			receiveTDLabel = new CZFWLabel( getString( "ReceiveTD" ), false ) ;
			add( receiveTDLabel, c );
			c.gridx = 1;
			add( tdRxSelection, c );
		}

		c.gridx = 0;
		c.gridwidth = 1;
		c.gridy++;
		itfLabel = new CZFWLabel( getIntegerRangeTextFieldString(), false );
		// Holds the ELCP IDs; getUserSelectedIds and setSpecialAttributeValues read its numbers
		// through getNumbersInRange.
		itf = new CZFWIntegerRangeTextField( 15, 50 );
		add( itfLabel, c );
		c.gridx = 1;
		add( itf, c );

		// autoCreateMode touches the TD selectors and labels that exist only on non-MALC devices,
		// so MALC instead fixes the panel in existing-VCL mode.
		if( !TypeUtils.isMALC( device.getHandle() ) ) autoCreateMode();
		else {
			useExistingVCL = true;
			autoCreate = false;
		}
	}

	// nop....
	protected void addAttributes(){}

	/**
	 * Copies the ELCP IDs and either the auto-created or the selected
	 * existing VCL into the data object.
	 */
	public void setSpecialAttributeValues( BaseData dataObject ){

        CSBulkElcpAal2V52PstnSubVoiceConnData data = (CSBulkElcpAal2V52PstnSubVoiceConnData)dataObject;
        // The ELCP ID list is always copied, whichever VCL mode is active.
        data.setElcpIdList( itf.getNumbersInRange() );

        // Auto-create sends code 1 with the template VCL; existing-VCL sends code 2 with the
        // picked VCL. If none has been picked, only the ID list is set.
        if( autoCreate ){

	        data.setAutoCreation( 1 );
	        data.useExistingVCLs( false );
	        data.useExistingTDs( false );


            // Each parse is guarded separately: an empty or non-numeric field throws, the setter
            // is skipped, and the template keeps its own value for that field. For example, VPI
            // "1" with an empty VCI sets only the VPI.
            int vpiInt = 0;
            try {
                vpiInt = Integer.parseInt( vpi.getText() );
                pvcFromTemplate.setVpi( vpiInt );
            } catch( Exception e ){}
            
            int vciInt = 0;
            try {
                vciInt = Integer.parseInt( vci.getText() );
                pvcFromTemplate.setVci( vciInt );
            } catch( Exception e ){}
            
            int index = 0;
            try {
                index = Integer.parseInt( tdRxSelection.getText() );
                pvcFromTemplate.setRxTrafficDescrIndex( index );
            } catch( Exception e ){}
			
			index = 0;
            try {
                index = Integer.parseInt( tdTxSelection.getText() );
                pvcFromTemplate.setTxTrafficDescrIndex( index );
            } catch( Exception e ){}            
            
            // The template is sent, as updated above, regardless of which of the four fields
            // parsed.
            data.setAal2Pvc( (CSAal2VclAtmEndPointData)pvcFromTemplate.clone() );

        } else {

            if( foundVCL != null ){

		        data.setAutoCreation( 2 );
		        data.useExistingVCLs( true );
		        data.setAal2Pvc( (CSAal2VclAtmEndPointData)foundVCL.clone() );
		        data.useExistingTDs( true );

            }

        }
	}

	protected void addPanelObjectTypes() {
		addToPanelObjectTypes( "Aal2Vcl_AtmEndPoint" );
		addToPanelObjectTypes( "Aal2Elcp" );
	}

	/**
	 * Drops the VPI and VCI values from the response before passing it on,
	 * then shows the returned port ID in the range field.
	 */
	public void processServerResponse( Hashtable requestData,
									   String objectTypeAsString ) {

		// VPI and VCI are dropped before the base class handles the response, so the values shown
		// in those fields are not overwritten.
		requestData.remove( "vpi" );
		requestData.remove( "vci" );

		super.processServerResponse( requestData, objectTypeAsString );
		// When the response carries a portId it must be a ZInteger; its value replaces the
		// contents of the ELCP field.
		Object obj = requestData.get( "portId" );
        if( obj != null ){
            itf.setText( ( (ZInteger)requestData.get( "portId" ) ).getCurrentValueAsString());
        }
	}

	protected String getIntegerRangeTextFieldString(){
	 	return getString( "ELCPRange" );
	}

	/**
	 * Single-index mode relabels the field as "ELCPIndex"; range mode restores the "ELCPRange"
	 * label.
	 */
	public void allowEndpointRange( boolean range ){
		itf.setAllowRange( range );
 		if( range ){
			itfLabel.setText( getString( "ELCPRange" ) + ":" );
		} else {
			itfLabel.setText( getString( "ELCPIndex" ) + ":" );
		}
	}

	private void autoCreateMode(){

		vpi.setReadOnly( false );
		vci.setReadOnly( false );
		// Puts back the VPI/VCI saved when the user last switched to existing-VCL mode; both are
		// empty strings if that never happened or the values were not numeric.
		vpi.setTextAsSelected( storedVpi );
		vci.setText( storedVci );

		tdTxSelection.useTemplates( true );
		tdRxSelection.useTemplates( true );
		// The TD selectors are cleared because any index left from a selected existing VCL is not
		// a template choice.
		tdTxSelection.clear();
		tdRxSelection.clear();
		tdTxSelection.setReadOnly( false );
		tdRxSelection.setReadOnly( false );

		useExistingVCL = false;
		// The VCL picker and the VCI range text are usable only in the mode that needs them: the
		// picker when reusing a VCL, the range text when creating one.
		pvc.setEnabled( false );
		vclLabel.setEnabled( false );
		transmitTDLabel.setText( "Transmit TD Template:       " );
		receiveTDLabel.setText( "Receive TD Template:       " );
		vciRangeLabel.setEnabled( true );
	}

	/**
	 * The method shares its name with the boolean field, which it sets to true below.
	 */
	private void useExistingVCL(){
		vpi.setReadOnly( true );
		vci.setReadOnly( true );
		// The TD selectors and their labels exist only on non-MALC devices.
		if( !TypeUtils.isMALC( device.getHandle() ) ) {
			tdTxSelection.setReadOnly( true );
			tdRxSelection.setReadOnly( true );
			tdTxSelection.useTemplates( false );
			tdRxSelection.useTemplates( false );
			tdTxSelection.clear();
			tdRxSelection.clear();
			transmitTDLabel.setText( getString( "TransmitTD" ) + ":" );
			receiveTDLabel.setText( getString( "ReceiveTD" ) + ":" );
		}

		useExistingVCL = true;
		pvc.setEnabled( true );
		vclLabel.setEnabled( true );

		vciRangeLabel.setEnabled( false );
		
		// A VCL picked before switching back to auto-create mode is reapplied, so its VPI, VCI and
		// TD values reappear without picking it again.
		if( foundVCL != null  ){
			processFoundVCL();
		}
		
	}



    /*
     * Listener for the VCL selection field.
     */
    private class vclListener implements CZFWNotifyListener {
        public void notify( Object object ){
            // The picker notifies with a wrapper object; its data is cast to the AAL2 endpoint
            // type, and a null result keeps the fields unchanged but still clears foundVCL.
            foundVCL = ( (CSAal2VclAtmEndPointData)((CZFWBaseObject)object).getData() );
            if( foundVCL != null )  
            	processFoundVCL();
        } 
    }

    private class AutoCreateGroupRadioButtonListener implements PropertyChangeListener {

        public void propertyChange( PropertyChangeEvent e ){

            // Value "2" is "Use an Existing VCL".
            if( autoCreateGroup.getSelectedValue().equals( "2" ) ) {
				autoCreate = false;
				// Current entries are saved only if they parse as integers, so autoCreateMode
				// later restores either a valid number or an empty field; for example, VPI "abc"
				// is saved as "".
				storedVpi = "";
				try {
					int v = Integer.parseInt( vpi.getSelectedText() );
					storedVpi = vpi.getSelectedText();
				} catch( NumberFormatException nfe ) { };
				storedVci = "";
				try {
					int v = Integer.parseInt( vci.getText() );
					storedVci = vci.getText();
				} catch( NumberFormatException nfe ) { };
				useExistingVCL();
			} else {
				// The flag is set after the mode switch, and in the other branch before it; either
				// way it ends up matching the selected button.
				autoCreateMode();
				autoCreate = true;
			}
		}
	}

	private void processFoundVCL(){

		// The VPI goes both to the combo box and to the read-only AAL2 VPI display field.
		vci.setText( foundVCL.getVci().getCurrentValueAsString() );
		vpi.setTextAsSelected( foundVCL.getVpi().getCurrentValueAsString() );
		vpiTextField.setText( foundVCL.getVpi().getCurrentValueAsString() );
		
		if( !TypeUtils.isMALC( device.getHandle() ) ) {
			tdTxSelection.setText( foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString() );
			// Each TD selector gets the index as text and also retrieves the matching object by
			// that index.
			tdTxSelection.retrieveObject( foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString() ); 
			tdRxSelection.setText( foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString() );
			tdRxSelection.retrieveObject( foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString() );
		}
		// The picker shows the VCL's name, while its underlying text field holds the logical
		// interface index.
		pvc.getDisplayTextField().setText( (foundVCL.getName().getCurrentValueAsString() ) );
        pvc.getTextField().setText( foundVCL.getLogicalIfIndex().getCurrentValueAsString() );
	}

	// Reads the existing VPI/VCI values from the first row of the current list panel
	private void setVpiVci(){

		// This requires that the container is the ELCP V5.2 voice wizard, that its parent is the
		// connections list dialog and that the current list has at least one row; otherwise the
		// casts or get(0) throw.
		CZSSubscriberVoiceListPanel listPanel = ((CZSSubscriberVoiceConnectionsListDialog)((CZAal2ElcpV52VoiceWizardDialog)
							   				 getContainer()).getParent()).getCurrentListPanel();
		
        Vector firstRowDataVector = 
            (Vector)listPanel.getTable().getDataVector().get( 0 );

        // Column 3 holds the VPI/VCI text. The VPI runs from index 4 up to the first ", ", and the
        // VCI starts six characters after that comma and ends at the next ", ". For example,
        // "vpi=0, vci=32, x" gives index1 = 5, so VPI is "0", and index2 = 13, so VCI is "32".
        String vpiVci = (String)firstRowDataVector.get( 3 );
        int index1 = vpiVci.indexOf( ", " );
        existingVpiValue = vpiVci.substring( 4, index1 );
		int index2 = vpiVci.indexOf( ", ", index1 + 2 );
        existingVciValue = vpiVci.substring( index1 + 6, index2 );

	}

	// misc instance data
	protected CZFWLabel itfLabel = null;
	private CZFWRadioButtonGroup TDgroup;
	private CZFWRadioButtonGroup autoCreateGroup;
	protected boolean isTemplate = false;

	protected boolean useExistingVCL = false;
	private CZFWLabel receiveTDLabel;
	private CZFWLabel transmitTDLabel;
	protected CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;
	protected CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;
	protected boolean useTDTemplates = true;

	/**
	 * The VCL last picked in the selection field; null until one is picked, and reset to null by
	 * setPstnMode when the mode changes.
	 */
	protected CSAal2VclAtmEndPointData foundVCL;
	/**
	 * VPI and VCI saved on leaving auto-create mode and restored on returning to it.
	 */
	private String storedVpi = "";
    private String storedVci = "";
    /**
     * Decides which branch setSpecialAttributeValues takes; it stays true unless existing-VCL mode
     * is chosen, and MALC sets it false in nowAddAttrs.
     */
    private boolean autoCreate = true;
    private CZVCLsOnDeviceSelectionField pvc;
    private JLabel vclLabel;
    private CSSubscriberPortData subPort;
    /**
     * Set only by processTemplateDataObject and needed by setSpecialAttributeValues in auto-create
     * mode.
     */
    private CSAal2VclAtmEndPointData pvcFromTemplate;
    private CZFWMultiLineLabel vciRangeLabel;
    private boolean pstn;
	private BaseFilter filter;
	/**
	 * Parsed from the connections list by setVpiVci; used only as MALC filter criteria.
	 */
	private String existingVpiValue;
	private String existingVciValue;
	private CZFWBaseDevice device;
	
}
