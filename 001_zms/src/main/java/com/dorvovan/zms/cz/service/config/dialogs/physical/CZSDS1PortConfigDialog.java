/*
 * Abstract base for DS1 port dialogs. It adds a lineStatus integer attribute to the panel
 * attributes built by the physical dialog. Subclasses either accept the default DS1 resource
 * bundle or pass their own.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;

import java.util.Hashtable;

import javax.swing.JFrame;

public abstract class CZSDS1PortConfigDialog extends CZSPhysicalConfigDialog {
	
	public CZSDS1PortConfigDialog(CZFWContext context, 
								  JFrame myParent, 
								  int action)
	{		
		super(context, myParent, action, "properties.ds1Port");	
	}
	
	public CZSDS1PortConfigDialog(CZFWContext context, 
								  JFrame myParent, 
								  int action,
								  String resBundleName)
	{
		super(context, myParent, action, resBundleName);	
	}
		
	protected Hashtable getPanelAttributes(Hashtable hash) {
		Hashtable ht=super.getPanelAttributes(hash);
		// The entry is keyed by the attribute's own name, so an existing entry under that key is
		// replaced.
		ZInteger j = new ZInteger("lineStatus");
		ht.put(j.getAttrName(), j);
		return ht;
	}

	protected Hashtable getPanelAttributes(int access) {
		Hashtable ht=super.getPanelAttributes(access);
		// The access-based overload makes the same addition, so both ways of building the table
		// include lineStatus.
		ZInteger j = new ZInteger("lineStatus");
		ht.put(j.getAttrName(), j);
		return ht; 
	}
}
