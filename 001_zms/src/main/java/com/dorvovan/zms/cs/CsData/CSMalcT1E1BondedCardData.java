package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcT1E1BondedCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcT1E1BondedCardBL;

/**
 * Card data for bonded T1/E1 cards. It has only attributes inherited from CSCardData.
 */
public class CSMalcT1E1BondedCardData extends CSCardData {


	public static final transient int NUM_ATTRIBUTES = 0;
	
	/** c'tor that initializes a local handle object */
	public CSMalcT1E1BondedCardData() {
	  super(new MalcT1E1BondedCardHandle(), NUM_ATTRIBUTES);
	}
	
	/** c'tor that uses a caller-supplied handle */
	public CSMalcT1E1BondedCardData( MalcT1E1BondedCardHandle aHnd ) {
	  super( aHnd, NUM_ATTRIBUTES);
	}
	
	/**
	 * copy c'tor: Just invokes the super copy c'tor (CSCardData)
	 */
	public CSMalcT1E1BondedCardData(CSMalcT1E1BondedCardData theSource) {
	  super(theSource);
	}

	/**
	 * Binds the bonded T1/E1 business logic to this data object.
	 */
	protected CSBLOper createBL() {
	  return new CSMalcT1E1BondedCardBL();
  }
	

	/**
   * Implement abstract clone method to return us a new copy of ourself.  By
   * calling our copy constructor.
   */
	public Object clone() {
	  // Returns a new object of this exact type, built by the copy constructor.
	  return new CSMalcT1E1BondedCardData(this);

  } /* end clone */

}
