package com.dorvovan.zms.cz.framework.components;

/**
 * Text field for an interface name; a name holds no blanks.
 */
public class CZFWIfNameTextField extends CZFWTextField {

    public CZFWIfNameTextField(int length, int maxLength) {
        super(length, maxLength);
        addInvalidString(" \t");
    }

    public CZFWIfNameTextField(CZFWIfNameTextField that) {
        super(that);
    }

    public Object clone() {
        CZFWIfNameTextField text = new CZFWIfNameTextField(this);
        text.setColumns(getColumns());
        return text;
    }

    public Object sameComponentClone() {
        return clone();
    }
}
