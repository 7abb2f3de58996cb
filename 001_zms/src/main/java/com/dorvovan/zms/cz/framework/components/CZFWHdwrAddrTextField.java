package com.dorvovan.zms.cz.framework.components;

/**
 * Text field for a hardware (physical) address: hexadecimal octets separated
 * by colons, such as "00:1A:2B:3C:4D:5E".
 */
public class CZFWHdwrAddrTextField extends CZFWTextField {

    public CZFWHdwrAddrTextField(int length, int maxLength) {
        super(length, maxLength);
        setValidCharString("0123456789ABCDEFabcdef:");
    }

    public CZFWHdwrAddrTextField(CZFWHdwrAddrTextField that) {
        super(that);
    }

    public Object clone() {
        CZFWHdwrAddrTextField text = new CZFWHdwrAddrTextField(this);
        text.setColumns(getColumns());
        return text;
    }

    public Object sameComponentClone() {
        return clone();
    }
}
