package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.lang.reflect.Method;

/**
 * String attribute whose network-side form is an OID, converted by reflection through the class
 * ZAttr plus the attribute name.
 */
public class ZSimpleOIDString extends ZSimpleString {
    static final long serialVersionUID = -2679849934146754524L;
    static Class stringClass;

    // \brief Construct object
    public ZSimpleOIDString(String attrName) {
        super(attrName);
    }

    // \brief Copy Constructor
    public ZSimpleOIDString(ZSimpleOIDString obj) {
        super(obj);
    }

    // \brief Override super's method so we can do some more checking
    public final void setCurrentValue(String value) {
        if (value != null) {
            // A value with no dot is stored as it is; a dotted value is treated as an OID and
            // translated.
            if (0 > value.indexOf(".")) {
                currentValue = value;
            } else {
                // Since we are trying to set the value to an OID, the object is
                // responsible for converting the OID to the inner value.
                setValueForNWS(value);
            }
        }
    }

    // \brief Get the value for NWS, built by the attribute's createOID method
    public final String getValueForNWS() {
        String value = null;
        Object[] args = { getCurrentValueAsString() };

        try {
            // The class name is built from attrName, so each attribute needs a matching ZAttr
            // class with a createOID(String) method.
            Class oid = Class.forName("com.dorvovan.zms.common.types.ZAttr" + attrName);

            Class[] params = new Class[1];
            params[0] = stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass;
            Method get = oid.getMethod("createOID", params);

            // The method is invoked with this object as the target. On any failure this logs and
            // returns null.
            value = (String) get.invoke(this, args);
        } catch (Exception e) {
            Debug.trace("CommonService", 1, "Unable to create ZOIDString properly for "
                    + attrName);
            Debug.katch("CommonService", e);
        }
        return value;
    }

    // \brief Set the value from NWS, translated by the attribute's translateOID method
    public final void setValueForNWS(String val) {
        if (val == null) {
            return;
        }

        Object[] args = { val };

        try {
            Class oid = Class.forName("com.dorvovan.zms.common.types.ZAttr" + attrName);

            Class[] params = new Class[1];
            params[0] = stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass;
            Method set = oid.getMethod("translateOID", params);

            // The translated result is passed back through setCurrentValue; if it still contains a
            // dot, it is translated again.
            setCurrentValue((String) set.invoke(this, args));
        } catch (Exception e) {
            Debug.trace("CommonService", 1, "Unable to invoke translateOID properly for "
                    + attrName);
            Debug.katch("CommonService", e);
        }
    }

    // \brief Make clone
    public Object clone() {
        ZSimpleOIDString newObj = new ZSimpleOIDString(this);
        return (newObj);
    }

    /**
     * Turns a ClassNotFoundException into an error, so callers need no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }
}
