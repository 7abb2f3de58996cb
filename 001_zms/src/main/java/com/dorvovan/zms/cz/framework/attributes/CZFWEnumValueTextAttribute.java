/*
 * Binds an attribute to a CZFWEnumValueTextField in one direction. The attribute value is shown
 * through setValueAsSelected, and the field's text is what getComponentText and the short
 * constructors use. Constructors and clone pass type, field, category, name and access to
 * CZFWBaseAttribute, as the other attributes do.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;

import java.awt.event.ActionListener;

public class CZFWEnumValueTextAttribute extends CZFWBaseAttribute {

	public CZFWEnumValueTextAttribute(ZAnyType type, CZFWEnumValueTextField enumValTextField,
		String category, String name) {
		super(type, enumValTextField, category, name);
	}

	public CZFWEnumValueTextAttribute(ZAnyType type, CZFWEnumValueTextField enumValTextField,
	  String category, String name, int access) {
		super(type, enumValTextField, category, name, access);
	}

	public CZFWEnumValueTextAttribute(ZAnyType type, CZFWEnumValueTextField enumValTextField) {
		// The short constructors pass the field's current text to the base constructor as its
		// third argument. No constructor here sets renderer text, unlike the check box and combo
		// box attributes.
		super(type, enumValTextField, enumValTextField.getText());
	}

	public CZFWEnumValueTextAttribute(ZAnyType type, CZFWEnumValueTextField enumValTextField, int access) {
		super(type, enumValTextField, enumValTextField.getText(), access);
	}
    
	public Object clone() {
		return (new CZFWEnumValueTextAttribute(
			(ZAnyType)getType().clone(),
			(CZFWEnumValueTextField)((CZFWEnumValueTextField)getEditableComponent()).sameComponentClone(),
			getCategory(),
			getAttributeName(),
			getAccess()));
	}

	public String getComponentText() {
		return ((CZFWEnumValueTextField)tableComponent).getText();
	}

	public void setComponentValueFromAttribute() {
		CZFWEnumValueTextField evtf = (CZFWEnumValueTextField)getEditableComponent();
		evtf.setValueAsSelected(getValue());
	}

	// The value is never taken back from the component.
	public void setAttributeValueFromComponent() {
	}

	/**
	 * The firePropChanged flag is ignored as well, so no property change is fired from here.
	 */
	public void setAttributeValueFromComponent(boolean firePropChanged) {
	}

	// Clears the value shown by the component and the panel component's tool tip.
	public void clearComponentValue() {
		CZFWEnumValueTextField evtf = (CZFWEnumValueTextField)getEditableComponent();
		// An empty string is given as the selected value. The tool tip is cleared on the panel
		// component only, and that step requires getPanelComponent to be non-null.
		evtf.setValueAsSelected("");
		getPanelComponent().setToolTipText(null);       
	}

	// Action listeners go to the editable text field itself.
	public void addActionListener(ActionListener actionListener) {
		CZFWEnumValueTextField evtf = (CZFWEnumValueTextField)getEditableComponent();
		evtf.addActionListener(actionListener);
	}

	public void removeActionListener(ActionListener actionListener) {
		CZFWEnumValueTextField evtf = (CZFWEnumValueTextField)getEditableComponent();
		evtf.removeActionListener(actionListener);
	}
}
