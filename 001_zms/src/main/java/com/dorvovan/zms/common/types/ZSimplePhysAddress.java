package com.dorvovan.zms.common.types;

/**
 * Physical address kept in the binary-string form of the superclass.
 */
public class ZSimplePhysAddress  extends ZSimpleBinaryString
{
    static final long serialVersionUID = 2710194793668304794L;

   // \brief Construct the address for the given attribute name
    public ZSimplePhysAddress(String attrName)
    {
        super(attrName);
    }

    // \brief Copy Constructor
    public ZSimplePhysAddress(ZSimplePhysAddress obj)
    {
        super(obj);
    }

    // \brief Make clone
    public Object clone()
    {
        ZSimplePhysAddress newObj = new ZSimplePhysAddress(this);
        return(newObj);
    }
}
