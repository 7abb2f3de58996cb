/*
 * Holds the client-side data for a TDM card type under CSTdmCardData and declares no attributes of
 * its own. A static, empty attribute table shared by all instances is processed after the
 * superclass in both attribute creation and extraction. clone goes through the copy constructor,
 * and createBL returns a new CST1Tdm64PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1Tdm64PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1Tdm64PortCardBL;

import java.util.Hashtable;

public class CST1Tdm64PortCardData extends CSTdmCardData {

	static final long serialVersionUID = 2656726160851933812L;

    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Zero capacity and load factor 1.0; the table stays empty since no attributes are
        // declared here.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    public CST1Tdm64PortCardData() {
        super(new T1Tdm64PortCardHandle(),NUM_ATTRIBUTES);
    }
    /**
     * @param cardHandle
     */
    public CST1Tdm64PortCardData(T1Tdm64PortCardHandle cardHandle) {
        super(cardHandle,NUM_ATTRIBUTES);
    }
    /**
     * Create a new CST1Tdm64PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1Tdm64PortCardData(CST1Tdm64PortCardData cardData) {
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
        
        // The superclass's attributes are created before this class's table is read.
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
        
        // The caller's clearAttrList goes only to the superclass; this pass uses false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }

	@Override
	public Object clone() {
		// Built through the copy constructor, so the clone has this concrete type.
		return new CST1Tdm64PortCardData(this);
	}

	@Override
	protected CSBLOper createBL() {
		return new CST1Tdm64PortCardBL();
	}
}
