/*
 * Models a facility port on the Gm4ge2g5 card, extending CSGM6400PortData with seven typed
 * attributes. facOpr0 is a double, and six are integers, among them FAC_MAX_BANDWIDTH and
 * FAC_FAR_END_ALSD taken from the constants declared here. Creation and extraction run the
 * parent's steps first and then apply this table. Port logic comes from CSGM6400PortBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gm4ge2g5FacPortHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400Gm4ge2g5FacPortData extends CSGM6400PortData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	
	/**
	 * Equals the seven entries put in the type table, and is passed to CSGM6400PortData as this
	 * level's count.
	 */
	public final transient static int NUM_ATTRIBUTES = 7;
    
    public final transient static String FAC_MEDIA_TYPE = "facMediaType";
    public final transient static String FAC_LINK_STATUS = "facLinkStatus";
    public final transient static String FAC_FAR_END_LINK_STATUS = "facFarEndLinkStatus";
    
    
    public final transient static String FAC_MAC_ADDRESS = "facMacAddress";
    public final transient static String FAC_MAX_BANDWIDTH = "facFacMaxBandwidth";
    public final transient static String FAC_FULL_DUPLEX = "facFullDuplex";
    
    public final transient static String FAC_FAR_END_ALSD = "facFarEndAlsd";

    static {
        // Two keys come from the constants above and the rest are literals. Changing a constant's
        // value therefore changes the attribute name stored in attrList.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);
        attrTypeHash.put("facAutoNegotiate", ZInteger.class.getSimpleName());
        
        attrTypeHash.put("facMaxFrameSize", ZInteger.class.getSimpleName());
        attrTypeHash.put(FAC_MAX_BANDWIDTH, ZInteger.class.getSimpleName());
        
        attrTypeHash.put("facOpr0", ZDouble.class.getSimpleName());
        attrTypeHash.put("facPrimaryState", ZInteger.class.getSimpleName());
        attrTypeHash.put("facLoopbackState", ZInteger.class.getSimpleName());
        attrTypeHash.put(FAC_FAR_END_ALSD, ZInteger.class.getSimpleName());

    }
    
    public CSGM6400Gm4ge2g5FacPortData(){
    	// Supplies a new GM6400Gm4ge2g5FacPortHandle along with this level's count.
    	super(new GM6400Gm4ge2g5FacPortHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gm4ge2g5FacPortData(GM6400Gm4ge2g5FacPortHandle handle){
    	super(handle,NUM_ATTRIBUTES);
    }
    
    
    public CSGM6400Gm4ge2g5FacPortData(CSGM6400Gm4ge2g5FacPortData other){
    	super(other);
    }
    
    @Override
    protected CSBLOper createBL() {
    	// Ports use CSGM6400PortBL rather than the card business-logic class.
    	return new CSGM6400PortBL();
    }

	@Override
	public Object clone() {
		// Copies through the copy constructor so the clone stays a CSGM6400Gm4ge2g5FacPortData.
		return new CSGM6400Gm4ge2g5FacPortData(this);
	}
	
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        // The parent's attributes are created first, then this table's seven entries.
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }
    

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
		super.extractFromAttrList(valueHash,clearAttrList);
        // clearAttrList reaches only the parent call; this table is extracted with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
