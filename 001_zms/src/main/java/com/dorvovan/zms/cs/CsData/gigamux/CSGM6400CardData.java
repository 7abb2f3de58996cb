/*
 * Keeps the client-side attribute set of a GM6400 card: a typed attribute list (attrList) that is
 * either built from scratch by createAllAttributes or filled from a value table by
 * extractFromAttrList, then read and written through the typed getters and setters. Each of those
 * two steps first lets CSCardData build or extract the inherited attributes, then adds the
 * attributes named in this class's static type table, then strips inherited attributes this card
 * type does not carry. Card-model subclasses repeat the pattern with their own type tables and run
 * this class's full sequence before their own. Business logic comes from CSGM6400CardBL through
 * createBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400CardData extends CSCardData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	/**
	 * Maps each attribute name to the simple class name of its value type, here "ZInteger". It is
	 * private and static, so each subclass keeps its own table, and this class's methods only ever
	 * see this one.
	 */
	private static Hashtable attrTypeHash = null;
	
	/**
	 * Passed to the parent constructor as this level's share of the attribute count, and also used
	 * as the type table's initial capacity. With load factor 1.0, a Hashtable grows by itself when
	 * more entries are put than this.
	 */
	private final static transient int NUM_ATTRIBUTES = 1;

    // String attributes
	public  final transient static String SUB_TYPE                     = "subType";
    
    // Integer attributes
	public  final transient static String APSD                     = "apsd";
	/**
	 * Attribute-name keys. The typed accessors below look values up in attrList under these same
	 * strings, so changing a value also changes which attribute those accessors find.
	 */
	public  final transient static String ITU_NUMBER               = "ituNumber";
    public  final transient static String CARD_LOCATION            = "cardLocationIndex";
	public  final transient static String CLOCK_SOURCE             = "clockSource";
	public  final transient static String CLOCK_SELECTION          = "clockSelection";
	public  final transient static String PRIMARY_STATE            = "primaryState";
	public  final transient static String PM_STATUS                = "pmStatus";
	
    //GM6400 Expend BEGIN
	public  final transient static String GROUP_ID				   = "groupId";
	public  final transient static String PROTOCOL				   = "protocol";
	public  final transient static String DIRECTION				   = "direction";
	
	public  final transient static String ADMIN_STATE				   = "adminState";
	
    //OADM Start************************************************//
    public  final transient static String ICORE_ID						   = "icoreId";
    public  final transient static String GAIN                           = "gain";
    public  final transient static String ETHER_SPEED                    = "etherSpeed";
    public  final transient static String OPR                            = "opr";
    public  final transient static String APR                            = "apr";
    public  final transient static String GAIN_0                         = "gain0";
    public  final transient static String OPR_0                         = "opr0";
    public  final transient static String OPT_0                         = "opt0";
    public  final transient static String APSD_TH                        = "apsdTh";
    public  final transient static String GAIN_H_TH                      = "gainHTh";
    public  final transient static String GAIN_L_TH                      = "gainLTh";
    public  final transient static String OPR_LOW_TH                     = "oprLowTh";
    public  final transient static String OPR_FAULT_TH                   = "oprFaultTh";
    public  final transient static String OPT_LOW_TH                     = "optLowTh";
    public  final transient static String OPT_FAULT_TH                   = "optFaultTh";
    public  final transient static String OPR_MODE                       = "oprMode";
    public  final transient static String GAIN_TILT                      = "gainTilt";
    public  final transient static String NOISE                          = "noise";
    public  final transient static String OPT                            = "opt";
    public  final transient static String FLOAT_GAIN                     = "floatGain";
    public  final transient static String POWER_MODE                     = "powerMode";
    
    public  final transient static String CHAN_FAIL_THRESH				= "chanFailThresh";
    public  final transient static String CHAN_DEGRADE_THRESH               = "chanDegradeThresh";
    public  final transient static String CHAN_HYST                          = "chanHyst";
    
    public  final transient static String EXP_RX_FAIL_THRESH				= "expRxFailThresh";
    public  final transient static String EXP_RX_DEGRADE_THRESH               = "expRxDegradeThresh";
    public  final transient static String EXP_RX_HYST                          = "expRxHyst";
    
    public  final transient static String LINE_RX_FAIL_THRESH				= "lineRxFailThresh";
    public  final transient static String LINE_RX_DEGRADE_THRESH               = "lineRxDegradeThresh";
    public  final transient static String LINE_RX_HYST                          = "lineRxHyst";
    
    public  final transient static String LINE_TX_FAIL_THRESH				= "lineTxFailThresh";
    public  final transient static String LINE_TX_DEGRADE_THRESH               = "lineTxDegradeThresh";
    public  final transient static String LINE_TX_HYST                          = "lineTxHyst";
    
    public  final transient static String OP_MODE                          = "opMode";
    public  final transient static String OPR_LOW_SW                       = "oprLowSw";
    public  final transient static String OPR_LOW_SW_DELAY                 = "oprLowSwDelay";
    public  final transient static String WAIT_TO_RESTORE                  = "waitToRestore";
    public  final transient static String SW_TO_FAIL                        = "swToFail";
    public  final transient static String USER_LABEL                        = "userLabel";
    //OADM End************************************************//

    static {
        // Registers CARD_LOCATION as an integer attribute, the one attribute this level adds on
        // top of CSCardData.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);
        // Integers
        attrTypeHash.put(CARD_LOCATION,             ZInteger.class.getSimpleName());

    }
    
    public CSGM6400CardData(){
    	// Supplies a new GM6400CardHandle and only this level's attribute count.
    	super(new GM6400CardHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400CardData(GM6400CardHandle h , int sNumAttr) {
        // Adds this class's count to the subclass's before passing it up, so a subclass declaring
        // 3 attributes passes 1 + 3 = 4 to CSCardData.
        super(h, NUM_ATTRIBUTES + sNumAttr);
    }
    
    
    public CSGM6400CardData(CSGM6400CardData other){
    	// Used by clone; what gets copied is decided by the parent copy constructor.
    	super(other);
    }
    
    public ZInteger getCardLocationIndex() {
        // The cast throws ClassCastException if the stored value is not a ZInteger. The value is
        // placed in attrList by createAllAttributes or extractFromAttrList.
        return (ZInteger)attrList.get(CARD_LOCATION);
    }

    public void setCardLocationIndex(int cardShelfIndex) {
    	// Writes through updateIntegerAttr, the same path every integer setter here uses.
    	updateIntegerAttr(CARD_LOCATION, cardShelfIndex);
    }

    public int getLocation() {
        // Unwraps the location attribute's current value. getShelf and getSlot do the same through
        // the inherited shelf and slot accessors.
        return getCardLocationIndex().getCurrentValue();
    }

    public int getShelf() {
        return getCardShelfIndex().getCurrentValue();
    }

    public int getSlot() {
        return getSlotIndex().getCurrentValue();
    }
    
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        // Order matters: the parent builds the inherited attributes first, this level's table then
        // adds CARD_LOCATION, and removeSLMSattributes runs last so the parent call cannot put
        // back attributes already stripped.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
        removeSLMSattributes();
    }

    protected void init() {
        // Adds nothing beyond the parent's init.
        super.init();

    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
		// The caller's clearAttrList flag is forwarded only to the parent call; this level's
		// extraction always passes false.
		super.extractFromAttrList(valueHash,clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
        // Stripping again after extraction keeps those inherited attributes out of attrList,
        // whatever the parent extraction put there.
        removeSLMSattributes();
    }
    
    @Override
    protected CSBLOper createBL() {
    	// The card subclasses return this same business-logic class from their own overrides.
    	return new CSGM6400CardBL();
    }

    protected CSBaseOper createBaseOper() {
        // Returns a plain CSBaseOper with no GM6400-specific operations.
        return new CSBaseOper();
    }
    
    // Drops inherited attributes that this card type does not use
    private void removeSLMSattributes() {
    	// Subclasses reach this through super.createAllAttributes and super.extractFromAttrList
    	// before adding their own attributes. If a subclass type table listed any of these names,
    	// that attribute would reappear after this removal.
    	attrList.remove("adminStatus");
    	attrList.remove("sysCardSpecificSwFileName");
    	attrList.remove("sysCardUpgradeSwFileName");
    	attrList.remove("sysCardSwType");
    	attrList.remove("sysCardSwEnable");
    	attrList.remove("sysCardSwUpgradeEnable");
    	attrList.remove("atmConfiguration");
    	attrList.remove("swPreviousVersion");
    	attrList.remove("cardLineType");
        attrList.remove("cardGroupKey");
        attrList.remove("isActive");
        attrList.remove("redundantSlot");
        attrList.remove("vpiState");
        attrList.remove("maxVpi");
        attrList.remove("maxVci");
        attrList.remove("maxAtmConnections");
        attrList.remove("identification");
        attrList.remove("adminStatsEnable");
        attrList.remove("swAdmin");
        attrList.remove("cardLineVoltage"); 
        attrList.remove("cardVpiVciRange");
        attrList.remove("cardReboot");
        attrList.remove("wettingCurrent");
        attrList.remove("pweTimingMode");
    }
    
    public Object clone() {
        // Builds the copy through the copy constructor rather than Object.clone, so every subclass
        // overrides clone to keep its own runtime type.
        return new CSGM6400CardData(this);
    }
    
    public boolean isCardRunning() {
    	// Always false for this card type, regardless of attribute values.
    	return false;
    }

	//GM6400 Expend BEGIN
	public ZString getSubType() {
		// SUB_TYPE is registered by the Gm10ge10g and Gm4ge2g5 card subclasses, not by this
		// class's own type table.
		return (ZString) attrList.get(SUB_TYPE);
	}

	public void setSubType(String subType) {
		// String attributes go through updateStringAttr, integer ones through updateIntegerAttr.
		updateStringAttr(SUB_TYPE, subType);
	}

	/**
	 * APSD is registered as an integer by the Gm4ge2g5 card subclass.
	 */
	public ZInteger getApsd() {
		return (ZInteger) attrList.get(APSD);
	}

	public void setApsd(int apsd) {
		updateIntegerAttr(APSD, apsd);
	}

	/**
	 * ITU_NUMBER is registered by the Gm10ge10g and Gm4ge2g5 card subclasses.
	 */
	public ZInteger getItuNum() {
		return (ZInteger) attrList.get(ITU_NUMBER);
	}

	public void setItuNum(int ituNum) {
		updateIntegerAttr(ITU_NUMBER, ituNum);
	}
	
	public ZInteger getProtocol() {
		return (ZInteger) attrList.get(PROTOCOL);
	}

	public void setProtocol(int protocol) {
		updateIntegerAttr(PROTOCOL, protocol);
	}
	
	/**
	 * PRIMARY_STATE is registered by the Fpmt, Gm10ge10g and Gm4ge2g5 card subclasses.
	 */
	public ZInteger getPrimaryState() {
		return (ZInteger) attrList.get(PRIMARY_STATE);
	}

	public void setPrimaryState(int protocol) {
		updateIntegerAttr(PRIMARY_STATE, protocol);
	}

	/**
	 * PM_STATUS is registered by the Gm10ge10g and Gm4ge2g5 card subclasses.
	 */
	public ZInteger getPMStatus() {
		return (ZInteger) attrList.get(PM_STATUS);
	}

	public void setPMStatus(int protocol) {
		updateIntegerAttr(PM_STATUS, protocol);
	}
	
	public ZInteger getGroupId() {
		return (ZInteger) attrList.get(GROUP_ID);
	}

	public void setGroupId(int groupId) {
		updateIntegerAttr(GROUP_ID, groupId);
	}
	
	public ZString getDirection() {
		return (ZString) attrList.get(DIRECTION);
	}

	public void setDirection(String direction) {
		updateStringAttr(DIRECTION, direction);
	}
	
	/**
	 * ADMIN_STATE is registered by the Gm10ge10g and Gm4ge2g5 card subclasses.
	 */
	public ZInteger getAdminState() {
		return (ZInteger)attrList.get(ADMIN_STATE);
	}
	
	public void setAdminState(int adminState) {
		updateIntegerAttr(ADMIN_STATE, adminState);
	}
	
	//GM6400 Expend END

}
