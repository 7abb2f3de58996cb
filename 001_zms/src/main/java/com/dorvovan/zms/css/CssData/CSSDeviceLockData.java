/*
 * Carries a device lock record (device IP, transaction id, lock state, a timestamp and an instance
 * key) as typed attributes over a DeviceLockHandle. The setters and getters work directly on
 * attrList by key. createAllAttributes fills every key in the static type table with an empty
 * typed value. extractFromAttrList copies any of the five known keys that appear in an incoming
 * table, tracing the table size first. makeAttrList merges the handle's attributes with this
 * object's attributes for output.
 */
package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.DeviceLockHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZSimpleType;

import java.util.Enumeration;
import java.util.Hashtable;

public class CSSDeviceLockData extends EntityData { 
	
	static final long serialVersionUID = 909068484260158315L;
	/*************************************************************************************************
	 * Constants */
	public static final transient String DEVICEIP_ATTR = "deviceIP";
	public static final transient String TRANSACTIONID_ATTR = "transactionId";
	public static final transient String LOCKSTATE_ATTR = "lockStateInd";
	public static final transient String INSTANCE_KEY_ATTR = "instanceKey"; 
	
	private static int NUM_ATTRIBUTES = 4;

	/*************************************************************************************************
	 * Class Data */
	private static Hashtable attrTypeHash = null;
	
	static {
		// Five entries are put although NUM_ATTRIBUTES is 4, so createAllAttributes creates five
		// attributes, including "Timestamp" as a ZTimeStamp.
		attrTypeHash = new Hashtable (NUM_ATTRIBUTES, 1);
		attrTypeHash.put (DEVICEIP_ATTR, "ZIPAddress");
		attrTypeHash.put(TRANSACTIONID_ATTR, "ZLong");
		attrTypeHash.put(LOCKSTATE_ATTR, "ZInteger");
		// "Timestamp" has no constant, so this literal and the one in extractFromAttrList must be
		// kept identical.
		attrTypeHash.put("Timestamp", "ZTimeStamp");
		attrTypeHash.put(INSTANCE_KEY_ATTR, "ZLong");
	}

	/*************************************************************************************************
	 * Constructor */
	public CSSDeviceLockData ()
	{
		// The no-argument form creates its own empty DeviceLockHandle; the second form reuses the
		// caller's handle.
		super (new DeviceLockHandle(), new Hashtable (NUM_ATTRIBUTES + 10, 1));
	}

	public CSSDeviceLockData (DeviceLockHandle aDeviceLockHandle)
	{
		super (aDeviceLockHandle, new Hashtable (NUM_ATTRIBUTES + 10, 1));
	}

	public CSSDeviceLockData (CSSDeviceLockData aDeviceLockData)
	{
		super (aDeviceLockData); 
	}

	/*************************************************************************************************
	 * Public Methods */
	
	public void setDeviceIP (String aValue)
	{
		// The string goes straight to ZIPAddress.setCurrentValue; any parsing or checking of the
		// address happens there.
		ZIPAddress ipAddr = new ZIPAddress(DEVICEIP_ATTR);
		ipAddr.setCurrentValue(aValue);
		attrList.put(DEVICEIP_ATTR,ipAddr);
	}

	public ZIPAddress getDeviceIP ()
	{
		// Returns null when the attribute was never set or created; the cast fails if
		// extractFromAttrList stored some other ZAnyType under this key.
		return (ZIPAddress) attrList.get (DEVICEIP_ATTR);
	}
	
	public void setTransactionID (String aValue)
	{
		// The id arrives as a string and is handed to the ZLong value as is.
		ZLong transID = new ZLong(TRANSACTIONID_ATTR);
		transID.setCurrentValue(aValue);
		attrList.put(TRANSACTIONID_ATTR,transID);
	}

	public ZLong getTransactionID ()
	{
		return (ZLong) attrList.get (TRANSACTIONID_ATTR);
	}
	
	public void setLockState (int aValue)
	{
		// Any int is accepted; no range check is made here.
		ZInteger lockState = new ZInteger(LOCKSTATE_ATTR);
		lockState.setCurrentValue(aValue);
		attrList.put(LOCKSTATE_ATTR,lockState);
	}

	public ZInteger getLockState ()
	{
		return (ZInteger) attrList.get (LOCKSTATE_ATTR);
	}
	
   public Hashtable makeAttrList ()
   {
      Hashtable ht = null;
      // Handle attributes first, then putAll, so this object's values win on a shared key.
      ht = handle.makeAttrList ();
      ht.putAll(attrList);
      return ht;
   }
	
   protected void init() {
       
   }
	
   public void createAllAttributes ()
   {
      // init is empty and the static block always sets the table, so each key from the type table
      // is created in the loop.
      if (attrTypeHash == null)
         init ();
      if (attrTypeHash != null)
      {
         Enumeration e = attrTypeHash.keys ();
         while (e.hasMoreElements ()) {
            String attrName = (String ) e.nextElement ();
            String attrType = (String ) attrTypeHash.get (attrName);
            ZAnyType type = ZSimpleType.makeZAnyType (attrType, attrName);
            attrList.put (attrName, type);
         }
      }
   }

	public void extractFromAttrList (Hashtable aHt)
	{
		handle.extractFromAttrList (aHt);
		ZAnyType type = null;
		// Traced at level 3 under "ConfigSyncService" before any copying, so the size shown is the
		// incoming table's full size, handle keys included.
		Debug.trace("ConfigSyncService", 3, "CSSDeviceLockData.extractFromAttrList - hashtable size = " + aHt.size());
		if ((type = (ZAnyType) aHt.get (DEVICEIP_ATTR)) != null)
			attrList.put (DEVICEIP_ATTR, type);

		if ((type = (ZAnyType) aHt.get (TRANSACTIONID_ATTR)) != null)
			attrList.put (TRANSACTIONID_ATTR, type);

		if ((type = (ZAnyType) aHt.get (LOCKSTATE_ATTR)) != null)
			attrList.put (LOCKSTATE_ATTR, type);

		if ((type = (ZAnyType) aHt.get ("Timestamp")) != null)
			attrList.put ("Timestamp", type);
		
		// The instance key can be read only through this table, since it has no setter or getter.
		if ((type = (ZAnyType) aHt.get (INSTANCE_KEY_ATTR)) != null)
			attrList.put(INSTANCE_KEY_ATTR, type);
	}
	
	public Object clone() {
		// Clones through the copy constructor and carries the same handle and attribute state as
		// EntityData's copy gives.
		return new CSSDeviceLockData(this);
	}
}
