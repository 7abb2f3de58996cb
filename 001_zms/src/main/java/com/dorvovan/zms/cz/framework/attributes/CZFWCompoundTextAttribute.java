/*
 * Binds an attribute value to a CZFWCompoundTextField. The value is written to the editable field
 * with setText and read back with getText, and validation is handed to the field's isTextValid.
 * Enabling goes from the base attribute down to each text field of the panel component.
 * Constructors take either a ZString or a general ZAnyType type, but only the ZString ones have
 * the short form, which passes the field's current text to the base constructor.
 */
package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.CZFWCompoundTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.awt.event.ActionListener;

public class CZFWCompoundTextAttribute extends CZFWBaseAttribute {

    public CZFWCompoundTextAttribute(ZString type,
        CZFWCompoundTextField textfield,
        String category, String name) {
        super(type, textfield, category, name);
    }

    public CZFWCompoundTextAttribute(ZString type,
        CZFWCompoundTextField textfield,
        String category, String name,
      int access) {
        super(type, textfield, category, name, access);
    }

    public CZFWCompoundTextAttribute(ZAnyType type,
        CZFWCompoundTextField textfield,
        String category, String name) {
        super(type, textfield, category, name);
    }

    public CZFWCompoundTextAttribute(ZAnyType type,
        CZFWCompoundTextField textfield,
        String category, String name,
        int access) {
        super(type, textfield, category, name, access);
    }

    public CZFWCompoundTextAttribute(ZString type, CZFWCompoundTextField textfield) {
        super(type, textfield, textfield.getText());
    }

    public CZFWCompoundTextAttribute(ZString type, CZFWCompoundTextField textfield, int access) {
        super(type, textfield, textfield.getText(), access);
    }

    public Object clone() {
        // Because getType().clone() is cast to ZAnyType, this call resolves to the ZAnyType
        // constructor with access, even when the original type was a ZString.
        return (new CZFWCompoundTextAttribute(
            (ZAnyType)getType().clone(),
            (CZFWCompoundTextField)((CZFWCompoundTextField)getEditableComponent()).sameComponentClone(),
            getCategory(),
            getAttributeName(),
            getAccess()));
    }

    public String getComponentText() {
        return ((CZFWCompoundTextField)tableComponent).getText();
    }

    public void setComponentValueFromAttribute() {
        CZFWCompoundTextField ctf = (CZFWCompoundTextField)getEditableComponent();
        ctf.setText(getValue());
    }

    public void setAttributeValueFromComponent() {
        CZFWCompoundTextField ctf = (CZFWCompoundTextField)getEditableComponent();
        // The field's text goes to setValue with no null check, unlike the check box and combo box
        // attributes, which skip a null selected value.
        setValue(ctf.getText());
    }

    public void setAttributeValueFromComponent(boolean firePropChanged) {
        CZFWCompoundTextField ctf = (CZFWCompoundTextField)getEditableComponent();
        setValue(ctf.getText(), firePropChanged);
    }

    // Action listeners go to the editable compound text field itself.
    public void addActionListener(ActionListener actionListener) {
        CZFWCompoundTextField ctf = (CZFWCompoundTextField)getEditableComponent();
        ctf.addActionListener(actionListener);
    }
    public void removeActionListener(ActionListener actionListener) {
        CZFWCompoundTextField ctf = (CZFWCompoundTextField)getEditableComponent();
        ctf.removeActionListener(actionListener);
    }

    // Enables or disables this attribute and each text field of its panel
    // component; editability is left unchanged.
    public void setEnabled(boolean enable) {
      super.setEnabled(enable);
      
        // Only the inner text fields of the panel component are changed here, after
        // super.setEnabled has run. The cast requires the panel component to be a
        // CZFWCompoundTextField.
        CZFWCompoundTextField ctf = (CZFWCompoundTextField)getPanelComponent();
        CZFWTextField [] txtFields = ctf.getTextFields();
        int count;
        for (count=0; count < txtFields.length; count++) {
      	txtFields[count].setEnabled(enable);
        }
    }

    protected boolean doValidation() {
        // Validity is decided entirely by the editable field, so any change to what counts as
        // valid text belongs in CZFWCompoundTextField.
        return ((CZFWCompoundTextField)getEditableComponent()).isTextValid();
    }
}
