package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RprFastGigeNtCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRprFastGigeNtCardBL;

/**
 * Card variant built on the G2 parent. It changes only the business-logic object and the clone
 * type.
 */
public class CSRprFastGigeNtCardData extends CSRprGigEG2CardData
{
    //Constructors
    /**
     *Constructor CSRprFastGigeNtCardData.
     */
    public CSRprFastGigeNtCardData()
    {
        // Passes its own handle type to the parent, which adds no attributes.
        super(new RprFastGigeNtCardHandle());
    }
    
    /**
     *Constructor CSRprFastGigeNtCardData from 
     *@param handle
     */
    public CSRprFastGigeNtCardData( RprFastGigeNtCardHandle handle )
    {
        super(handle );
    }

    /**
     *Constructor CSRprFastGigeNtCardData from 
     *@param d
     */
    public CSRprFastGigeNtCardData( CSRprFastGigeNtCardData d )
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
        return new CSRprFastGigeNtCardBL();
    }
    
    /**
     * Simple clone method 
     */
    public Object clone()
    {
        // Must build this class, so clones keep their type.
        return new CSRprFastGigeNtCardData(this);
    }
    
}
