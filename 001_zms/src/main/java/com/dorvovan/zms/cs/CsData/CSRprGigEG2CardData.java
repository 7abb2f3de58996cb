package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RprGigEG2CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRprGigEG2CardBL;

import java.util.Hashtable;

/**
 * Card data with no attributes beyond those of CSCardData. It exists for its handle and
 * business-logic types.
 */
public class CSRprGigEG2CardData extends CSCardData
{
	
    /**
     * Zero extra attributes, so attrTypeHash stays empty.
     */
    public final static transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    /**
     * The table is created empty, so the std* calls add nothing at this level.
     */
    static 
    {        
        //Set up our attribute type hash
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
    }

    //Constructors
    /**
     *Constructor CSRprGigEG2CardData.
     */
    public CSRprGigEG2CardData()
    {
        // The no-argument form supplies a fresh handle.
        super(new RprGigEG2CardHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     *Constructor CSRprGigEG2CardData from 
     *@param handle
     */
    public CSRprGigEG2CardData( RprGigEG2CardHandle handle )
    {
        super(handle, NUM_ATTRIBUTES );
    }

    /**
     *Constructor CSRprGigEG2CardData from 
     *@param d
     */
    public CSRprGigEG2CardData( CSRprGigEG2CardData d )
    {
        super(d);
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#init()
     */
    protected void init()
    {
        super.init();
    }
    
    /**
     *Create ALL attributes specified in the attrTypeHash,
     *including cached ones
     *This should be overrriden by subclasses
     *if that classes has extra objects to create
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null) {
            init();
        }
            
        //Call parent class first.
        super.createAllAttributes();   	
        // The table is empty, so this adds nothing beyond the parent's attributes.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Map given attributes (AVALs) to our data values.
     * @param clearAttrList If set to true, mark the given attribute list as having
     * been consumed.
     * @param valueHash A Hashtable of Attribute/Value pairs.
     */
    public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList )
    {
        if (attrTypeHash == null) {
            init();
        }

        //Call parent class first.
        super.extractFromAttrList(valueHash, clearAttrList);
        // The table is empty, so only the parent's extraction takes effect.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Abstract method dictates instantiaton of all subclasses.
     * Overload this method to reflect YOUR addBL().
     */
    protected CSBLOper createBL()
    {
        return new CSRprGigEG2CardBL();
    }
    
    /**
     * Simple clone method 
     */
    public Object clone()
    {
        // Copy built through the copy constructor. Subclasses override this to keep their own
        // type.
        return new CSRprGigEG2CardData(this);
    }
}
