/*
 * Builds a DS1 port configuration panel with seven attributes: combo boxes for transmit clock
 * source, clock source eligibility and channelization, and numeric text fields for channel number,
 * time elapsed and the valid and invalid interval counts. The constructor passes the panel key and
 * its arguments to CZConfigPanel. addAttributes creates each widget, wraps it in an attribute
 * bound to a data name, registers it with addAttribute and ends with addingComplete. getAttrName
 * turns each string key into the data name that the attribute binds to, so one key serves both the
 * label lookup and the binding.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 *
 * Config panel definition for Ds1Port object.
 */
public class CZSDS1PortClockChannelAdminPanel extends CZConfigPanel {

	
	//----------------------------------------------------------------------
	// CONSTANT AND GLOBAL VARIABLE DECLARATIONS
	//----------------------------------------------------------------------

	/**
	 * Keys used for accessing translatable strings.
	 */
	private final static String PANEL_NAME_KEY = "ClockChannel";
	/**
	 * Each key does two jobs: getString turns it into the label the user sees, and getAttrName
	 * turns it into the bound attribute name, so renaming a key here changes both.
	 */
	protected final static String TRANSMIT_CLOCK_KEY = "TransmitClockSource";
	protected final static String CLOCK_SRC_ELIG_KEY = "ClockSourceEligibility";
	protected final static String CHANNELIZATION_KEY = "Channelization";
	protected final static String CHANNEL_NUMBER_KEY = "ChannelNumber";
	protected final static String TIME_ELAPSED_KEY = "TimeElapsed";
	protected final static String VALID_INTERVALS_KEY = "ValidInterval";
	protected final static String INVALID_INTERVALS_KEY = "InValidInterval";
	

	//----------------------------------------------------------------------
	// CONSTRUCTORS AND (RE-)INITIALIZATION MGMT
	//----------------------------------------------------------------------

	public CZSDS1PortClockChannelAdminPanel( Map applicability,
	                                          int op,
	                                          CZFWPanelContainer container ) {
		// Passes the panel-name key, a fixed properties string and the caller's applicability map,
		// operation code and container to CZConfigPanel unchanged; nothing is stored in this
		// class.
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
		


		// ht, cb and cba are reused across several attributes and reassigned before each use, so a
		// block copied elsewhere needs its own map and combo box.
		Hashtable ht;
		CZFWComboBox cb;
		CZFWComboBoxAttribute cba;

		// Transmit Clock Source
		ht = new Hashtable();
		// Integer keys 1 to 3 are paired with translated labels; this map is separate from ht,
		// which is filled next for the eligibility choices.
		Hashtable transClockSource = new Hashtable();
		transClockSource.put( new Integer( 1 ), getString( "LoopTiming" ) );
		transClockSource.put( new Integer( 2 ), getString( "LocalTiming" ) );
		transClockSource.put( new Integer( 3 ), getString( "ThroughTiming" ) );
		cb = new CZFWComboBox(transClockSource);
		// The attribute name is a literal here rather than a getAttrName call, but it equals what
		// getAttrName returns for TRANSMIT_CLOCK_KEY, so the two must change together.
		cba = new CZFWComboBoxAttribute( new ZInteger( "transmitClockSource" ), cb, 
										 getPanelName(),
										 getString( TRANSMIT_CLOCK_KEY ) );
		// Only the two clock attributes are flagged for quick configuration; channelization and
		// the numeric fields are not.
		cba.setQuickConfig(true);
		addAttribute( cba );
		
		// Clock Source Eligibility
		ht.put( new Integer( 1 ), getString( "NonEligible" ) );
		ht.put( new Integer( 2 ), getString( "Eligible" ) );
		cb = new CZFWComboBox( ht );
		cba = new CZFWComboBoxAttribute( 
				new ZInteger( getAttrName( CLOCK_SRC_ELIG_KEY ) ), 
				cb, getPanelName(), getString( CLOCK_SRC_ELIG_KEY ) );
		addAttribute( cba );
		cba.setQuickConfig(true);
		
		// Channelization
		Hashtable channelization = new Hashtable();
		channelization.put( new Integer( 1 ), getString( "Disabled" )); 
		channelization.put( new Integer( 2 ), getString( "EnabledDS0" )); 
		channelization.put( new Integer( 3 ), getString( "EnabledDS1" )); 
		
		CZFWComboBox channelizationCb = new CZFWComboBox(channelization);
		// The trailing 1 is an access level, the same value CZSDS1PortConfigAdminPanel uses for
		// read-only fields; channelization and channel number both get it.
		cba = new CZFWComboBoxAttribute( new ZInteger( getAttrName( CHANNELIZATION_KEY ) ),
											channelizationCb, 
											getPanelName(),
											getString( CHANNELIZATION_KEY ), 1 );
		addAttribute( cba );
		
		// Channel Number
		CZFWNumericTextField chanNo = new CZFWNumericTextField( 10, 2 );
		CZFWTextAttribute tfa = new CZFWTextAttribute(
				new ZInteger( getAttrName( CHANNEL_NUMBER_KEY ) ), chanNo, getPanelName(), 
				getString( CHANNEL_NUMBER_KEY ), 1 );
		addAttribute( tfa );
		
		// Time Elapsed
		CZFWNumericTextField ntf = new CZFWNumericTextField( 10, 3 );
		// The time-elapsed field and the two interval counters take access level 2, not the 1 used
		// for channelization and channel number.
		tfa = new CZFWTextAttribute(
				new ZInteger( getAttrName( TIME_ELAPSED_KEY ) ), ntf, getPanelName(), 
				getString( TIME_ELAPSED_KEY ), 2 );
		addAttribute( tfa );
		
		
		// Valid Intervals
		ntf = new CZFWNumericTextField( 10, 2 );
		tfa = new CZFWTextAttribute(
				new ZInteger( getAttrName( VALID_INTERVALS_KEY ) ), ntf, getPanelName(), 
				getString( VALID_INTERVALS_KEY ), 2 );
		addAttribute( tfa );
		
		// Invalid Intervals
		ntf = new CZFWNumericTextField( 10, 2 );
		tfa = new CZFWTextAttribute(
				new ZInteger( getAttrName( INVALID_INTERVALS_KEY ) ), ntf, getPanelName(), 
				getString( INVALID_INTERVALS_KEY ), 2 );
		addAttribute( tfa );

		// Called once, after the last addAttribute, so every attribute of the panel is registered
		// before it runs.
		addingComplete();
	}
	
	//----------------------------------------------------------------------
	// HELPER METHODS
	//----------------------------------------------------------------------

	
	protected String getAttrName( String attrKey ) {
		
		// Compares with String.equals, so attrKey must not be null. Any key without a match, such
		// as the panel key ClockChannel, returns CZFWCommonConstants.CLEAR_TEXT instead of
		// throwing.
		if ( attrKey.equals( TRANSMIT_CLOCK_KEY ) ) 
			return "transmitClockSource";
		else if ( attrKey.equals( CLOCK_SRC_ELIG_KEY ) ) 
			return "clockSourceEligibility";
		else if ( attrKey.equals( CHANNELIZATION_KEY ) ) 
			return "channelization";
		else if ( attrKey.equals( CHANNEL_NUMBER_KEY ) )
			return "channelNumber";
		else if( attrKey.equals( TIME_ELAPSED_KEY ) ) 
			return "timeElapsed";
		else if( attrKey.equals( VALID_INTERVALS_KEY ) ) 
			return "validIntervals";
		else if( attrKey.equals( INVALID_INTERVALS_KEY ) ) 
			return "invalidIntervals";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}
}
