package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ZnidNextGenPDevActivateSwHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSZnidNextGenPDevActivateSwBL;

/**
 * This class represents both a PDev Activate Software Action and a Pdev Bulk
 * Activate Software Action. For this reason it cannot extend
 * CSActivateSwData.
 */
public class CSZnidNextGenPDevActivateSwData extends CSPDevSysOperationsData{

	/** Stroma representation of the attribute count. */
	private static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Creates an empty Activate Software base data.
	 *
	 */
	public CSZnidNextGenPDevActivateSwData() 
	{
		this(new ZnidNextGenPDevActivateSwHandle());
	}
	
	/**
	 * Creates an Activate Software base data.
	 * <P> Lock Requirements: </P>
     * 		assumes this.getParentHandle() grabbed
	 * @param action - Action handle.
	 */
	public CSZnidNextGenPDevActivateSwData(ZnidNextGenPDevActivateSwHandle action) 
	{
		// Passing 0 allocates only the parent's attributes, since this class adds NUM_ATTRIBUTES,
		// which is 0.
		super(action,0);
	}	
	
	/**
	 * For subclasses; the total count is this class's 0 plus attrCount.
	 */
	protected CSZnidNextGenPDevActivateSwData(ZnidNextGenPDevActivateSwHandle action, int attrCount) 
	{
		super(action, NUM_ATTRIBUTES + attrCount);
	}

	/**
	 * Persistence-friendly copy constructor.
	 * @param old - Old object.
	 */
	public CSZnidNextGenPDevActivateSwData(CSZnidNextGenPDevActivateSwData old) 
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
		return new CSZnidNextGenPDevActivateSwBL();
	}

	public Object clone() 
	{
		return new CSZnidNextGenPDevActivateSwData(this);
	}

	public String getActionName() {
		// The name and type number below identify this action; changing them changes how the
		// action is reported and distinguished from the other CPE actions.
		return "CPE Activate Software";
	}

	public int getActionType() {	
		return 5;
	}
}
