/*
 * Abstract card info panel shared by the ZRG card subclasses, which supply only the data and
 * handle types. The constructor registers the panel under the CardInfo name with a static
 * applicability table. addAttributes then adds five text attributes, for software version, serial
 * number, CLEI code, boot revision and processor type, each labelled through an I18N key. If no
 * peer handle is set yet, it is taken from the container's created handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

public abstract class CZSZRGCardConfigInfoPanel extends CZPeerConfigPanel {

	/** Shared applicability table, created on first use. */
	private static Hashtable applicability;
	
	private static final String PANEL_NAME_KEY = "CardInfo";
	
	// I18N attribute strings
	private static final String SERIAL_NUMBER_KEY 		= "MfgSerialNumber";
	private static final String CLEI_CODE_KEY			= "MfgCleiCode";
	private static final String BOOT_REVISION_KEY 		= "MfgBootRevision";
	private static final String PROCESSOR_TYPE_KEY 		= "ProcessorType";


	/**
	 * The Constructor.
	 * 
	 * @param op The operation.
	 * @param container The container of this object.
	 */
	public CZSZRGCardConfigInfoPanel( int op, CZConfigPanelContainer container ) {
		// getApplicability has to be static because no instance method can run before super
		// returns, so every subclass panel receives the same table instance.
		super(PANEL_NAME_KEY, "properties.card", getApplicability(), op, container);
	}
	
	
	/** 
	 * Set the handle.
	 */
	protected void setPeerHandle() {

		// Only an unset handle is filled in, so a handle that is already assigned takes priority
		// over the container's created handle.
		if (peerHandle == null) {
			CZConfigPanelContainer container = 
				(CZConfigPanelContainer)getContainer();
			peerHandle = container.getCreatedHandle();
		}

	}
	
	
	/**
	 * Adds the attributes to the panel.
	 */
	protected void addAttributes() {

		//=========================================================================
		//	Current Version
		//=========================================================================
		CZFWTextField currentVerTf = new CZFWTextField( 20, 32 );
		// Each attribute pairs a ZString attribute name with a label key, and the two spellings
		// differ in case, as with swRunningVers and SwRunningVer, so renaming one does not rename
		// the other.
		CZFWTextAttribute ta = new CZFWTextAttribute( 
				new ZString( "swRunningVers" ), currentVerTf, 
				getPanelName(), getString("SwRunningVer"),
				2 );
		addAttribute( ta );
		
		//=========================================================================
		//	Serial Number
		//=========================================================================
		CZFWTextField serialTf = new CZFWTextField( 20, 32 );
		addAttribute( new CZFWTextAttribute( 
				new ZString( "mfgSerialNumber" ), serialTf, 
				getPanelName(), getString(SERIAL_NUMBER_KEY),
				2 ) );
		
	
		//=========================================================================
		//	CLEI Code
		//=========================================================================
		CZFWTextField cleiCodeTf = new CZFWTextField( 20, 32 );
		addAttribute( new CZFWTextAttribute( 
				new ZString( "mfgCLEICode" ), cleiCodeTf, 
				getPanelName(), getString(CLEI_CODE_KEY),
				2 ) );
			
		//=========================================================================
		//	Boot Revision
		//=========================================================================
		CZFWTextField bootRevTf = new CZFWTextField( 20, 32 );
		addAttribute( new CZFWTextAttribute( 
				new ZString( "mfgBootRevision" ), bootRevTf, 
				getPanelName(), getString(BOOT_REVISION_KEY),
				2 ) );
		
		//=========================================================================
		//	Processor type
		//=========================================================================
		CZFWTextField procTypeTf = new CZFWTextField( 20, 32 );
		addAttribute( new CZFWTextAttribute( 
				new ZString( "processorType" ), procTypeTf, 
				getPanelName(), getString(PROCESSOR_TYPE_KEY),
				2 ) );
		
	}
	
	
	/**
	 * Get the applicability.
	 * 
	 * @return Hashtable
	 */
	private static Hashtable getApplicability() {
		
		// The table is created once, during the first panel construction, and the same instance is
		// returned after that; this class never adds entries to it.
		if ( applicability == null ) {
			applicability = new Hashtable();
		}
		
		return applicability; 
	}
}
