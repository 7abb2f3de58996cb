package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IsdnCidsPerVclMapHandle;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIsdnCidsPerVclMapBL;

/**
 * CID map for ISDN channels over a VCL, with the available CIDs 128 to 159 by default.
 */
public class CSIsdnCidsPerVclMapData extends CSCidsPerVclMapData 
{
	/**
	 * Generate Unique SerialVersionUID
	 */
	static final long serialVersionUID = -1581231038206314234L;

	/**
	 * First available CID for B1 channel
	 */
	private static final int B1_CHANNEL_STARTING_CID = 158;
	
	/**
	 * First available CID for B2 channel
	 */
	private static final int B2_CHANNEL_STARTING_CID = 159;
	
	/**
	 * Base D channel CID subtracted when computing B channel CIDs
	 */
	private static final int D_CHANNEL_SUB_NUMBER = 127;
	
	/**
	 * Create CSIsdnCidsPerVclMapData
	 */
	public CSIsdnCidsPerVclMapData() 
	{
		// This call already sets the range to 128 to 159, so the assignment below repeats it.
		this(new IsdnCidsPerVclMapHandle());
		availableCidsRange = StringRangeParser.createRange(128,159);
	}

	/**
	 * Create CSIsdnCidsPerVclMapData
	 * @param h The IsdnCidsPerVclMapHandle 
	 */
	public CSIsdnCidsPerVclMapData(IsdnCidsPerVclMapHandle h) 
	{
		super(h, 0);
		availableCidsRange = StringRangeParser.createRange(128,159);
	}

	/**
	 * Create CSIsdnCidsPerVclMapData
	 * @param src CSIsdnCidsPerVclMapData
	 */
	public CSIsdnCidsPerVclMapData(CSIsdnCidsPerVclMapData src) 
	{
		super(src);
		// The copy keeps the range of the source map, including a custom range
		// from the int constructor.
		availableCidsRange = src.availableCidsRange;
	}

    /**
     * The other constructor sets 128 to 159 first, and then the given range replaces it.
     */
    public CSIsdnCidsPerVclMapData(int minCid, int maxCid)
    {
        this(new IsdnCidsPerVclMapHandle());
        this.availableCidsRange = StringRangeParser.createRange(
        		minCid, maxCid);
    }
    
    public static int getB1GivenD(int dCID)
    {
    	// Each D CID above 127 moves the pair by 2, so D 128 gives B1 160 and D 129 gives B1 162.
    	return B1_CHANNEL_STARTING_CID + (dCID - D_CHANNEL_SUB_NUMBER) * 2;
    }

    public static int getB2GivenD(int dCID)
    {
    	// Always one more than B1 for the same D, so D 128 gives B2 161.
    	return B2_CHANNEL_STARTING_CID + (dCID - D_CHANNEL_SUB_NUMBER) * 2;
    }

	protected CSBLOper createBL()
	{
		return new CSIsdnCidsPerVclMapBL();
	}
	
	public Object clone()
	{
		return new CSIsdnCidsPerVclMapData(this);
	}
}
