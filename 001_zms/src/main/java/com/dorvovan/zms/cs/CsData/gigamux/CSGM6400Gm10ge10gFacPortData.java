/*
 * Models a facility port on the Gm10ge10g card, extending CSGM6400PortData with eight typed
 * attributes keyed by string literals. Seven are integers (auto-negotiate, flow control, laser
 * control, frame error rate threshold, max frame size, primary state and loopback state), and
 * facOpr0 is a double. Creation and extraction run the parent's steps first and then apply this
 * table. Port logic comes from CSGM6400PortBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gm10ge10gFacPortHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400Gm10ge10gFacPortData extends CSGM6400PortData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	
	public final transient static int NUM_ATTRIBUTES = 7;
    
    /**
     * Public key names for callers; the type table below spells its own keys as literals instead.
     */
    public final transient static String FAC_MEDIA_TYPE = "facMediaType";
    
    public final transient static String FAC_LINK_STATUS = "facLinkStatus";
    public final transient static String FAC_LINK_STATUS_REASON = "facLinkStatusReason";
    public final transient static String FAC_FAR_END_LINK_STATUS = "facFarEndLinkStatus";
    public final transient static String FAC_FAR_END_LINK_STATUS_REASON = "facFarEndLinkStatusReason";

    static {
        // facOpr0 is the one double-valued entry; every other entry maps to ZInteger.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);
        attrTypeHash.put("facAutoNegotiate", ZInteger.class.getSimpleName());
        attrTypeHash.put("facFlowControl", ZInteger.class.getSimpleName());
        attrTypeHash.put("facLaserControl", ZInteger.class.getSimpleName());
        
        attrTypeHash.put("facFrameErrRateThreshold", ZInteger.class.getSimpleName());
        attrTypeHash.put("facMaxFrameSize", ZInteger.class.getSimpleName());
        
        attrTypeHash.put("facOpr0", ZDouble.class.getSimpleName());
        attrTypeHash.put("facPrimaryState", ZInteger.class.getSimpleName());
        attrTypeHash.put("facLoopbackState", ZInteger.class.getSimpleName());
        

    }
    
    public CSGM6400Gm10ge10gFacPortData(){
    	// Supplies a new GM6400Gm10ge10gFacPortHandle and passes this level's count, 7, to
    	// CSGM6400PortData.
    	super(new GM6400Gm10ge10gFacPortHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gm10ge10gFacPortData(GM6400Gm10ge10gFacPortHandle handle){
    	super(handle,NUM_ATTRIBUTES);
    }
    
    
    public CSGM6400Gm10ge10gFacPortData(CSGM6400Gm10ge10gFacPortData other){
    	super(other);
    }
    
    @Override
    protected CSBLOper createBL() {
    	// Ports use CSGM6400PortBL rather than the card business-logic class.
    	return new CSGM6400PortBL();
    }

	@Override
	public Object clone() {
		// Copies through the copy constructor so the clone stays a CSGM6400Gm10ge10gFacPortData.
		return new CSGM6400Gm10ge10gFacPortData(this);
	}
	
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        // The parent's attributes are created first, then this table's eight entries.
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
