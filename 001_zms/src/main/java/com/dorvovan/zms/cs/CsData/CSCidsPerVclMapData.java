package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CidsPerVclMapHandle;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCidsPerVclMapBL;

import java.util.Vector;

/**
 * This class manages a number of CID values that are available for a particular VPI/VCI
 * combination (known as a VCL).  By default the available range is 16 to 255.
 */
public class CSCidsPerVclMapData extends CSEntityData 
{
    public CSCidsPerVclMapData()
    {
        this(new CidsPerVclMapHandle());
    }

    /**
     * Without an explicit range, the available CIDs are 16 through 255 inclusive.
     */
    public CSCidsPerVclMapData(CidsPerVclMapHandle handle)
    {
        super(handle, 0);
        
		//
		// default range of available CIDs
		//
		int minCid = 16;
		int maxCid = 255;
		availableCidsRange = StringRangeParser.createRange(minCid, maxCid);        
    }

    /**
     * Starts with an empty range for subclasses that supply attributes and a range of their own.
     */
    public CSCidsPerVclMapData(CidsPerVclMapHandle handle, int subclassAttrCount)
    {
        super(handle, subclassAttrCount);
        availableCidsRange = "";
    }

    public CSCidsPerVclMapData(CSCidsPerVclMapData data)
    {
        super(data);
        // Throws if the source object's range is null.
        availableCidsRange = new String(data.getAvailableCidsRange());
    }
    
    /**
     * Builds an object based on minCid and maxCid.
     * 
     * @param minCid Start value in range.
     * @param maxCid End value in range.
     */
    public CSCidsPerVclMapData(int minCid, int maxCid)
    {
        // The delegated constructor first sets the default 16 to 255 range, and the line below
        // replaces it.
        this(new CidsPerVclMapHandle());
		availableCidsRange = StringRangeParser.createRange(minCid, maxCid);
    }

   /**
    * Adds a string with available ranges.
    * 
    * @param availableCidsRange
    */
    public void putAvailableCidsRange(String availableCidsRange)
    {
        this.availableCidsRange = availableCidsRange;
    }

    /**
     * Returns the string of available cids range.
     * 
     * @return String
     */
    public String getAvailableCidsRange()
    {
        return availableCidsRange;
    }

    /**
     * Returns the maximum cid value.
     * 
     * @return int
     */
    public int getMaxCid()
    {
    	return StringRangeParser.getMaxValue(availableCidsRange);
    }

	/**
	 * Returns the minimum cid value.
	 * @return int
	 */
    public int getMinCid()
    {
    	return StringRangeParser.getMinValue(availableCidsRange);
    }
    
    /**
     * Finds the next CID after startingCid in the available range.
     *  
     * @param startingCid Parameter number to search after.
     * @return Value of the next valid cid in the range.
     */
    public int getNextAvailableCid(int startingCid)
    {
    	return StringRangeParser.getNextValue(startingCid, availableCidsRange);
    }
    
    /**
     * Based on the startingCid and the numCids the range list will be
     * searched and a list of CIDs will be returned.
     * 
     * @param startingCid The starting point in range to grab cids.
     * @param numCids Number off cids in this range to grab.
     * @return Vector with cids starting at startingCid.
     */
    public Vector getCidIndicies(int startingCid, int numCids)
    {
    	//
    	// iterate over the available cids range
    	//
    	Vector cidsList = new Vector();
    	// Searching starts only when startingCid is in the available range; otherwise
    	// the returned list is empty.
    	if(StringRangeParser.containsValue(startingCid, availableCidsRange))
    	{
    		// startingCid itself is the first element, so the list can hold up to numCids
    		// values.
    		cidsList.add(new Integer(startingCid));
    		int nextCid = startingCid;
    		for(int i = 1; i < numCids; i++)
    		{
    			nextCid = StringRangeParser.getNextValue(nextCid, availableCidsRange);
    			// -1 means no further value was found; it is skipped but still counts as one pass
    			// of the loop.
    			if(nextCid != -1)
    			{
    				cidsList.add(new Integer(nextCid));
    			}
    		}
    		return cidsList;
    	}
    	
    	return cidsList;
    }
    
    /**
     * Simple check to see if a CID exists in the range that represents available
     * CIDs.
     * 
     * @see #getAvailableCidsRange() <-- gets the list of available CIDs.
     * 
     * @param cid The cid to search for.
     * @return True of false depending if the cid is in the available list.
     */
    public boolean isCidAvailable(int cid)
    {
    	return StringRangeParser.containsValue(cid, availableCidsRange);
    }
    
    protected String availableCidsRange;

    protected CSBLOper createBL()
    {
        return new CSCidsPerVclMapBL();
    }

    /**
     * Creates a clone/copy of this object.
     * @return A copy of this object.
     */
    public Object clone()
    {
        return new CSCidsPerVclMapData(this);
    }

    /** Required for serialization.
     * 
     */
    static final long serialVersionUID = -5271226186403566122L;
}
