/*
 * Holds one CPE manager configuration entry as a set of named, typed attributes kept in the
 * inherited attrList. A static table maps each attribute name to the name of its Z type;
 * createAllAttributes lets the superclass create its own attributes first and then builds one
 * attribute per table entry, and extractFromAttrList fills them from a value table in the same two
 * steps. Getters cast the stored attribute to the type registered in the table, setters pass raw
 * values to the inherited update helpers, createBL pairs the data with CSCpeMgrCfgMgrBL, and clone
 * goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CpeMgrCfgMgrHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCpeMgrCfgMgrBL;

import java.util.Hashtable;

/**
 * This class maps the CPEMGR-CONFIG-TABLE.
 */
public class CSCpeMgrCfgMgrData extends CSEntityData
{
	/**
	 * Used as the initial capacity both for the superclass attribute list and for the static type
	 * table below.
	 */
	public static final transient int NUM_ATTRIBUTES = 13;

	/**
	 * Each constant is the key used in attrList and in the static type table, so a getter, its
	 * setter and the table entry must share one constant; changing a string value changes the key
	 * under which the attribute is created and extracted.
	 */
	public static final transient String CPEMGR_GROUP                      = "CpeMgrGroup";                      
	public static final transient String MANAGED_CPE_TYPE                  = "managedCpeType";                  
	public static final transient String REQUIRED_CPE_SW_VERS              = "requiredCpeSwVers";              
	public static final transient String REQUIRED_CPE_SW_FILE              = "requiredCpeSwFile";              
	public static final transient String REQUIRED_CPE_WEB_UI_VERS          = "requiredCpeWebUIVers";          
	public static final transient String REQUIRED_CPE_WEB_UI_FILE          = "requiredCpeWebUIFile";          
	public static final transient String REQUIRED_CPE_GEN_CFG_FILE         = "requiredCpeGenCfgFile";         
	public static final transient String CPE_LEASE_TIME_UPDATE             = "cpeLeaseTimeUpdate";             
	public static final transient String CPE_LEASE_TIME_OPER               = "cpeLeaseTimeOper";               
	public static final transient String CPEMGR_DNLD_SRVR                  = "cpeMgrDnldSrvr";                  
	public static final transient String CPEMGR_DNLD_PATH                  = "cpeMgrDnldPath";                  
	public static final transient String CPEMGR_DNLD_SECURE_MODE           = "cpeMgrDnldSecureMode";           
	public static final transient String CPEMGR_TRAPS_ENABLED              = "cpeMgrTrapsEnabled";              
	public static final transient String ME_PROFILE_IDX                    = "meProfileIdx";                    
	public static final transient String GEN_PROFILE_IDX                   = "genericProfileIdx";                   

	/**
	 * Shared by every instance; createAllAttributes and extractFromAttrList hand it to the
	 * inherited std helpers, which create and fill attributes by name.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * Runs once when the class loads, before any constructor, so the table is filled before the
	 * first instance creates its attributes.
	 */
	static
	{
		if (attrTypeHash == null)
		{
			// Each getter below casts to the type named here, so changing an entry's type string
			// means changing that getter's cast as well, or the getter throws ClassCastException.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
			attrTypeHash.put(CPEMGR_GROUP, "ZInteger");
			attrTypeHash.put(MANAGED_CPE_TYPE, "ZString");
			attrTypeHash.put(REQUIRED_CPE_SW_VERS, "ZString");
			attrTypeHash.put(REQUIRED_CPE_SW_FILE, "ZString");
			attrTypeHash.put(REQUIRED_CPE_WEB_UI_VERS, "ZString");
			attrTypeHash.put(REQUIRED_CPE_WEB_UI_FILE, "ZString");
			attrTypeHash.put(REQUIRED_CPE_GEN_CFG_FILE, "ZString");
			attrTypeHash.put(CPE_LEASE_TIME_UPDATE, "ZInteger");
			attrTypeHash.put(CPE_LEASE_TIME_OPER, "ZInteger");
			attrTypeHash.put(CPEMGR_DNLD_SRVR, "ZInteger");
			attrTypeHash.put(CPEMGR_DNLD_PATH, "ZString");
			attrTypeHash.put(CPEMGR_DNLD_SECURE_MODE, "ZInteger");
			attrTypeHash.put(CPEMGR_TRAPS_ENABLED, "ZInteger");
			attrTypeHash.put(ME_PROFILE_IDX, "ZInteger");
			attrTypeHash.put(GEN_PROFILE_IDX, "ZInteger");
		}
	}


	public CSCpeMgrCfgMgrData()
	{
		super(new CpeMgrCfgMgrHandle(), NUM_ATTRIBUTES);
	}

	public CSCpeMgrCfgMgrData(CpeMgrCfgMgrHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * This class declares no instance fields, so the superclass copy is all the copying needed.
	 */
	public CSCpeMgrCfgMgrData(CSCpeMgrCfgMgrData newInstance)
	{
		super(newInstance);
	}

	protected void init()
	{
		super.init();
	}

	/**
	 * The superclass step runs first, then one attribute is created per entry of attrTypeHash; the
	 * getters and setters below assume both steps have run.
	 */
	public void createAllAttributes()
	{
		// Make sure the attribute table has been initialized.
		if (attrTypeHash == null)init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);        		// use default initialization for finished attrs
	}

	/**
	 * The cast relies on CPEMGR_GROUP being registered as ZInteger in the type table.
	 */
	public ZInteger getCpeMgrGroup()
	{
		return (ZInteger) attrList.get(CPEMGR_GROUP);
	}

	public ZString getManagedCpeType()
	{
		return (ZString) attrList.get(MANAGED_CPE_TYPE);
	}

	public ZString getRequiredCpeSwVers()
	{
		return (ZString) attrList.get(REQUIRED_CPE_SW_VERS);
	}

	public ZString getRequiredCpeSwFile()
	{
		return (ZString) attrList.get(REQUIRED_CPE_SW_FILE);
	}

	public ZString getRequiredCpeWebUiVers()
	{
		return (ZString) attrList.get(REQUIRED_CPE_WEB_UI_VERS);
	}

	public ZString getRequiredCpeWebUiFile()
	{
		return (ZString) attrList.get(REQUIRED_CPE_WEB_UI_FILE);
	}

	public ZString getRequiredCpeGenCfgFile()
	{
		return (ZString) attrList.get(REQUIRED_CPE_GEN_CFG_FILE);
	}

	public ZInteger getCpeLeaseTimeUpdate()
	{
		return (ZInteger) attrList.get(CPE_LEASE_TIME_UPDATE);
	}

	public ZInteger getCpeLeaseTimeOper()
	{
		return (ZInteger) attrList.get(CPE_LEASE_TIME_OPER);
	}

	public ZInteger getCpeMgrDnldServer()
	{
		return (ZInteger) attrList.get(CPEMGR_DNLD_SRVR);
	}

	public ZString getCpeMgrDnldPath()
	{
		return (ZString) attrList.get(CPEMGR_DNLD_PATH);
	}

	/**
	 * Reads CPEMGR_DNLD_SECURE_MODE; the matching setter is named setCpeMgrDnldSecureMode, not
	 * setCpeMgrSecureMode.
	 */
	public ZInteger getCpeMgrSecureMode()
	{
		return (ZInteger) attrList.get(CPEMGR_DNLD_SECURE_MODE);
	}

	public ZInteger getCpeMgrTrapsEnabled()
	{
		return (ZInteger) attrList.get(CPEMGR_TRAPS_ENABLED);
	}

	public ZInteger getMeProfileIdx()
	{
		return (ZInteger) attrList.get(ME_PROFILE_IDX);
	}

	public ZInteger getGenericProfileIdx()
	{
		return (ZInteger) attrList.get(GEN_PROFILE_IDX);
	}

	/**
	 * Setters take plain Java values and leave conversion to the inherited update helpers; none of
	 * them range-checks its argument.
	 */
	public void setCpeMgrGroup(int value)
	{
		updateIntegerAttr(CPEMGR_GROUP, value);
	}

	public void setManagedCpeType(String cpeModelType)
	{
		updateStringAttr(MANAGED_CPE_TYPE, cpeModelType);
	}

	public void setRequiredCpeSwVers(String cpeSwVersion)
	{
		updateStringAttr(REQUIRED_CPE_SW_VERS, cpeSwVersion);
	}

	public void setRequiredCpeSwFile(String cpeSwFile)
	{
		updateStringAttr(REQUIRED_CPE_SW_FILE, cpeSwFile);
	}

	public void setRequiredCpeWebUiVers(String cpeWebUiVersion)
	{
		updateStringAttr(REQUIRED_CPE_WEB_UI_VERS, cpeWebUiVersion);
	}

	public void setRequiredCpeWebUiFile(String cpeWebUiFile)
	{
		updateStringAttr(REQUIRED_CPE_WEB_UI_FILE, cpeWebUiFile);
	}

	public void setRequiredCpeGenCfgFile(String cpeGenCfgFile)
	{
		updateStringAttr(REQUIRED_CPE_GEN_CFG_FILE, cpeGenCfgFile);
	}

	public void setCpeLeaseTimeUpdate(int value)
	{
		updateIntegerAttr(CPE_LEASE_TIME_UPDATE, value);
	}

	public void setCpeLeaseTimeOper(int value)
	{
		updateIntegerAttr(CPE_LEASE_TIME_OPER, value);
	}

	public void setCpeMgrDnldServer(int value)
	{
		updateIntegerAttr(CPEMGR_DNLD_SRVR, value);
	}

	public void setCpeMgrDnldPath(String path)
	{
		updateStringAttr(CPEMGR_DNLD_PATH, path);
	}

	/**
	 * The SecureMode constants fit this int parameter, but any int is passed on unchanged.
	 */
	public void setCpeMgrDnldSecureMode(int value)
	{
		updateIntegerAttr(CPEMGR_DNLD_SECURE_MODE, value);
	}

	public void setCpeMgrTrapsEnabled(int value)
	{
		updateIntegerAttr(CPEMGR_TRAPS_ENABLED, value);
	}

	public void setMeProfileIdx(int index)
	{
		updateIntegerAttr(ME_PROFILE_IDX, index);
	}

	public void setGenericProfileIdx(int index)
	{
		updateIntegerAttr(GEN_PROFILE_IDX, index);
	}

	/**
	 * Superclass extraction uses the caller's clearAttrList flag, while the own-attribute pass
	 * always passes false, so only the superclass step acts on that flag here.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		// Make sure the attribute table has been initialized.
		if (attrTypeHash == null)init();

		super.extractFromAttrList(valueHash, clearAttrList);		// do superclass extraction
		stdExtractFromAttrList(valueHash, attrTypeHash, false);		// do standard processing of the rest of the attrs
	}

	protected CSBLOper createBL()
	{
		return(new CSCpeMgrCfgMgrBL());
	}

	/**
	 * Returns a CSCpeMgrCfgMgrData built by the copy constructor; callers cast the Object result
	 * back.
	 */
	public Object clone()
	{
		return (new CSCpeMgrCfgMgrData(this));
	}

	/**
	 * @skipWSDL
	 */

	public final static class SecureMode
	{
		/**
		 * Plain int constants rather than an enum, so they can be passed straight to int setters;
		 * nothing in this class checks a value against them.
		 */
		public static final int DISABLED = 1;
		public static final int ENABLED = 2;
		public static final int NO_PREFERENCE = 3;
	}
}
