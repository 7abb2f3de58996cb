package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RprFastGigeCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRprFastGigeCardBL;

/**
 * Card variant that reuses the parent's handling and swaps only the business-logic object and the
 * clone type.
 */
public class CSRprFastGigeCardData extends CSRprGigECardData
{
    //Constructors
    /**
     *Constructor CSRprFastGigeCardData.
     */
    public CSRprFastGigeCardData()
    {
        // Passes its own handle type to the parent, which adds no attributes.
        super(new RprFastGigeCardHandle());
    }
    
    /**
     *Constructor CSRprFastGigeCardData from 
     *@param handle
     */
    public CSRprFastGigeCardData( RprFastGigeCardHandle handle )
    {
        super(handle );
    }

    /**
     *Constructor CSRprFastGigeCardData from 
     *@param d
     */
    public CSRprFastGigeCardData( CSRprFastGigeCardData d )
    {
        super(d);
    }

    /**
     * Abstract method dictates instantiaton of all subclasses.
     * Overload this method to reflect YOUR addBL().
     */
    protected CSBLOper createBL()
    {
        // Overrides the parent's business-logic object with this card type's own.
        return new CSRprFastGigeCardBL();
    }
    
    /**
     * Simple clone method 
     */
    public Object clone()
    {
        // Must build this class, not the parent, so clones keep their type.
        return new CSRprFastGigeCardData(this);
    }
    
}
