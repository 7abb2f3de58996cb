/*
 * Builds the DS1 port line configuration panel. It has combo boxes for line type, line coding and
 * line length, a radio button group for the line status trap, and a long numeric field for the
 * last line status change. The line coding choices depend on the selected object's parent Device:
 * AMI is left out when CZFWModelUtils.isMALC accepts that device's data. addAttributes fills the
 * panel in order and ends with addingComplete, and getAttrName supplies each bound data name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 *
 * Config panel definition for Ds1Port object.
 */
public class CZSDS1PortLineConfigPanel extends CZConfigPanel {

	
	//----------------------------------------------------------------------
	// CONSTANT AND GLOBAL VARIABLE DECLARATIONS
	//----------------------------------------------------------------------

	/**
	 * Keys used for accessing translatable strings.
	 */
	private final static String PANEL_NAME_KEY = "LineConfiguration";

	/**
	 * getString uses each key for the label and getAttrName uses it for the bound attribute name.
	 */
	protected final static String LINE_TYPE_KEY = "LineType";
	protected final static String LINE_CODING_KEY = "LineCoding";
	protected final static String LINE_STATUS_KEY = "LineStatus";
	protected final static String LAST_CHANGE_KEY = "LineStatusLastChange";
	protected final static String TRAP_ENABLE_KEY = "LineTrapEnable";
	protected final static String LINE_LENGTH_KEY = "LineLength";

	
	//----------------------------------------------------------------------
	// CONSTRUCTORS AND (RE-)INITIALIZATION MGMT
	//----------------------------------------------------------------------

	public CZSDS1PortLineConfigPanel( Map applicability,
	                                          int op,
	                                          CZFWPanelContainer container ) {
		
		// Forwards the line configuration panel key, the fixed properties string and all three
		// arguments to CZConfigPanel unchanged.
		super(  PANEL_NAME_KEY,
				"properties.ds1Port", 
				applicability, 
				op, 
				container );
	}
	
	//----------------------------------------------------------------------
	// INTERFACE IMPLEMENTATIONS
	//----------------------------------------------------------------------

	protected void addAttributes() {
		

		CZFWComboBoxAttribute cba;

				
		// Line Type
		CZFWComboBox lineTypesCb = new CZFWComboBox( getLineTypeHashtable() );

		// getLineTypeHashtable yields only key 2, so this combo box offers one entry.
		cba = new CZFWComboBoxAttribute(
				new ZInteger( getAttrName( LINE_TYPE_KEY ) ),
				lineTypesCb, getPanelName(), getString( LINE_TYPE_KEY ) );
		addAttribute( cba );

		
		// Line Coding
		Hashtable lineCoding = getLineCodeHashtable();

		CZFWComboBox lineCodingCb = new CZFWComboBox( lineCoding );

		cba = new CZFWComboBoxAttribute(
				new ZInteger( getAttrName( LINE_CODING_KEY ) ),
				lineCodingCb, getPanelName(), getString( LINE_CODING_KEY ) );
		addAttribute( cba );

		
		// Line Status Last Change
		CZFWNumericTextField ntf =  new CZFWLongNumericTextField( 10, 20 );
		CZFWTextAttribute tfa = new CZFWTextAttribute( 
				new ZLong( getAttrName( LAST_CHANGE_KEY ) ), ntf, getPanelName(), 
				getString( LAST_CHANGE_KEY ), 2 );
		addAttribute( tfa );

	
		//Line Trap Enable
		Hashtable lineTrapEnable = new Hashtable();
		// Trap enable uses 1 for Enabled and 2 for Disabled. It is shown as radio buttons and is
		// the only attribute on this panel flagged for quick configuration.
		lineTrapEnable.put( new Integer( 1 ), getString( "Enabled" ) );
		lineTrapEnable.put( new Integer( 2 ), getString( "Disabled" ) );

		CZFWRadioButtonGroup lineTrapEnableRb = new CZFWRadioButtonGroup( lineTrapEnable );
		CZFWRadioButtonGroupAttribute rba =
			new CZFWRadioButtonGroupAttribute(
				new ZInteger( getAttrName( TRAP_ENABLE_KEY ) ), lineTrapEnableRb, getPanelName(),
				getString( TRAP_ENABLE_KEY ) );
		rba.setQuickConfig(true);
		addAttribute( rba );

		Hashtable ht = new Hashtable();

		
		//Line Length
		ht.put( new Integer( 1 ), getString( "Dsx0" ) );
		ht.put( new Integer( 2 ), getString( "Dsx133" ) );
		ht.put( new Integer( 3 ), getString( "Dsx266" ) );
		ht.put( new Integer( 4 ), getString( "Dsx399" ) );
		ht.put( new Integer( 5 ), getString( "Dsx533" ) );
		ht.put( new Integer( 6 ), getString( "Dsx655" ) );
		
		CZFWComboBox cb = new CZFWComboBox( ht );
		
		cba = new CZFWComboBoxAttribute(
				new ZInteger( getAttrName( LINE_LENGTH_KEY ) ),
				cb, getPanelName(), getString( LINE_LENGTH_KEY ) );
		addAttribute( cba );
		

		// Runs after line length, the last attribute added.
		addingComplete();
	}
	
	//----------------------------------------------------------------------
	// HELPER METHODS
	//----------------------------------------------------------------------
	protected boolean isMALC()
	{
		// Checks the context, the first selection and the Device ancestor for null; any missing
		// link returns false, so getLineCodeHashtable then includes AMI.
		if( context != null && context.getSelection( 0 ) != null )	
		{
			CZFWBaseObject device = context.getSelection( 0 ).getParentInstance( "Device" );
			
			if( device != null )
			{
				return CZFWModelUtils.isMALC( device.getData() );	
			}
		}
		
		return false;
	}
	
	/**
	 * Uses the same guarded lookup as isMALC but returns the Device ancestor itself, or null when
	 * the context or selection is missing.
	 */
	protected CZFWBaseObject getParentDevice()
	{
		if( context != null && context.getSelection( 0 ) != null )	
		{
			return context.getSelection( 0 ).getParentInstance( "Device" );
		}
		
		return null;
	}
	
	protected Hashtable getLineCodeHashtable()
	{
		// AMI is only offered when the parent device is not a MALC
		Hashtable lineCoding = new Hashtable();
				
		lineCoding.put( new Integer( 2 ), getString( "zhB8ZS" ) );
		
		// Example: a MALC parent gives only key 2; any other device, or no device found, gives
		// keys 2 and 5.
		if( !isMALC() )
		{
			lineCoding.put( new Integer( 5 ), getString( "zhAMI" ) );		
		} 
		
		return lineCoding;
	}
	
	protected Hashtable getLineTypeHashtable()
	{
		Hashtable lineTypes = new Hashtable();
				
		lineTypes.put( new Integer( 2 ), getString( "zhESF" ) );
		
		return lineTypes;
	}

	/**
	 * attrKey must not be null. TRAP_ENABLE_KEY maps to lineStatusChangeTrapEnable, and keys
	 * without a match return CZFWCommonConstants.CLEAR_TEXT.
	 */
	protected String getAttrName( String attrKey )
	{
		if ( attrKey.equals( LINE_TYPE_KEY ) )
			return "lineType";
		else if ( attrKey.equals( LINE_CODING_KEY ) )
			return "lineCoding";
		else if ( attrKey.equals( LINE_STATUS_KEY ) )
			return "lineStatus";
		else if( attrKey.equals( LAST_CHANGE_KEY ) )
			return "lineStatusLastChange";
		else if( attrKey.equals( TRAP_ENABLE_KEY ) )
			return "lineStatusChangeTrapEnable";
		else if( attrKey.equals( LINE_LENGTH_KEY ) )
			return "lineLength";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}

}
