/*
 * Identifies one malicious-caller entity under a device by its type, its group and its own integer
 * id. The id lives in a local field rather than being passed to the superclass. The handle turns
 * itself into attribute entries in a Hashtable, each keyed by the value's attribute name. It reads
 * group and id back from the keys "MaliciousCaller_Group" and "MaliciousCaller_Id". getId,
 * getHandleId and setHandleId all work on that same field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class MaliciousCallerHandle extends EntityHandle
{
	/** Creates a new instance of MaliciousCallerHandle */
   public MaliciousCallerHandle()
   {
       // Builds a handle with group 0 and no parent; the id field stays at its initializer of 0.
       super("MaliciousCaller", 0, null);
   }
   
   public MaliciousCallerHandle(DeviceHandle parentHandle)
   {
      // The parentHandle argument must be non-null, because its group is read before the
      // superclass is called. The id starts at 0.
      super("MaliciousCaller", parentHandle.getGroup(), parentHandle);
      maliciousCallerId = 0;
   }

   public MaliciousCallerHandle(DeviceHandle parent, int group, int id)
   {
       super("MaliciousCaller", group, parent);
       maliciousCallerId = id;
   }

   public MaliciousCallerHandle(MaliciousCallerHandle handle)
   {
       super(handle);
       // Copies the id through getHandleId, since the superclass copy constructor is not shown
       // setting this field.
       maliciousCallerId = handle.getHandleId();
   }
   
   protected Hashtable appendAttrList(Hashtable ht)
   {  
      // A null table is replaced with a new one, so callers may pass null and use the returned
      // table.
      if(ht == null)
      {
         ht = new Hashtable();
      }
      
      ZString s = getType();
      ht.put(s.getAttrName(), s);

      ZInteger i = getGroupId();
      ht.put(i.getAttrName(), i);
       
      // The id entry is added last, after type and group. An existing entry under the same key is
      // overwritten.
      i = getMaliciousCallerId();
      ht.put(i.getAttrName(), i);
      
      return ht;
   }

   public void extractSelfFromAttrList(Hashtable ht)
   {
      // A missing key leaves the current value unchanged. For example, a table that holds only the
      // id keeps the group as it was.
      ZInteger i = (ZInteger) ht.get("MaliciousCaller_Group");
      if (i != null)
          groupId = i.getCurrentValue();
          
      i = (ZInteger) ht.get("MaliciousCaller_Id");
      if (i != null)
        maliciousCallerId = i.getCurrentValue();
   }
   
   public ZInteger getMaliciousCallerId()
   {
      // Builds a new ZInteger on each call, so changing the returned value never changes the
      // stored int.
      ZInteger z =  new ZInteger("MaliciousCaller_Id");
      z.setCurrentValue(maliciousCallerId);
    
      return z;
   }
    
   public void setMaliciousCallerId(int id)
   {
      maliciousCallerId = id;
   }
    
   public ZAnyType getId()
   {
      return this.getMaliciousCallerId();
   }
   
   public int getHandleId()
   {
	   return maliciousCallerId;
   }
   
   public void setHandleId(int id)
   {
	   setMaliciousCallerId(id);
   }
   
   public void setParentHandle( DeviceHandle parent ) {
		// Only the parent field is set here; setLevel is not called.
		this.parent = parent;
   }
   
   public Object clone() {
	   return new MaliciousCallerHandle(this);
   }

   private int maliciousCallerId = 0;
}
