/*
 * Holds the attribute set of an interface entity on top of CSEntityData. A class-level table maps
 * each attribute name to the name of its value type. createAllAttributes and extractFromAttrList
 * first let the superclass handle its own attributes, then apply this table. The getters and
 * setters read and write single entries of the inherited attrList. getIfTypeString turns the
 * stored type, and for type 1 the type extension, into a short label.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.InterfaceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/***********************************************************************************
 * CSInterfaceData class.
 *
 * This class is the base class for all interface/port data
 *
 **********************************************************************************/
public class CSInterfaceData extends CSEntityData {
	/**
	 * Fixed serial version so serialized instances keep matching this class across builds.
	 */
	static final long serialVersionUID = 8471691188424025598L;

	/**
	 * setName cuts names longer than this.
	 */
	public static final transient int MAX_IFNAME_LENGTH=35;
	public static final transient int MAX_BOND_GROUP_NAME_LENGTH=32;

	/**
	 * Seven attribute names are declared below, but only five are registered in attrTypeHash;
	 * ifXTypeAlias and ifXRowStatus are reached only through their setters.
	 */
	private static final transient int NUM_ATTRIBUTES=7;

	public static final transient String IFINDEX_ATTR 					= "ifIndex";
	public static final transient String IFTYPE_ATTR 					= "ifType";
	public static final transient String IFADMINSTATUS_ATTR 			= "ifAdminStatus";
	public static final transient String IFTYPE_EXTENSION_ATTR 			= "ifTypeExtension";
	public static final transient String IFX_TYPE_ALIAS_ATTR 			= "ifXTypeAlias";
	public static final transient String IFX_ROW_STATUS_ATTR 			= "ifXRowStatus" 	;
	public static final transient String REDUNDANCY_PARAM1 				= "redundancyParam1";


	/**
	 * Shared by all instances and filled once at class load; passed to stdCreateAllAttributes and
	 * stdExtractFromAttrList as the name-to-type table.
	 */
	private static Hashtable attrTypeHash=null;

	static {
		// The initial capacity equals the attribute count, with load factor 1.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

		attrTypeHash.put(CSInterfaceData.IFINDEX_ATTR, 			"ZInteger");
		attrTypeHash.put(CSInterfaceData.IFTYPE_ATTR, 			"ZInteger");
		attrTypeHash.put(CSInterfaceData.IFADMINSTATUS_ATTR, 	"ZInteger");
		attrTypeHash.put(CSInterfaceData.IFTYPE_EXTENSION_ATTR, "ZInteger");
		attrTypeHash.put(CSInterfaceData.REDUNDANCY_PARAM1, 	"ZInteger");

	}

	/**
	 * The superclass receives this class's seven attributes plus the subclass's own count, e.g. a
	 * subclass with 4 extra attributes yields 11.
	 */
	public CSInterfaceData(InterfaceHandle handle, int subclassAttrCount) {
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
	}

	/**
	 * Deep Copy cloning constructor.
	 * @param data CSInterfaceData object to clone
	 */
	public CSInterfaceData(CSInterfaceData data) {
		super(data);
	}


	/**
	 * Clone the data object.
	 */
	public Object clone() {
		return new CSInterfaceData(this);
	}


	/**
	 * No Business Layer implementation provided in base class.
	 */
	protected CSBLOper createBL() {
		return null;
	}


	protected void init() {
		super.init();
	}

	/**
	 * Store HashTable of all attribute names and values.
	 */
	public void createAllAttributes() {
		if(attrTypeHash==null) {
			init();
		}

		// Superclass attributes are created first, then the ones registered in attrTypeHash are
		// added.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 *	Extract the unknown attributes/type
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash==null) {
			init();
		}
		// The caller's clearAttrList applies only to the superclass step; this class's own
		// extraction always passes false.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Returns the stored ZInteger, which may be null when the attribute is absent, as
	 * getIfTypeString checks.
	 */
	public ZInteger getIfIndex() {
		return((ZInteger)attrList.get(this.IFINDEX_ATTR));
	}

	public void setIfIndex(int ifIndex) {
		updateIntegerAttr(this.IFINDEX_ATTR, ifIndex);
	}

	public ZInteger getIfType() {
		return((ZInteger)attrList.get(this.IFTYPE_ATTR));
	}

	public void setIfType(int ifType) {
		updateIntegerAttr(this.IFTYPE_ATTR, ifType);
	}

	public ZInteger getIfAdminStatus() {
		return((ZInteger)attrList.get(this.IFADMINSTATUS_ATTR));
	}

	public void setIfAdminStatus(int ifAdminStatus) {
		updateIntegerAttr(this.IFADMINSTATUS_ATTR, ifAdminStatus);
	}

	public ZInteger getIfTypeExtension() {
		return((ZInteger)attrList.get(this.IFTYPE_EXTENSION_ATTR));
	}

	public void setIfTypeExtension(int ifTypeExtension) {
		updateIntegerAttr(this.IFTYPE_EXTENSION_ATTR, ifTypeExtension);
	}

	/**
	 * A null name leaves the stored name unchanged; a name over 35 characters is stored as its
	 * first 34, e.g. a 40-character name keeps characters 0 to 33.
	 */
	public void setName(String name){
		if(name!=null) {
			if(name.length()>MAX_IFNAME_LENGTH) {
				updateStringAttr("name", name.substring(0, MAX_IFNAME_LENGTH-1));
			}
			else {
				updateStringAttr("name", name);
			}
		}
	  }


	 /**
	  * ifXTypeAlias has no getter here and is not in attrTypeHash.
	  */
	 public void setIfXTypeAlias(int type) {
		 updateIntegerAttr(this.IFX_TYPE_ALIAS_ATTR, type);
	 }

	public void setIfXRowStatus(int rowStatus) {
		 updateIntegerAttr(this.IFX_ROW_STATUS_ATTR, rowStatus);
	 }

	public ZInteger getRedundancyParam1() {
		return((ZInteger)attrList.get(this.REDUNDANCY_PARAM1));
	}
	/**
	 * Returns the plain int, or 0 when the attribute is absent, so an absent value and a stored 0
	 * look the same to callers.
	 */
	public int getRedundancyParam1Value() {
		ZInteger param1 = ((ZInteger)attrList.get(this.REDUNDANCY_PARAM1));
		if(param1!=null)
			return param1.getCurrentValue();
		else return 0;
	}

	/**
	 * Stored as given; no bits are checked here.
	 */
	public void setRedundancyParam1(int bitmapValue) {
		updateIntegerAttr(this.REDUNDANCY_PARAM1, bitmapValue);
	}
	
	/**
	 * Returns "" when no type is stored or the type is not one of the listed codes; e.g. ifType 18
	 * gives "ds1" and ifType 6 gives "eth".
	 */
	public String getIfTypeString()
	{
		//returns a string representation of the type based on 
		//the boss port and label type
		String tmpType = "";
		ZInteger zIfType = getIfType();
		if(zIfType == null)
			return tmpType;
		
		int ifType = zIfType.getCurrentValue();
		
		switch(ifType){
			case 6:
				tmpType = "eth";
				break;
			case 169:
				tmpType = "shdsl";
				break;
			case 94:
				tmpType = "adsl";
				break;
			case 97:
				tmpType = "vdsl";
				break;
			case 18:
				tmpType = "ds1";
				break;
			case 161:
				tmpType = "linkAgg";
				break;
			// For type 1 the label comes from the type extension instead: extension 31 gives
			// "gbond", and a missing or unlisted extension leaves the result "".
			case 1:
			{
				// line group: the type extension tells the kind
				ZInteger zIfTypeExt = getIfTypeExtension();
				if(zIfTypeExt == null)
					return tmpType;

				int ifTypeExt = zIfTypeExt.getCurrentValue();
				switch(ifTypeExt){
	
					case 19:
						tmpType = "n2nlink";
						break;
					case 20:
						tmpType = "n2nbond";
						break;
					case 21:
						tmpType = "efmlink";
						break;
					case 22:
						tmpType = "efmbond";
						break;
					case 1:
						tmpType = "linegroup";
						break;
					case 25:
						tmpType = "gpononu";
						break;
					case 26:
						tmpType = "gponolt";
						break;
					case 27:
						tmpType = "gponport";
						break;
					case 31:
						tmpType = "gbond";
						break;
					default:
						break;
				}
				// Leaves the outer switch so the label chosen from the extension is returned.
				break;
			}
			default:
				break;
		}
		return tmpType;
	}
}
