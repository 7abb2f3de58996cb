package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcGshdslBondedCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcGshdslBondedCardBL;

/**
 * Card data for bonded GSHDSL cards. It has only attributes inherited from CSCardData.
 */
public class CSMalcGshdslBondedCardData extends CSCardData {


	public static final transient int NUM_ATTRIBUTES = 0;
	
	/** c'tor that initializes a local handle object */
	public CSMalcGshdslBondedCardData() {
	  super(new MalcGshdslBondedCardHandle(), NUM_ATTRIBUTES);
	}
	
	/** c'tor that uses a caller-supplied handle */
	public CSMalcGshdslBondedCardData( MalcGshdslBondedCardHandle aHnd ) {
	  super( aHnd, NUM_ATTRIBUTES);
	}
	
	/**
	 * copy c'tor: Just invokes the super copy c'tor (CSCardData)
	 */
	public CSMalcGshdslBondedCardData(CSMalcGshdslBondedCardData theSource) {
	  super(theSource);
	}

	/**
	 * Binds the bonded-GSHDSL business logic to this data object.
	 */
	protected CSBLOper createBL() {
	  return new CSMalcGshdslBondedCardBL();
  }
	

	/**
   * Implement abstract clone method to return us a new copy of ourself.  By
   * calling our copy constructor.
   */
	public Object clone() {
	  // Returns a new object of this exact type, built by the copy constructor.
	  return new CSMalcGshdslBondedCardData(this);

  } /* end clone */

}
