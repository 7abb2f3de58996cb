/*
 * Holds the client-side data for an ATM card type as a subclass of CST3Atm4PortCardData, adding no
 * attributes of its own. Attribute creation and extraction first defer to the superclass and then
 * run over this class's private static table. clone goes through the copy constructor. createBL
 * gives business-logic work to a new CST3Aal52Atm4PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3Aal52Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3Aal52Atm4PortCardBL;

import java.util.Hashtable;

public class CST3Aal52Atm4PortCardData extends CST3Atm4PortCardData {

	static final long serialVersionUID = 8896138718981216873L;
    /**
     * Current number of attributes in <TT>attrTypeHash</TT>.
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Hashtable linking attribute names to their ATTR_TYPE_INFO object.
     */
    private static Hashtable attrTypeHash = null;
    
    public CST3Aal52Atm4PortCardData() {
        // Passes a new handle and 0, so only inherited attributes are counted.
        super(new T3Aal52Atm4PortCardHandle(),NUM_ATTRIBUTES);
    }

    public CST3Aal52Atm4PortCardData(
            T3Aal52Atm4PortCardHandle cardHandle) {
        // The caller's handle is passed on as given, with this class adding no attributes.
        super(cardHandle, NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST3Aal52Atm4PortCardData object.
     * 
     * @param cardData
     *            data to copy
     */
    public CST3Aal52Atm4PortCardData(CST3Aal52Atm4PortCardData cardData) {
        super(cardData);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void createAllAttributes() {
        if ( attrTypeHash == null ) {
            init();
        }
        
        // The superclass builds its attributes before this class's table is used.
        super.createAllAttributes();
        
        // load attributes in this class
        stdCreateAllAttributes(attrTypeHash);
    }
    
    @Override
    public void extractFromAttrList(Hashtable attrHash,
            boolean clearAttrList) {
        if ( attrTypeHash == null ) {
            init();
        }
        super.extractFromAttrList(attrHash,clearAttrList);
        
        // The caller's clearAttrList goes only to the superclass; this class's pass always gets
        // false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }

	@Override
	protected CSBLOper createBL() {
		return new CST3Aal52Atm4PortCardBL();
	}

	@Override
	public Object clone() {
		// Goes through the copy constructor, so the clone keeps this concrete type.
		return new CST3Aal52Atm4PortCardData(this);
	}
}
