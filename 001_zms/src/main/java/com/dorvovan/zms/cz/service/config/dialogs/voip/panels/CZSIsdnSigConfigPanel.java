/*
 * Builds the ISDN signaling configuration panel from two attributes: a numeric physical ifIndex
 * text field and a protocol combo box. The combo box maps the integer codes 2 through 25 to labels
 * fetched through getString. addAttributes registers both attributes and then calls
 * addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSIsdnSigConfigPanel extends CZConfigPanel
{
	// a string used for the panel name
	private static final String PANELNAME = "IsdnSig_Config";

	
	
	/**
	 * constructor. 
	 * 
	 * @param op
	 * @param applicability
	 * @param container
	 */
	public CZSIsdnSigConfigPanel( int op, Map applicability, CZFWPanelContainer container )
	{
		super( PANELNAME, "properties.voIP", applicability, op, container );
	}


	/**
	 * add attributes specific to this dialog
	 */
	protected void addAttributes()
	{
		// the physical ifIndex
		CZFWTextField tf = new CZFWTextField (15);
		// The text is bound to the integer field "ifIndex", and the field is 15 columns wide.
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZInteger( "ifIndex" ), tf, getPanelName(), getString( "PhysicalIfIndex" ), 1 );
		addAttribute( ta );
		
		// protocol field
		Hashtable ht = new Hashtable();
		// Keys are the integer switchType codes and values are display labels. The list panel's
		// getSwitchTypeString uses the same mapping, so it must stay in step with this one. No
		// entry exists for code 1; the list panel shows unmapped codes as the bare number.
		ht.put(new Integer(2), getString( "dss1" ) );
		ht.put(new Integer(3), getString( "etsi" ) );
		ht.put(new Integer(4), getString( "dass2" ) );
		ht.put(new Integer(5), getString( "ess4" ) );
		ht.put(new Integer(6), getString( "ess5" ) );
		ht.put(new Integer(7), getString( "dms100" ) );
		ht.put(new Integer(8), getString( "dms250" ) );
		ht.put(new Integer(9), getString( "ni1" ) );
		ht.put(new Integer(10), getString( "ni2" ) );
		ht.put(new Integer(11), getString( "ni3" ) );
		ht.put(new Integer(12), getString( "vn2" ) );
		ht.put(new Integer(13), getString( "vn3" ) );
		ht.put(new Integer(14), getString( "vn4" ) );
		ht.put(new Integer(15), getString( "vn6" ) );
		ht.put(new Integer(16), getString( "kdd" ) );
		ht.put(new Integer(17), getString( "ins64" ) );
		ht.put(new Integer(18), getString( "ins1500" ) );
		ht.put(new Integer(19), getString( "itr6" ) );
		ht.put(new Integer(20), getString( "cornet" ) );
		ht.put(new Integer(21), getString( "ts013" ) );
		ht.put(new Integer(22), getString( "ts014" ) );
		ht.put(new Integer(23), getString( "qsig" ) );
		ht.put(new Integer(24), getString( "swissnet2" ) );
		ht.put(new Integer(25), getString( "swissnet3" ) );
		
		CZFWComboBox cb = new CZFWComboBox( ht );
		// The chosen label is stored as its switchType key, so picking the "qsig" label writes 23.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "switchType" ), cb, getPanelName(), getString( "Protocol" ));
		addAttribute( cba );
		
		// Called only after both attributes have been added.
		addingComplete();
		
	}
	


}
