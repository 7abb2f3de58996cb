package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcGponCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcGponCardBL;

/**
 * Card data for GPON cards. It has no attributes beyond those inherited from CSCardData, and it
 * overrides neither init nor the attribute methods.
 */
public class CSMalcGponCardData extends CSCardData {

	/**
	 * No local attributes. The parent reserves nothing extra for this class.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;
	
	/** c'tor that initializes a local handle object */
	public CSMalcGponCardData() {
	  super(new MalcGponCardHandle(), NUM_ATTRIBUTES);
	}
	
	/** c'tor that uses a caller-supplied handle */
	public CSMalcGponCardData( MalcGponCardHandle aHnd ) {
	  super( aHnd, NUM_ATTRIBUTES);
	}
	
	/**
	 * copy c'tor: Just invokes the super copy c'tor (CSCardData)
	 */
	public CSMalcGponCardData(CSMalcGponCardData theSource) {
	  super(theSource);
	}

	/**
	 * Binds GPON-specific business logic to this data object.
	 */
	protected CSBLOper createBL() {
	  return new CSMalcGponCardBL();
  }
	

	/**
   * Implement abstract clone method to return us a new copy of ourself.  By
   * calling our copy constructor.
   */
	public Object clone() {
	  return new CSMalcGponCardData(this);

  } /* end clone */

}
