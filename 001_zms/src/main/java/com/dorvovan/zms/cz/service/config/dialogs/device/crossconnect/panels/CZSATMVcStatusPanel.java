/*
 * Builds the status form of one ATM VC cross connect, all from the "properties.atmVcCrossConn"
 * resources. The form holds a name text field, an admin status combo box, and, for each direction
 * (high to low, then low to high), an operational status field and a last change time field. Each
 * field is wrapped in an attribute keyed by a server attribute name and registered in order
 * through addAttribute, so the form rows follow the order of the code.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

//
// Shows the name, admin status and operational status of an ATM VC cross connect.
//
public class CZSATMVcStatusPanel extends CZConfigPanel
{
	public CZSATMVcStatusPanel( Map applicability, int op, CZFWPanelContainer container )
	{			
		super(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, container );
	}
	
	protected void addAttributes()
	{
		CZFWAttributeLayout layout = ( CZFWAttributeLayout ) getLayout();
		CZFWTextField tf = null;
		CZFWTextAttribute ta = null;
		CZFWEnumValueTextField entf;
		CZFWTimeTicksAttribute time;
		CZFWEnumValueTextAttribute enta;
		
		tf = new CZFWTextField( 14, 64 );
		// The percent sign and the apostrophe are set as invalid characters for the name.
		tf.setInvalidCharString("%'");
		ta = new CZFWTextAttribute( new ZString( "name" ),tf,getPanelName(),getString( "EntityName" ));
		// Bulk modification is turned off only for the name attribute; the other attributes keep
		// their default display mode.
		ta.getDisplayMode().setBulkModify(false);
		addAttribute(ta);
		
		// One table maps 1 to Up and 2 to Down. The admin combo box and both operational status
		// fields share it, so all three show the same labels for the same values.
		Hashtable status = new Hashtable();
		status.put(new Integer(1), getString("Up") );
		status.put(new Integer(2), getString("Down") );
		
		CZFWComboBox cbField = new CZFWComboBox(status);
		CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("vcCrossConnAdminStatus"),cbField,getPanelName(),getDisplayString("AdminStatus"));
		addAttribute(cbAttr);
		
		layout.addEmptyRow();
		
		entf = new CZFWEnumValueTextField(status);
		// The trailing 2 is passed to all four operational status and last change attributes; the
		// name and admin status attributes are built without it.
		enta = new CZFWEnumValueTextAttribute( new ZInteger( "vcCrossConnH2LOperStatus" ), entf, getPanelName(), getDisplayString("HighOperStatus"), 2);
		addAttribute( enta );
		
		// A new text field is made for each time attribute, because a Swing component can sit in
		// only one container and the earlier field is already added.
		tf = new CZFWTextField(14,30);
		time = new CZFWTimeTicksAttribute( new ZLong( "vcCrossConnH2LLastChange" ), tf, getPanelName(), getDisplayString("HighLastChange"), 2 );
		addAttribute(time);
		
		entf = new CZFWEnumValueTextField(status);
		enta = new CZFWEnumValueTextAttribute( new ZInteger( "vcCrossConnL2HOperStatus" ), entf, getPanelName(), getDisplayString("LowOperStatus"), 2);
		addAttribute( enta );
		
		tf = new CZFWTextField(14,30);
		time = new CZFWTimeTicksAttribute( new ZLong( "vcCrossConnL2HLastChange" ), tf, getPanelName(), getDisplayString("LowLastChange"), 2 );
		addAttribute(time);
	}
	
	/**
	 * Key passed to the base constructor as this panel's name.
	 */
	private static final String PANEL_NAME_KEY = "ATMVcStatus";
}
