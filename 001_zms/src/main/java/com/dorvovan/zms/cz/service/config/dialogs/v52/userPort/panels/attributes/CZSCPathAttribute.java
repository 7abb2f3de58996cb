/*
 * Hides or shows a tree-selection text attribute based on another attribute's value. The
 * constructor registers it as a property change listener on that attribute, and the new value of
 * each change event is parsed as an integer.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;

import java.beans.PropertyChangeEvent;

public class CZSCPathAttribute extends CZFWTreeSelectionTextAttribute {

	public CZSCPathAttribute(ZAnyType attrObj, CZFWTreeSelectionTextField compObj, String cat, String name, int typeOf,
			CZFWBaseAttribute attributeToListenTo) {
		super(attrObj, compObj, cat, name, typeOf);
		if (attributeToListenTo != null) {
			attributeToListenTo.addPropertyChangeListener(this);
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Hidden while the user port type is 2
		int userPortType;
		// If the new value is not a whole number, such as "abc", the method returns here and
		// visibility stays as it was. A value of "2" hides the field and "5" shows it.
		try {
			userPortType = Integer.parseInt((String) e.getNewValue());
		} catch (NumberFormatException nfe) {
			return;
		}

		if (userPortType == 2) {
			setVisible(false);
		} else {
			setVisible(true);
		}
	}
}
