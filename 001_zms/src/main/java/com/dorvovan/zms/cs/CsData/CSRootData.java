package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRootBL;

/**
 * Root entity with no attributes of its own.
 */
public class CSRootData  extends CSEntityData 
{

	/**
	 * Fixed serial identity for serialization compatibility.
	 */
	static final long serialVersionUID = -1509328267934958215L;

    private final static transient int NUM_ATTRIBUTES = 0;
 
    // Constructors
    public CSRootData()
    {
        // Builds a root handle from the constructor arguments 0, 0 and null.
        super(new RootHandle(0, 0, null), NUM_ATTRIBUTES);
    }
    
    /**
     *Constructor CSRootData from 
     *@param handle <br>
     */
    public CSRootData( RootHandle handle )
    { 
        // Passes zero to the parent, so only inherited attributes exist.
        super(handle, NUM_ATTRIBUTES );
    }

	
	
    /**
     *Constructor CSRootData from 
     *@param d CSRootData <br>
     */
    public CSRootData( CSRootData d )
    {
        super(d);
    } 
    
    
    /**
     * Abstract method dictates instantiaton of all subclasses.
     * Overload this method to reflect YOUR addBL().
     */
    protected CSBLOper createBL()
    { 
        return new CSRootBL();
    }
    
    /**
     * Simple clone method 
     */
    public Object clone()
    {
        // Copy built through the copy constructor.
        return new CSRootData(this);
    } 
}
