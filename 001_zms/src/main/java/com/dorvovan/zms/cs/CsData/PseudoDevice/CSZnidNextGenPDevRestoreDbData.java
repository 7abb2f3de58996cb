package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ZnidNextGenPDevRestoreDbHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSZnidNextGenPDevRestoreDbBL;

/**
 * This class represents both a PDev Restore Database Action and a Pdev Bulk
 * Restore Database Action. For this reason it cannot extend
 * CSRestoreDbData.
 */
public class CSZnidNextGenPDevRestoreDbData extends CSPDevSysOperationsData{

	/** Stroma representation of the attribute count. */
	private static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Creates an empty Restore Database base data.
	 *
	 */
	public CSZnidNextGenPDevRestoreDbData() 
	{
		this(new ZnidNextGenPDevRestoreDbHandle());
	}
	
	/**
	 * Creates a Restore Database base data.
	 * <P> Lock Requirements: </P>
     * 		assumes this.getParentHandle() grabbed
	 * @param action - Action handle.
	 */
	public CSZnidNextGenPDevRestoreDbData(ZnidNextGenPDevRestoreDbHandle action) 
	{
		// Passing 0 allocates only the parent's attributes, since this class adds NUM_ATTRIBUTES,
		// which is 0.
		super(action,0);
	}
	
	/**
	 * For subclasses; the total count is this class's 0 plus attrCount.
	 */
	protected CSZnidNextGenPDevRestoreDbData(ZnidNextGenPDevRestoreDbHandle action, int attrCount) 
	{
		super(action, NUM_ATTRIBUTES + attrCount);
	}

	/**
	 * Persistence-friendly copy constructor.
	 * @param old - Old object.
	 */
	public CSZnidNextGenPDevRestoreDbData(CSZnidNextGenPDevRestoreDbData old) 
	{
		super(old);
	}

	/**
	 * <P> Lock Requirements: </P>
     * 		assumes this.getParentHandle() grabbed
	 */
	protected CSBLOper createBL() 
	{
		//an instanceof check can't be used with ZnidNextGenPDev as the
		//handle at this point doesn't know what kind of PDevice we're dealing with
		if (handle.getTypeAsString().indexOf("Bulk") >= 0)
			return new CSPDevBulkActionBL();
		
		// Reached for any handle type string without the substring "Bulk", which is a
		// case-sensitive match anywhere in the string.
		return new CSZnidNextGenPDevRestoreDbBL();
	}

	public Object clone() 
	{
		return new CSZnidNextGenPDevRestoreDbData(this);
	}

	public String getActionName() {
		return "CPE Database Restore";
	}

	public int getActionType() {	
		// This type number must stay distinct from the other CPE actions here, which use 5, 7, 8,
		// 9 and 11.
		return 10;
	}
}
