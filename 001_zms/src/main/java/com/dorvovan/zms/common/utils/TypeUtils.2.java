package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

// Static checks that recognise device types by their type names, covering
// Z-Edge, Sechtor, MALC, Mx and Raptor families.
public class TypeUtils {
    /**
     * Looks at the entity's "Device" child, not at the handle's own type. If there is no such
     * child the result is false. A null handle throws.
     */
    public static final boolean isZEdge(EntityHandle handle) {
	boolean zedge = false;
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    zedge = isZEdge(type);
	}

	return zedge;
    }

    /**
     * Exact match on three type names. A null type throws.
     */
    public static final boolean isZEdge (String type) {
	boolean zedge= false;

	if (type.equals("ZEdgeBH2A_Device")) {
	    zedge = true;
	} else if (type.equals("ZEdgeH2A_Device")) {
	    zedge = true;
	} else if (type.equals("ZEdge_Device")) {
	    zedge = true;
	}

	return zedge;
    }



    public static final boolean isZEdgeH2A (String type) {
	boolean zedge= false;

	if (type.equals("ZEdgeH2A_Device")) {
	    zedge = true;
	}

	return zedge;
    }

    public static final boolean isZEdgeBH2A (String type) {
	boolean zedge= false;

	if (type.equals("ZEdgeBH2A_Device")) {
	    zedge = true;
	}

	return zedge;
    }

    	/**
    	 * Delegates on the data's handle. The BaseHandle overload then picks the Device-child
    	 * lookup or a direct type check.
    	 */
    	public static final boolean isSechtor(BaseData data) {
		return isSechtor(data.getHandle());
	}

	/**
	 * The cast throws ClassCastException when the handle is not an EntityHandle.
	 */
	public static final boolean isSechtor(CSEntityData data) {
		return isSechtor((EntityHandle)data.getHandle());
	}

	/**
	 * Dispatches on the runtime class. An EntityHandle has its "Device" child checked. Any other
	 * handle has its own type name checked. A null handle reaches the else branch and throws.
	 */
	public static final boolean isSechtor(BaseHandle handle) {
		boolean sechtor = false;

		if (handle instanceof EntityHandle) {
		    sechtor = isSechtor((EntityHandle)handle);
		}
		else {
			String type = handle.getTypeAsString();
			sechtor = isSechtor(type);
		}

		return sechtor;
	}

	/**
	 * A missing "Device" child yields false.
	 */
	public static final boolean isSechtor(EntityHandle handle) {
		boolean zedge = false;
		EntityHandle devHandle = handle.getHandle("Device");

		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			zedge = isSechtor(type);
		}
		else {
			zedge = false;
		}

		return zedge;
	}

	public static final boolean isE1Sechtor(String type) {
		boolean sechtor= false;
		if (type.equals("S100AE1_Device")) {
			sechtor= true;
		}
		return sechtor;
	}

	public static final boolean isT1Sechtor(String type) {
		boolean sechtor= false;
		if (type.equals("S100AT1_Device")) {
			sechtor= true;
		}
		return sechtor;
	}

	/**
	 * True for the E1, T1 and base S100A device types. isE1Sechtor and isT1Sechtor each accept
	 * just one of these.
	 */
	public static final boolean isSechtor (String type) {
		boolean sechtor= false;
		if (type.equals("S100AE1_Device")) {
			sechtor= true;
		} else if(type.equals("S100AT1_Device")) {
			sechtor= true;
		} else if(type.equals("S100A_Device")) {
			sechtor= true;
		}
		return sechtor;
	}

	public static final boolean isSechtorCard(BaseData data) {
		return isSechtorCard(data.getHandle());
	}

	public static final boolean isSechtorCard(CSEntityData data) {
		return isSechtorCard((EntityHandle)data.getHandle());
	}

	/**
	 * Same dispatch as isSechtor(BaseHandle), but the EntityHandle path looks at the "Card" child
	 * instead of "Device".
	 */
	public static final boolean isSechtorCard(BaseHandle handle) {
		boolean sechtor = false;

		if (handle instanceof EntityHandle) {
			sechtor = isSechtorCard((EntityHandle)handle);
		}
		else {
			String type = handle.getTypeAsString();
			sechtor = isSechtorCard(type);
		}

		return sechtor;
	}

	public static final boolean isSechtorCard(EntityHandle handle) {
		boolean sechtor = false;
		EntityHandle cardHandle = handle.getHandle("Card");

		if (cardHandle != null) {
			String type = cardHandle.getTypeAsString();
			sechtor = isSechtorCard(type);
		}

		return sechtor;
	}

	/**
	 * Only the E1 and T1 card types count. The card check has no plain S100A case.
	 */
	public static final boolean isSechtorCard (String type) {
		return (type.equals("S100AE1_Card") || type.equals("S100AT1_Card"));
	}

    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is a single card Raptor (Raptor50, Raptor100 or RaptorXP)
     */
    public static final boolean isSingleCardRaptor(String deviceSubType) {

        // Every case is a prefix or exact-name check on the Raptor family, so this is a subset of
        // isRaptor for any name that isRaptor covers.
        boolean singleCardRaptor = false;
        if (isRaptor50(deviceSubType) || isRaptor100(deviceSubType) || isRaptorXP(deviceSubType)) {
            singleCardRaptor = true;
        }
        return singleCardRaptor;
    }

    /**
     * @param subType DevicSubType as String
     * @return True if subType is Single Card MALC
     */
    public static final boolean isSingleCardMalc(String subType) {

        boolean singleCardMalc = false;

        // The two M100 names plus every MalcXP and every Mx 1U count as single card. A null
        // subType throws on the first equals.
        if (subType.equals("M100Adsl2PGige_Device")
                || subType.equals("M100Adsl2PAnnexB_Device")
                || isMalcXP(subType)
                || isMx1U(subType)) {

            singleCardMalc = true;
        }

        return singleCardMalc;

    }


    /**
     * @param data device data
     * @return True if deviceSubType is Single Card MALC
     */
    public static final boolean isSingleCardMalc(CSDeviceData data) {
	// Has no null guard. A null data or a null device sub-type throws.
	return isSingleCardMalc(data.getDeviceSubType().getCurrentValue());
    }

    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is MALC or multi slot Raptor (non-single-card)
     */
    public static final boolean isMALCorMultiSlotsRaptor(String deviceSubType) {

        // This is the only null guard on this path. isSingleCardRaptor would also cope with null,
        // but isMALC may not.
        if (null == deviceSubType)
            return false;

        // Only single card Raptors are excluded. Single card MALC types such as MalcXP or Mx 1U
        // still return true when isMALC accepts them.
        if (isMALC(deviceSubType) && (false == isSingleCardRaptor(deviceSubType)) ) {
            return true;
        }

        return false;

    }

    public static final boolean isMALC(BaseData data) {
	return isMALC(data.getHandle());
    }

    /**
     * Same runtime dispatch as isSechtor(BaseHandle). Only EntityHandles go through the "Device"
     * child.
     */
    public static final boolean isMALC(BaseHandle handle) {
	boolean malc = false;
	if (handle instanceof EntityHandle) {
	    malc = isMALC((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc = isMALC(type);
	}

	return malc;
    }

    public static final boolean isMALC(EntityHandle handle) {
	boolean malc = false;
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc = isMALC(type);
	}

	return malc;
    }

    public static final boolean isMALC(String type) {
	// The widest MALC test: true MALCs, which include Mx K and MalcXP, plus any Raptor.
	return (isTrueMALC(type) || isRaptor(type));
    }

    public static final boolean isTrueMALC(BaseData data) {
	return isTrueMALC(data.getHandle());
    }

    public static final boolean isTrueMALC(BaseHandle handle) {
	boolean malc = false;
	if (handle instanceof EntityHandle) {
	    malc = isTrueMALC((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc = isTrueMALC(type);
	}

	return malc;
    }

    public static final boolean isTrueMALC(EntityHandle handle) {
	boolean malc = false;
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc = isTrueMALC(type);
	}

	return malc;
    }

    /**
     * Null-safe, unlike isMALC7's siblings. isMxK and isMalcXP are null-safe as well.
     */
    public static final boolean isTrueMALC(String type) {
        if (null == type) {
            return false;
        }

        // Mx Ks and MALC XPs count as true MALCs
        return (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                type.equals("MALC_Device") ||
                type.equals("MALC319_Device") ||
                isMxK(type) ||
                isMalcXP(type));
    }

    /**
     * && binds tighter than ||, so the Mx 1U exclusion applies only to the Mx K term. The net
     * effect is to accept Mx19, Mx23 and Mx3U. MalcXP is never accepted here. A null type throws.
     */
    public static final boolean isTrueNonPizzaMalc(String type) {
        return (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                type.equals("MALC_Device") ||
                type.equals("MALC319_Device") ||
                isMxK(type)&&!isMx1U(type));
    }

    /**
     * Tells if this device type is capable of doing cross-card bonding
     * @param type
     * @return true if this device type is capable of doing cross-card bonding
     */
    public static final boolean isCrossCardBondingCapableDevice(String type) {
        if (null == type) {
            return false;
        }
        // Same set as isTrueMALC without MalcXP. Mx 1U types are included here because isMxK
        // includes them.
        return (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                type.equals("MALC_Device") ||
                type.equals("MALC319_Device") ||
                isMxK(type));
    }

    /**
     * Given a subType of a device,
     * this call tells whether or not a device is a MALC device
     * that is not an Mx K, according to the following table:
     *
     *  -----------------------------------------
     *  Device Name         | isTrueMALCButNotMxK(type)
     *  -----------------------------------------
     *  MALC23              | true
     *  MALC19              | true
     *  MALC319             | true
     *  MalcXP170           | true
     *  MalcXP150A          | true
     *  Mx1Up260            | false
     *  Mx19                | false
     *  Raptor50TA          | false
     *  Raptor100           | false
     *  RaptorXP            | false
     * -----------------------------------------
     *
     * @param type String
     * @return boolean
     */
    public static final boolean isTrueMALCButNotMxK(String type) {
	// The Javadoc table names Mx types, but this code only excludes them by leaving them out of
	// the list. A null type throws.
	return (type.equals("MALC19_Device") ||
	        type.equals("MALC23_Device") ||
	        type.equals("MALC_Device") ||
	        type.equals("MALC319_Device")  ||
	        isMalcXP(type));
    }

    /**
	 * Given a subType of a device,
	 * this call tells whether or not a device is a MALC device
	 * according to the following table:
	 *
	 *  -----------------------------------------
	 *  Device Name         | isPlainOldMalc(type)
	 *  -----------------------------------------
	 *  MALC23              | true
	 *  MALC19              | true
	 *  MALC319             | true
	 *  MalcXP170           | false
	 *  MalcXP150A          | false
	 *  Mx1Up280            | false
	 *  Mx19                | false
	 *  Raptor50TA          | false
	 *  Raptor100           | false
	 *  RaptorXP            | false
	 *  -----------------------------------------
	 *
	 * @param type String
	 * @return boolean
	 * If subType is not specified or null, return false
	 */
    public static final boolean isPlainOldMalc(String type) {
    	if(type == null) {
    		return false;
    	}
        // Only the four plain MALC names count. Every XP, Mx and Raptor type is false.
        return (type.equals("MALC19_Device") ||
        		type.equals("MALC23_Device") ||
        		type.equals("MALC_Device") ||
        		type.equals("MALC319_Device"));
    }

    public static final boolean isMALC7(BaseData data) {
	return isMALC7(data.getHandle());
    }

    public static final boolean isMALC7(CSEntityData data) {
	// The cast throws ClassCastException when the handle is not an EntityHandle.
	return isMALC7((EntityHandle)data.getHandle());
    }

    public static final boolean isMALC7(BaseHandle handle) {
	boolean malc = false;
	if (handle instanceof EntityHandle) {
	    malc = isMALC7((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc = isMALC7(type);
	}

	return malc;
    }

    public static final boolean isMALC7(EntityHandle handle) {
	boolean malc = false;
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc = isMALC7(type);
	}

	return malc;
    }




    public static final boolean isMALC7(String type) {
        if (null == type)
            return false;
        // Only MALC19, MALC23 and the Raptor 7 types count. MALC_Device and MALC319 are excluded.
        return  (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                isRaptor7(type));

    }

    /**
     * Null-safe, and checks the handle's own type name. It does not look up a "Device" child as
     * isMALC(EntityHandle) does.
     */
    public static final boolean isMxK(BaseData deviceData) {
	if (null == deviceData) {
		return false;
	}

    	return isMxK(deviceData.getHandle());
    }

    public static final boolean isMxK(BaseHandle deviceHandle) {
	if (null == deviceHandle) {
		return false;
	}

    	return isMxK(deviceHandle.getTypeAsString());
    }

    /**
     * Tells whether a given Device type is Mx19, Mx23, Mx3U or Mx1U.
     * @param type String
     * @return true if Mx19, Mx23, Mx3U or Mx1U
     */
    public static final boolean isMxK(String type) {
	if (null == type) {
        return false;
    }

	// Mx 1U expands to every 16x, 26x, 18x/28x and 19x variant, Mxp included.
	return isMx19(type) ||
	       isMx23(type) ||
	       isMx3U(type) ||
	       isMx1U(type);

    }

	public static final boolean isMx19(String type) {
		return type.equals("Mx19_Device");
	}

	public static final boolean isMx23(String type) {
		return type.equals("Mx23_Device");
	}

	public static final boolean isMx3U(String type) {
		return type.equals("Mx3U_Device");
	}

	/**
	 * Takes the data's own type name, not its handle's Device child.
	 */
	public static final boolean isMx1U16X(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1U16X(type);
	}

	public static final boolean isMx1U16X(String type) {
		if (null == type) {
			return false;
		}

		// Both the Mx and Mxp variants of 160, 161 and 162 count.
		return isMx160(type) ||
			   isMx161(type) ||
			   isMx162(type) ||
			   isMxp160(type) ||
			   isMxp161(type) ||
			   isMxp162(type);
	}

	public static final boolean isMx1U26X(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1U26X(type);
	}

	public static final boolean isMx1U26X(String type) {
		if (null == type) {
			return false;
		}

		return isMx260(type) ||
			   isMx261(type) ||
			   isMx262(type) ||
			   isMxp260(type) ||
			   isMxp261(type) ||
			   isMxp262(type);
	}

	public static final boolean isMx1UX6X (BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1UX6X(type);
	}

	public static final boolean isMx1UX6X (String type) {
		// The string overload has no null guard itself, but both callees return false on null.
		return isMx1U16X(type) || isMx1U26X(type);
	}

	/**
	 * Is a Mx 1u 180 or Mx 1u 280
	 * @param data
	 * @return true if it is, false otherwise
	 */
	public static final boolean isMx1UX8X (BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1UX8X(type);
	}

	/**
	 * Is a Mx 1u 180 or Mx 1u 280
	 * @param type
	 * @return true if it is, false otherwise
	 */
	public static final boolean isMx1UX8X (String type) {
		// Has no null guard. A null type throws on the first equals.
		return isMx180(type) || isMxp180(type) || isMx280(type) || isMxp280(type);

	}

	/**
	 * Is a Mx 1u 280?
	 * @param data
	 * @return true if a Mx 1u 280, false otherwise
	 */
	public static final boolean isMx1U280(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		// Only the Mx 280 counts. Mxp280 is covered by isMx1Up280.
		return isMx280(type);
	}

	/**
	 * Is a Mx 1u 180?
	 * @param data
	 * @return true if a Mx 1u 180, false otherwise
	 */
	public static final boolean isMx1U180(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx180(type);
	}


	/**
	 * Is a Mxp 1u 280?
	 * @param data
	 * @return true if a Mxp 1u 280, false otherwise
	 */
	public static final boolean isMx1Up280(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMxp280(type);
	}


	/**
	 * Is a Mx 1u194 or Mx 1u198
	 * @param data
	 * @return true if it is, false otherwise
	 */
	public static final boolean isMx1UX9X (BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1UX9X(type);
	}

	public static final boolean isMx1UX9X (String type) {
		if (null == type) {
			return false;
		}
		// The 10g and Top variants of 194 and 198 all count as Mx 1U 19x.
		return isMx194(type)      		||
			   isMx19410g(type)			||
			   isMx19410gTop(type)		||
			   isMx194Top(type)			||
			   isMx198(type)			||
			   isMx19810g(type)			||
			   isMx19810gTop(type)		||
			   isMx198Top(type);
	}


	/**
	 * Tells if the given device is an Mx 1U.
	 * @param data
	 * @return true if an Mx 1u, false otherwise
	 */
	public static final boolean isMx1U(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1U(type);
	}

	/**
	 * Tells if the given device is an Mx 1U.
	 * @param type
	 * @return true if an Mx 1u, false otherwise
	 */
	public static final boolean isMx1U (String type) {
		if (null == type) {
			return false;
		}
		// These three groups make up the whole Mx 1U family.
		return isMx1UX6X(type) || isMx1UX8X(type) || isMx1UX9X(type);

	}



	/**
	 * Returns true if any mxp.
	 * @param type
	 * @return true if an mxp, false otherwise
	 */

	public static final boolean isMxp (String type) {
		// Covers the 16x, 26x, 180 and 280 Mxp variants. There is no Mxp entry among the 19x
		// types. A null type throws.
		return isMxp160(type) ||
                isMxp161(type) ||
                isMxp162(type) ||
                isMxp260(type) ||
                isMxp261(type) ||
                isMxp262(type) ||
                isMxp180(type) ||
                isMxp280(type);
	}

	// Mx 1u
	public static final boolean isMx160(String type) {
		return type.equals("Mx1u160_Device");
	}

	public static final boolean isMx161(String type) {
		return type.equals("Mx1u161_Device");
	}

	public static final boolean isMx162(String type) {
		return type.equals("Mx1u162_Device");
	}

	public static final boolean isMx260(String type) {
		return type.equals("Mx1u260_Device");
	}

	public static final boolean isMx261(String type) {
		return type.equals("Mx1u261_Device");
	}

	public static final boolean isMx262(String type) {
		return type.equals("Mx1u262_Device");
	}

	// Mx 1u 180 or Mx 1u 280
	public static final boolean isMx180(String type) {
		return type.equals("Mx1u180_Device");
	}

	public static final boolean isMx280(String type) {
		return type.equals("Mx1u280_Device");
	}

	// Mxp 1u
	public static final boolean isMxp160(String type) {
		return type.equals("Mxp160_Device");
	}

	public static final boolean isMxp161(String type) {
		return type.equals("Mxp161_Device");
	}

	public static final boolean isMxp162(String type) {
		return type.equals("Mxp162_Device");
	}

	public static final boolean isMxp180(String type) {
		return type.equals("Mxp180_Device");
	}

	public static final boolean isMxp260(String type) {
		return type.equals("Mxp260_Device");
	}

	public static final boolean isMxp261(String type) {
		return type.equals("Mxp261_Device");
	}

	public static final boolean isMxp262(String type) {
		return type.equals("Mxp262_Device");
	}

	// Mxp 1u 280
	public static final boolean isMxp280(String type) {
		return type.equals("Mxp280_Device");
	}

	// Mx 1u 194 and variations.
	public static final boolean isMx194product(String type) {
		// Same four names as the 194 half of isMx1UX9X, but without its null guard.
		return isMx194(type) || isMx19410g(type) ||
			   isMx19410gTop(type) || isMx194Top (type);
	}

	// Mx 1u 194 and variations.
	public static final boolean isMx194(String type) {
		return type.equals("Mx1u194_Device");
	}

	public static final boolean isMx19410g(String type) {
		return type.equals("Mx1u19410g_Device");
	}

	public static final boolean isMx19410gTop(String type) {
		return type.equals("Mx1u19410gTop_Device");
	}

	public static final boolean isMx194Top(String type) {
		return type.equals("Mx1u194Top_Device");
	}

	// Mx 1u 198 and variations.
	public static final boolean isMx198 (String type) {
		return type.equals("Mx1u198_Device");
	}

	public static final boolean isMx19810g (String type) {
		return type.equals("Mx1u19810g_Device");
	}

	public static final boolean isMx19810gTop (String type) {
		return type.equals("Mx1u19810gTop_Device");
	}

	public static final boolean isMx198Top (String type) {
		return type.equals("Mx1u198Top_Device");
	}

    /**
     * @param data device data
     * @return True if data is MALC3
     */
    public static final boolean isMALC3(BaseData data) {
	// A null data throws here, unlike isMxK(BaseData).
	return isMALC3(data.getHandle());
    }

    public static final boolean isMALC3(CSEntityData data) {
	return isMALC3((EntityHandle)data.getHandle());
    }

    public static final boolean isMALC3(BaseHandle handle) {
	boolean malc3 = false;
	if (handle instanceof EntityHandle) {
	    malc3 = isMALC3((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc3 = isMALC3(type);
	}

	return malc3;
    }

    public static final boolean isMALC3(EntityHandle handle) {
	boolean malc3 = false;
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc3 = isMALC3(type);
	}

	return malc3;
    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is MALC3
    */
    public static final boolean isMALC3(String subType) {

	boolean malc3 = false;

	// MALC319 plus the Raptor 3 types. A null subType throws.
	if (subType.equals("MALC319_Device") ||
		isRaptor3(subType)) {

	    malc3 = true;
	}

	return malc3;
    }

    /**
     * @param data Entity who's subType could indicate that it's configured
     *     on MALC.
     * @return True if data is MALC or Raptor.
     */
    public static final boolean isConfiguredOnMALC(BaseData data) {
        // Same answer as isMALC, so Mx K, MalcXP and Raptor entities all count.
        return isMALC(data);
    }

    /**
     * @param handle Entity who's subType could indicate that it's configured
     *     on MALC.
     * @return True if handle is MALC or Raptor.
     */
    public static final boolean isConfiguredOnMALC(BaseHandle handle) {
        return isMALC(handle);
    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is a Raptor100 T1 or E1 device
     */
    public static final boolean isRaptor100T1Ima(String subType) {
        boolean r100T1Ima = false;

        // Covers the a and i series with T1/E1, split and IMA combinations, 16 names in all. The
        // Ip series is covered by isRaptor100Ip.
        if (subType.equals("Raptor100aT1_Device") ||
            subType.equals("Raptor100aSpltT1_Device") ||
            subType.equals("Raptor100aT1Ima_Device") ||
            subType.equals("Raptor100aSpltT1Ima_Device") ||
            subType.equals("Raptor100aE1_Device") ||
            subType.equals("Raptor100aSpltE1_Device") ||
            subType.equals("Raptor100aE1Ima_Device") ||
            subType.equals("Raptor100aSpltE1Ima_Device") ||
            subType.equals("Raptor100iT1_Device") ||
            subType.equals("Raptor100iSpltT1_Device") ||
            subType.equals("Raptor100iT1Ima_Device") ||
            subType.equals("Raptor100iSpltT1Ima_Device") ||
            subType.equals("Raptor100iE1_Device") ||
            subType.equals("Raptor100iSpltE1_Device") ||
            subType.equals("Raptor100iE1Ima_Device") ||
            subType.equals("Raptor100iSpltE1Ima_Device")
        ) {

            r100T1Ima = true;

        }

        return r100T1Ima;

    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is a Raptor100 G.SHDSL device
     */
    public static final boolean isRaptor100Gshdsl(String subType) {
        boolean gshdsl = false;

        // Covers four lp names: plain and split, each with and without the 48V variant.
        if (subType.equals("Raptor100lpGshdsl_Device") ||
                subType.equals("Raptor100lpSpltGshdsl_Device") ||
            subType.equals("Raptor100lp48VGshdsl_Device") ||
                subType.equals("Raptor100lpSplt48VGshdsl_Device")
        ) {

            gshdsl = true;

        }

        return gshdsl;

    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is an IP capable Raptor100 or M100 device
     */
    public static final boolean isRaptor100Ip(String subType) {
        boolean r100Ip = false;

        // Includes the Gige Raptor and the two M100 types as well as the Raptor100 Ip variants.
        if (subType.equals("Raptor100Ip_Device") ||
                subType.equals("Raptor100IpSplt_Device") ||
            subType.equals("Raptor100IpT1_Device") ||
            subType.equals("Raptor100IpSpltT1_Device") ||
            subType.equals("Raptor100IpT1Ima_Device") ||
            subType.equals("Raptor100IpSpltT1Ima_Device") ||
            subType.equals("Raptor100IpE1_Device") ||
            subType.equals("Raptor100IpSpltE1_Device") ||
            subType.equals("Raptor100IpE1Ima_Device") ||
            subType.equals("Raptor100IpSpltE1Ima_Device") ||
            subType.equals("Raptor100Gige_Device") ||
        	subType.equals("M100Adsl2PGige_Device") ||
            subType.equals("M100Adsl2PAnnexB_Device")
        ) {

            r100Ip = true;

        }

        return r100Ip;

    }


    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is an InsideUnit
     */
    public static final boolean isInsideUnit(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

    	// Matches "Isp" anywhere in the name. A name like "Raptor100Isp_Device" and any other name
    	// that contains those letters both count.
    	if (deviceSubType.indexOf("Isp") >= 0){
        	return true;
        }

        return false;
    }

    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is an OutsideUnit
     */
    public static final boolean isOutsideUnit(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

    	// Matches "Osp" anywhere in the name.
    	if (deviceSubType.indexOf("Osp") >= 0) {
        	return true;
        }

        return false;

    }

    /**
     * Tells us if the device sub-type given indicates the device is
     * a RaptorXP of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a RaptroXP,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        // Prefix match, so every XP150A and XP170 variant counts here too.
        if (deviceSubType.startsWith("RaptorXP")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device sub-type given indicates the device is
     * a RaptorXP150A of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a RaptorXP150A,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP150A(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        if (deviceSubType.startsWith("RaptorXP150A")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device subtype given indicates the device is a
     * RaptorXP170Sd device of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a Rxp170Sd,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP170SeltDeltDevice(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

    	// Needs both the XP170 prefix and "Sd" somewhere in the name. "Sd" may appear anywhere,
    	// not just right after the prefix.
    	if (deviceSubType.startsWith("RaptorXP170") &&
    		deviceSubType.indexOf("Sd") > -1) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device subtype given indicates the device is a
     * RaptorXP170 device of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a Rxp170,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP170(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        if (deviceSubType.startsWith("RaptorXP170")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device is a
     * RaptorXP170 device of some sort
     * @param devData device to check.
     * @return True if the device, of this sub-type, is a Rxp170,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP170(CSDeviceData devData) {

	// Null device data or a null sub-type yields false rather than throwing.
	if (devData == null) {
	    return false;
	}

        ZString zDevSubType = devData.getDeviceSubType();

        if (zDevSubType == null) {
            return false;
        }

        // getCurrentValue may still return null. isRaptorXP170(String) handles that.
        return isRaptorXP170(zDevSubType.getCurrentValue());
    }

    public static final boolean isMalcXP170(CSDeviceData devData) {

	if (devData == null) {
	    return false;
	}

        ZString zDevSubType = devData.getDeviceSubType();

        if (zDevSubType == null) {
            return false;
        }

        return isMalcXP170(zDevSubType.getCurrentValue());
    }


    public static final boolean isMalcXP170(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        if (deviceSubType.startsWith("MalcXP170")) {
        	return true;
        }
        return false;
    }


    /**
     * Tells us if the device sub-type given indicates the device is
     * a MalcXP of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a MalcXP,
     *         false, if it is not.
     */
    public static final boolean isMalcXP(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        // Prefix match, so MalcXP150A and MalcXP170 names count here too.
        if (deviceSubType.startsWith("MalcXP")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device sub-type given indicates the device is
     * a MalcXP150A of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a MalcXP150A,
     *         false, if it is not.
     */
    public static final boolean isMalcXP150A(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        if (deviceSubType.startsWith("MalcXP150A")) {
        	return true;
        }

        return false;
    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType supports flashing firmware
     */
    public static final boolean isFlashRaptor100(String subType) {

        boolean flashR100 = false;

        // The same set as isRaptor100Ip minus the plain Ip and IpSplt devices.
        if (subType.equals("Raptor100IpT1_Device") ||
            subType.equals("Raptor100IpSpltT1_Device") ||
            subType.equals("Raptor100IpT1Ima_Device") ||
            subType.equals("Raptor100IpSpltT1Ima_Device") ||
            subType.equals("Raptor100IpE1_Device") ||
            subType.equals("Raptor100IpSpltE1_Device") ||
            subType.equals("Raptor100IpE1Ima_Device") ||
            subType.equals("Raptor100IpSpltE1Ima_Device") ||
            subType.equals("Raptor100Gige_Device") ||
            subType.equals("M100Adsl2PGige_Device") ||
            subType.equals("M100Adsl2PAnnexB_Device")
        ) {

            flashR100 = true;

        }

        return flashR100;

    }

    /**
     * This method indicates the device (entity) is a
     * single card Gige card type device such as
     * Raptor100 Gige, RaptorXP or MalcXP
     * @param subType
     * @return true if this is a Gige onboard device
     */
    public static final boolean isSingleCardGigeDevice(String subType) {

        boolean malcXP = false;

        // Three exact names plus every RaptorXP and MalcXP by prefix. A null subType throws on the
        // first equals.
        if(subType.equals("Raptor100Gige_Device") ||
        		subType.equals("M100Adsl2PGige_Device") ||
        		subType.equals("M100Adsl2PAnnexB_Device") ||
        		isRaptorXP(subType) ||
        		isMalcXP(subType)){

        	malcXP = true;
        }

        return malcXP;
    }

    /**
     * This is a convenience method which passes in a CSDeviceData to
     * isSingleCardGigeDevice(String subType)
     * @param data device data
     * @return true if this is a Gige onboard device
     */
    public static final boolean isSingleCardGigeDevice(CSDeviceData data) {
    	// Has no null guard. A null data or a null sub-type throws.
    	return isSingleCardGigeDevice(data.getDeviceSubType().getCurrentValue());
    }

    /*
     * Does the data represent a Raptor device?
     */
    public static final boolean isRaptor(BaseData data) {
	// A null data throws before any check runs.
	return isRaptor(data.getHandle());
    }

};
