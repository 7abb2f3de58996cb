package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400PortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * CSGM6400PortData extends CSPhysicalData is the super class of 
 * all the GM6400 port entities.
 *
 */
public class CSGM6400PortData extends CSPhysicalData {

	/** CS Serial Version ID number */
	static final long serialVersionUID = -9044201082841621986L;

	/** Hashtable for application attributes */
	private static Hashtable attrTypeHash = null;

	/** Number of high-level attribute names to add */
	private static final transient int NUM_ATTRIBUTES = 0;

	/* GM6400 Port Attributes */
	public static final transient String FAC_NAME = "name";
	/**
	 * These names are constants for callers only, since this class adds no entry to its own type
	 * table.
	 */
	public static final transient String FAC_OPR_0 = "facOpr0";
	public static final transient String FAC_AUTO_NEGOTIATE = "facAutoNegotiate";
	public static final transient String FAC_FLOW_CONTROL = "facFlowControl";
	public static final transient String FAC_LASER_CONTROL = "facLaserControl";
	public static final transient String FAC_FRAME_ERR_RATE_TH = "facFrameErrRateThreshold";
	public static final transient String FAC_MAX_FRAME_SIZE = "facMaxFrameSize";
	public static final transient String FAC_PORT_MODE = "facPortMode";
	public static final transient String FAC_RATE = "facRate";
	public static final transient String FAC_APSD = "facApsd";
	public static final transient String FAC_CONNECT_TO = "facConnectTo";
	public static final transient String FAC_ITU_NUM = "facItuNum";
	public static final transient String FAC_SDTH = "facSdTh";
	public static final transient String FAC_SFTH = "facSfTh";
	public static final transient String FAC_PRIMARY_STATE = "facPrimaryState";
	public static final transient String FAC_LOOPBACK_STATE = "facLoopbackState";
	public static final transient String FAC_SFP_BIT_RATE = "facSfpBitRate";
	public static final transient String FAC_SFP_WAVELENGTH = "facSfpWavelength";
	public static final transient String FAC_SWITCH_STATE = "facSwitchState";
	public static final transient String FAC_CFG_ATTEN = "facCfgAtten";
	public static final transient String FAC_CFG_POWER = "facCfgPower";
	public static final transient String FAC_OPR_LOSS_TH = "facOprLossTh";
	public static final transient String FAC_OPR_LOW_TH = "facOprLowTh";
	public static final transient String FAC_OPR_HIGH_TH = "facOprHighTh";

	// Static initialization: no port specific attributes of its own
	static {
		// The table is created empty so the null checks below never fire and only parent and
		// subclass attributes are built.
		attrTypeHash = new Hashtable( 0, 1.0F );
	}

	/** The CS handle based constructor */
	public CSGM6400PortData(GM6400PortHandle handle,
			int subclassAttrCount) {

		// NUM_ATTRIBUTES is zero here, so the count passed up is exactly what the subclass asks
		// for.
		super( handle, NUM_ATTRIBUTES + subclassAttrCount );
	}

	/** Copy constructor */
	public CSGM6400PortData( final CSGM6400PortData instance ) {

		super( instance );

	} // End copy constructor

	/**
	 ** Fetch the port's Id.
	 ** @return The port's Id.
	 **/
	public ZInteger getPortId() {

		// Returns null until the port id attribute has been created or set, so callers must check
		// before unboxing.
		return (ZInteger)attrList.get( "ifTypePortId" );

	} // End getPortId

	/**
	 ** Set the port's Id.
	 ** @param portId - The port's Id.
	 **/
	public void setPortId( final int portId ) {

		updateIntegerAttr("ifTypePortId", portId);

	} // End setPortId

	/** Creates the Attribute List Hashtable */
	public void createAllAttributes() {

		// The table is always set by the static block, so this branch does not run in practice.
		if ( attrTypeHash == null ) {

			init();

		}

		// Make call to parent to add its attributes
		super.createAllAttributes();
		// Runs after the parent so entries from the parent are in place first and any same-named
		// entry here replaces them.
		stdCreateAllAttributes( attrTypeHash );

	} // End createAllAttributes

	/**
	 * init creates the ZMS and GM6400 port 
	 * specific attributes
	 */
	protected void init() {
		super.init();
	}

	/** Map the data into the attribute list */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if (attrTypeHash == null) {

			init();

		}

		// Make call to parent to add its attributes
		super.extractFromAttrList( valueHash, clearAttrList );
		// The false flag keeps this call from clearing what the parent call just mapped.
		stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}

	/** 
	 * Create the Business Logic specific to the GM6400 port
	 */
	protected CSBLOper createBL() {
		// Each port entity gets its own business logic object from this factory.
		return new CSGM6400PortBL();
	}
}
