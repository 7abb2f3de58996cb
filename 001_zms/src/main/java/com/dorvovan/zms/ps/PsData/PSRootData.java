package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.RootHandle;

import java.util.Hashtable;

/**
 * PSRootData.java
 */
public class PSRootData
    extends EntityData
{
static final long serialVersionUID = 4443270956390216721L;
//-------------------------------------------------------------------------------------------------
// CONSTANTS
//-------------------------------------------------------------------------------------------------
    private final static transient int NUM_ATTRIBUTES = 0;

//-------------------------------------------------------------------------------------------------
// CONSTRUCTORS
//-------------------------------------------------------------------------------------------------
/**
 * Constructor for PSRootData.  Will set to null as super constructor will be used.
 */
public PSRootData() {
        // The default root handle is built with fixed arguments and no attribute list.
        super( new RootHandle(1,1,null), null );
    }
/**
 * Constructor for PSRootData with given handle.  Will set AttrList to null as
 * super constructor will be used.
 * @param aHandle Handle to the root.
 */
public PSRootData(RootHandle aHandle){
        super(aHandle,null);
    }
/**
 * Copy constructor for the PSRootData
 * @param aData   Object to be copied.
 */
public PSRootData(PSRootData aData){
    super( aData );
}

//-------------------------------------------------------------------------------------------------
// Public Methods
//-------------------------------------------------------------------------------------------------
 @Override
public Object clone()
{
    return new PSRootData(this);
}
/**
 * Because an attribute list is not really associated with this object, do not
 * bother writing the Attributes.
 * @param aHash An attribute list for the attributes to be set.
 */
@Override
public void extractFromAttrList(Hashtable aHash){ attrList = aHash; }

}// end class
