package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ZnidNextGenPDevBackupDbHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSZnidNextGenPDevBackupDbBL;

/**
 * This class represents both a PDev Backup Database Action and a Pdev Bulk
 * Backup Database Action. For this reason it cannot extend
 * CSBackupDbData.
 */
public class CSZnidNextGenPDevBackupDbData extends CSPDevSysOperationsData{

	/** Stroma representation of the attribute count. */
	private static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Creates an empty Backup Database base data.
	 *
	 */
	public CSZnidNextGenPDevBackupDbData() 
	{
		// Delegates to the handle constructor so the empty object still has a handle for createBL
		// to inspect.
		this(new ZnidNextGenPDevBackupDbHandle());
	}
	
	/**
	 * Creates a Backup Database base data.
	 * <P> Lock Requirements: </P>
     * 		assumes this.getParentHandle() grabbed
	 * @param action - Action handle.
	 */
	public CSZnidNextGenPDevBackupDbData(ZnidNextGenPDevBackupDbHandle action) 
	{
		super(action,0); // this allocate NUM_ATTRIBUTES + attrCount attributes   (attrCount = 0)
	}
	
	/** Creates a CSZnidNextGenPDevBackupDbData object
	 * with number of attributes = NUM_ATTRIBUTES + attrCount
	 * @param action
	 * @param attrCount
	 */
	protected CSZnidNextGenPDevBackupDbData(ZnidNextGenPDevBackupDbHandle action, int attrCount) 
	{
		// For subclasses; with attrCount 2 this allocates 0 plus 2, that is 2 attributes.
		super(action, NUM_ATTRIBUTES + attrCount);
	}

	/**
	 * Persistence-friendly copy constructor.
	 * @param old - Old object.
	 */
	public CSZnidNextGenPDevBackupDbData(CSZnidNextGenPDevBackupDbData old) 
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
		return new CSZnidNextGenPDevBackupDbBL();
	}

	public Object clone() 
	{
		return new CSZnidNextGenPDevBackupDbData(this);
	}

	public String getActionName() {
		return "CPE Database Backup";
	}

	public int getActionType() {	
		// This type number must stay distinct from the other CPE actions here, which use 5, 7, 8,
		// 10 and 11.
		return 9;
	}
}
