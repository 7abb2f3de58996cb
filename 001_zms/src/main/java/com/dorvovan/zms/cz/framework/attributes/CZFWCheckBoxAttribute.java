/*
 * Binds an attribute value to a CZFWCheckBox. The value is pushed into the editable check box with
 * setValueAsSelected and read back from its selected value, while getComponentText reads the table
 * component's selected text. Constructors and clone pass the type, check box, category, name and
 * access on to CZFWBaseAttribute.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;

import java.awt.event.ActionListener;

public class CZFWCheckBoxAttribute extends CZFWBaseAttribute {

    public CZFWCheckBoxAttribute(ZAnyType type, CZFWCheckBox checkbox,
        String category, String name) {
        super(type, checkbox, category, name);
        // The constructors that take a category and name also set the renderer's text to the check
        // box's selected text. The two shorter constructors pass that text to the base constructor
        // as its third argument instead.
        renderer.setText(checkbox.getSelectedText());
    }

    public CZFWCheckBoxAttribute(ZAnyType type, CZFWCheckBox checkbox,
        String category, String name, int access) {
        super(type, checkbox, category, name, access);
        renderer.setText(checkbox.getSelectedText());
    }

    public CZFWCheckBoxAttribute(ZAnyType type, CZFWCheckBox checkbox) {
        super(type, checkbox, checkbox.getSelectedText());
    }

    public CZFWCheckBoxAttribute(ZAnyType type, CZFWCheckBox checkbox, int access) {
        super(type, checkbox, checkbox.getSelectedText(), access);
    }

    public Object clone() {
        // The copy is built from a clone of the type and a sameComponentClone of the editable
        // check box, and keeps this attribute's category, name and access.
        return (new CZFWCheckBoxAttribute(
            (ZAnyType)getType().clone(),
            (CZFWCheckBox)((CZFWCheckBox)getEditableComponent()).sameComponentClone(),
            getCategory(),
            getAttributeName(),
            getAccess()));
    }

    public String getComponentText() {
        // Reads from the table component rather than from getEditableComponent.
        return ((CZFWCheckBox)tableComponent).getSelectedText();
    }

    public void setComponentValueFromAttribute() {
        CZFWCheckBox cb = (CZFWCheckBox)getEditableComponent();
        cb.setValueAsSelected(getValue());
    }

    public void setAttributeValueFromComponent() {
        CZFWCheckBox cb = (CZFWCheckBox)getEditableComponent();
        String key = cb.getSelectedValue();
        // When the check box has no selected value, setValue is skipped and the attribute keeps
        // its current value.
        if (key != null) {
          setValue(key);
        }
    }

    // Takes the value from the component, letting the caller decide whether
    // a property change is fired.
    public void setAttributeValueFromComponent(boolean firePropChanged) {
        CZFWCheckBox cb = (CZFWCheckBox)getEditableComponent();
        String key = cb.getSelectedValue();
        if (key != null) {
          setValue(key, firePropChanged);
        }
    }

    public boolean getSelectCellOnDrag() {
      return false;
    }

    // Action listeners go to the editable check box itself.
    public void addActionListener(ActionListener actionListener) {
        CZFWCheckBox cb = (CZFWCheckBox)getEditableComponent();
        cb.addActionListener(actionListener);
    }

    public void removeActionListener(ActionListener actionListener) {
        CZFWCheckBox cb = (CZFWCheckBox)getEditableComponent();
        cb.removeActionListener(actionListener);
    }
}
