package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ZnidNextGenPDevSwDnldHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSZnidNextGenPDevSwDnldBL;

/**
 * This class represents both a PDev Download Software Action and a Pdev Bulk
 * Download Software Action. For this reason it cannot extend
 * CSSwDnldData.
 */
public class CSZnidNextGenPDevSwDnldData extends CSPDevSysOperationsData{

	/** Stroma representation of the attribute count. */
	private static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Creates an empty Download Software base data.
	 *
	 */
	public CSZnidNextGenPDevSwDnldData() 
	{
		this(new ZnidNextGenPDevSwDnldHandle());
	}
	
	/**
	 * Creates a Download Software base data.
	 * <P> Lock Requirements: </P>
     * 		assumes this.getParentHandle() grabbed
	 * @param action - Action handle.
	 */
	public CSZnidNextGenPDevSwDnldData(ZnidNextGenPDevSwDnldHandle action) 
	{
		// Passing 0 allocates only the parent's attributes, since this class adds NUM_ATTRIBUTES,
		// which is 0.
		super(action,0);
	}
	
	/**
	 * For subclasses; the total count is this class's 0 plus attrCount.
	 */
	protected CSZnidNextGenPDevSwDnldData(ZnidNextGenPDevSwDnldHandle action, int attrCount) 
	{
		super(action, NUM_ATTRIBUTES + attrCount);
	}

	/**
	 * Persistence-friendly copy constructor.
	 * @param old - Old object.
	 */
	public CSZnidNextGenPDevSwDnldData(CSZnidNextGenPDevSwDnldData old) 
	{
		super(old);
	}

	/**
	 * <P> Lock Requirements: </P>
     * 		assumes this.getParentHandle() grabbed
	 */
	protected CSBLOper createBL() {
		
		//an instanceof check can't be used with ZnidNextGenPDev as the
		//handle at this point doesn't know what kind of PDevice we're dealing with
		if (handle.getTypeAsString().indexOf("Bulk") >= 0)
			return new CSPDevBulkActionBL();
		
		// Reached for any handle type string without the substring "Bulk", which is a
		// case-sensitive match anywhere in the string.
		return new CSZnidNextGenPDevSwDnldBL();
	}

	public Object clone() 
	{
		return new CSZnidNextGenPDevSwDnldData(this);
	}

	public String getActionName() {
		return "CPE Software Download";
	}

	public int getActionType() {	
		// This type number must stay distinct from the other CPE actions here, which use 5, 7, 9,
		// 10 and 11.
		return 8;
	}
}
