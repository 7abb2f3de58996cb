package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevSwDnldHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPDevSwDnldBL;

/**
 * Software download data for SLMS pseudo devices; it adds no attributes of its own to the file
 * download data it extends.
 */
public class CSSlmsPDevSwDnldData extends CSSlmsPDevFileDnldData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSSlmsPDevSwDnldData()
		{
		this(new SlmsPDevSwDnldHandle());
		}

	public CSSlmsPDevSwDnldData(SlmsPDevSwDnldHandle handle)
		{
		// NUM_ATTRIBUTES is 0, so the parent sizes its attribute table for its own attributes
		// only.
		super(handle, NUM_ATTRIBUTES);

		}
	
	/**
	 * Used to facilitate support for versions of this packge in different
	 * installed packages.
	 * 
	 * @param handle
	 * @param subclassAttrCount
	 */
	protected CSSlmsPDevSwDnldData(SlmsPDevSwDnldHandle handle, int subclassAttrCount)
		{
		// Subclass counts are added to this class's count, so a subclass with 2 attributes passes
		// 2 + 0 up the chain.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSSlmsPDevSwDnldData(CSSlmsPDevSwDnldData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		// Any handle type name containing "Bulk" gets the bulk action logic; every other handle
		// gets the single device download logic.
		String hType = handle.getTypeAsString();
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSSlmsPDevSwDnldBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor, so the copy has this runtime class.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSSlmsPDevSwDnldData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE Software Download";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    // Action type 8 is shared with the Dorvovan Linux software download, so both report the same
	    // action.
	    return 8;
	}
	}
