package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.lang.reflect.Method;

/**
 * <p>
 * String attribute holding an OID value of the form "x.x.x.x...".
 * <p>
 * Translation to and from the agent format is done by the <code>createOID</code> and <code>translateOID</code> methods
 * of the ZAttr class named after the attribute.
 */

public class ZOIDString extends ZString
{
    /**
     * Fixed serialization id for ZOIDString.
     */
    static final long serialVersionUID = -6688281266747582667L;

    /**
     * Constructs a ZOIDString object.
     * 
     * @param attrName The attrName value.
     */
    public ZOIDString(String attrName)
    {
        super(attrName);
    }


    /**
     * Constructs a ZOIDString object.
     * 
     * @param obj The ZOIDString to copy.
     */
    public ZOIDString(ZOIDString obj)
    {
        super(obj);
    }
    
    /* 
     * A value whose second dot-separated component is numeric is passed through setValueForNWS.
     * Anything else is stored as given.
     */
    /**
     * @param value
     *            The String value to set the currentValue to.
     */
    public final void setCurrentValue(String value)
    {
        // Null input is ignored; every other string is stored as given or run through
        // setValueForNWS.
        if (value != null)
        {
            int x = value.indexOf(".");
            if (0 <= x)
            {
                // Looks for a second dot after the first one; y must be more than x + 1 so the
                // component between them is not empty.
                int y = value.indexOf(".", x + 1);
                if (y > x + 1)
                {
                    String sub = value.substring(x + 1, y);
                    try
                    {
                        // Only the parse result matters, as a test that the second component is
                        // numeric; for "1.3.6" it finds "3" and translates.
                        Integer.parseInt(sub);
                        // The value is handed to translateOID, which calls back into
                        // setCurrentValue, so a translation that keeps a numeric second component
                        // goes round again.
                        setValueForNWS(value);
                    }
                    catch (Exception e)
                    {
                        currentValue = value;
                    }
                }
                else
                {
                    currentValue = value;
                }
            }
            else
            {
                currentValue = value;
            }
        }
    }

    /**
     * @return The currentValue, as a <code>String</code> equivalent, translated over to agent-OID format.
     */
    public final String getValueForNWS()
    {
        String value = null;
        Object[] args = new Object[1];
        args[0] = getCurrentValueAsString();
        try
        {
            // The translator class is found by name as "ZAttr" plus the attribute name, so every
            // attribute of this type needs a matching class with a createOID(String) method.
            Class oid = Class.forName("com.dorvovan.zms.common.types.ZAttr" + attrName);
            Class[] params = new Class[1];
            // The String class is looked up once and then reused through the static field.
            params[0] = (stringClass == null) ? (stringClass = classLiteral("java.lang.String")) : stringClass;
            Method get = oid.getMethod("createOID", params);
            // The invoke target is this object; for a static createOID it is ignored.
            value = (String) get.invoke(this, args);
        }
        catch (Exception e)
        {
            // Any failure is logged and null is returned, so callers must handle null.
            Debug.trace("CommonService", 1, "Unable to create ZOIDString properly for " + attrName);
            Debug.katch("CommonService", e);
        }

        return value;
    }

    /**
     * @param val
     *            The value to set the String to.
     */
    public final void setValueForNWS(String val)
    {
        if (val == null)
        {
            return;
        }

        Object[] args = new Object[1];
        args[0] = val;

        try
        {
            Class oid = Class.forName("com.dorvovan.zms.common.types.ZAttr" + attrName);
            Class[] params = new Class[1];
            params[0] = (stringClass == null) ? (stringClass = classLiteral("java.lang.String")) : stringClass;
            // A missing class or method is caught below and leaves the current value unchanged.
            Method set = oid.getMethod("translateOID", params); // This method
                                                                // must be
                                                                // provided by
                                                                // the ZAttr class
                                                                // of the attribute.
            setCurrentValue((String) set.invoke(this, args));
        }
        catch (Exception e)
        {
            Debug.trace("CommonService", 1, "Unable to invoke translateOID properly for " + attrName);
            Debug.katch("CommonService", e);
        }
    }

    /**
     * @return A clone of this ZOIDString.
     */
    public Object clone()
    {
        return new ZOIDString(this);
    }

    /**
     * Lazily filled cache for the String class; the filling is not synchronized, and repeated
     * loads give the same Class.
     */
    static Class stringClass;

    /**
     * Return a Class literal, given its name.
     * 
     * @param className
     *            The name of the class to load.
     * @return The loaded class.
     */
    static Class classLiteral(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // An unknown class name is turned into an Error, which the catch blocks above do
            // catch, since they catch Exception.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
