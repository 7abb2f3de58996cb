package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * GUI class to render panel to collect configuration attribute values
 * for the CPE Manager Download Server MO instance.
 * 
 */
public class CZSCpeMgrDnldServerConfigPanel extends CZConfigPanel 
{
	/**
	 * Constructor, the only one, should only be used by the parent dialog to 
	 * create another panel as needed.  The parameters supplied are used to 
	 * manage the creation, editing, and destruction of fields within the
	 * panel.
	 * 
	 * @param op
	 * @param applicability contains the list of attributes that need to be added to the base panel.
	 * @param container
	 */
	public CZSCpeMgrDnldServerConfigPanel( int op, Map applicability, CZFWPanelContainer container) 
	{
		super( "CpeMgrDnldServer", "properties.cpeMgr", applicability, op, container);
	}
	
	/**
	 * This routine adds the table specific attributes to the 
	 * panel.  Each attribute added must have the same name 
	 * as the MO, field or relationship that it is collecting.  The
	 * CZFWIcons will be processed first, and then any 
	 * attributes managed via the applicability Map will be added 
	 * automatically.
	 * 
	 */
	protected void addAttributes() 
	{
		// Server IP Address
	    CZFWIPTextField ipTf = new CZFWIPTextField();
	    CZFWIPAddressAttribute ipTa = new 
	    	CZFWIPAddressAttribute( new ZIPAddress( "serverIp"), ipTf, getPanelName(),
					getString( "serverIp"));
	    addAttribute( ipTa);
	    
	    // Server Username
		CZFWTextField tf = new CZFWTextField( 15, 16);
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZString( "username"), tf, getPanelName(),
				getString( "username"));
		addAttribute( ta);
		
		// Server Password
		CZFWPasswordTextField pTf = new CZFWPasswordTextField( 15, 16);
		// The password uses a password field so its text is masked; it allows the same 16
		// characters as the username.
		CZFWPasswordTextAttribute pTa = new CZFWPasswordTextAttribute( new ZString( "password"), 
				 pTf, getPanelName(),
				 getString( "password"));
		addAttribute( pTa);
		
		// Default Server Flag	
		HashMap map = new HashMap();
		// 1 is true and 2 is false, which matches the list panel where only 1 is shown as true.
		map.put( new Integer(1), getString( "true")); 
		map.put( new Integer(2), getString( "false")); 
		CZFWRadioButtonGroup rbg = new CZFWRadioButtonGroup( map);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute( 
				new ZInteger( "defaultServer"), rbg, 
				getPanelName(),
				getString( "defaultServer"));
		addAttribute( rba);
		
		// Final Processing
		addingComplete();
	}
}
