/*
 * Binds a multicast-list field to a typed attribute. Values are copied between the attribute's
 * type and the field's text in both directions, and action listeners are forwarded to the editable
 * text component.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.components;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.awt.event.ActionListener;

/**
 * A CZFWBaseAttribute that launches an MCastList Selection dialog.
 */

public class CZSIpMCastListAttribute extends CZFWBaseAttribute {

    /**
     * Constructors that take no access argument pass 3 to the superclass.
     */
    public CZSIpMCastListAttribute(ZAnyType type, CZSIpMCastListField tf,  String category, String attributeName) {
        super(type, tf, category, attributeName, 3);
        setType(type);        
    }

    public CZSIpMCastListAttribute(ZAnyType type, CZSIpMCastListField tf,  String category, String attributeName, int access) {
        super(type, tf, category, attributeName, access);
        setType(type);        
    }

    public CZSIpMCastListAttribute(ZAnyType type, CZSIpMCastListField tf) {
        // Takes the category from the field's current text and the attribute name from the type.
        super(type, tf, tf.getText(), type.getAttrName(), 3);
        setType(type);        
    }

    public CZSIpMCastListAttribute(ZAnyType type, CZSIpMCastListField tf, int access) {
        super(type, tf, tf.getText(), access);
        setType(type);        
    }


    /**
     * The copy gets a new field built from the same constructor arguments and a cloned type, so
     * editing it does not touch this attribute's field. It uses the four-argument constructor and
     * therefore the default access.
     */
    public Object clone() {

       CZSIpMCastListField mclField =
                        (CZSIpMCastListField)((CZSIpMCastListField)getPanelComponent()).sameComponentClone();
        return new CZSIpMCastListAttribute((ZAnyType)this.getType().clone(),
                                       mclField,
                                       getCategory(),
                                       getAttributeName());


    }

    public String getComponentText() {
        // Reads the table component rather than the editable one.
        return ((CZFWTextField)tableComponent).getText();
    }

    public void setComponentValueFromAttribute() {
        CZFWTextField tf = (CZFWTextField)getEditableComponent();
        // Shows the type's current value as the field's text.
        tf.setText(getType().getCurrentValueAsString());
    }

    public void setAttributeValueFromComponent() {
        CZSIpMCastListField tf = (CZSIpMCastListField)getEditableComponent();
        setValue(tf.getText());
    }

    public void setAttributeValueFromComponent(boolean firePropChanged) {
        CZFWTextField tf = (CZFWTextField)getEditableComponent();
        // Lets the caller decide whether setting the value fires a property change.
        setValue(tf.getText(), firePropChanged);
    }

    public void clearComponentValue() {
        CZSIpMCastListField tf = (CZSIpMCastListField)getEditableComponent();
        tf.setText("");
        // Clearing also removes the panel's tooltip.
        getPanelComponent().setToolTipText(null);
    }

    public void addActionListener(ActionListener l) {
        CZFWTextField tf = (CZFWTextField)getEditableComponent();
        tf.addActionListener(l);
    }


    public void removeActionListener(ActionListener l) {
        CZFWTextField tf = (CZFWTextField)getEditableComponent();
        tf.removeActionListener(l);
    }


}
