/*
 * Identifies a bridge path by type, group id and an int id, and copies that state into and out of
 * a Hashtable of attributes. The id can be set as an int, as a decimal string, through
 * setHandleId, or from the "BridgePath_Id" entry of a table.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
*
* The entity handle implementation for managing bridge paths
* 
*
*/

public class BridgePathHandle extends EntityHandle {
 public BridgePathHandle() {
     this(0,0,null);
 }

 /**
  * Unlike the config handles, the arguments come in group, id, parent order.
  */
 public BridgePathHandle(int group, int id, DeviceHandle parent) {
     super("BridgePath",group,parent);
     this.bridgePathId = id;
 }

 public BridgePathHandle(BridgePathHandle h) {
     super(h);
     this.bridgePathId = h.getHandleId();
 }

 protected Hashtable appendAttrList(Hashtable ht) {
     // Null gives a new table, which is returned.
     if(ht==null) {
         ht = new Hashtable();
     }

     ZString type = getType();
     ht.put(type.getAttrName(), type);

     ZInteger group = getGroupId();
     ht.put(group.getAttrName(), group);
     
     ZInteger bridgePathId = this.getBridgePathId();
     ht.put(bridgePathId.getAttrName(), bridgePathId);

     return ht;
 }

 public void extractSelfFromAttrList(Hashtable ht) {
     ZInteger group = (ZInteger)ht.get("BridgePath_Group");
     if(group!=null) {
         this.groupId = group.getCurrentValue();
     }

     ZInteger bridgePathId = (ZInteger)ht.get("BridgePath_Id");
     if(bridgePathId!=null) {
         this.bridgePathId = bridgePathId.getCurrentValue();
     }
 }

  public void setbridgePathId(String id) {
     // Example: "12" sets the id to 12; null or a non-numeric string throws NumberFormatException
     // and the id stays as it was.
     this.bridgePathId = Integer.parseInt(id);
 }
 
 public void setBridgePathId(int id) {
     this.bridgePathId = id;
 }

 public ZInteger getBridgePathId() {
     ZInteger bridgePathId = new ZInteger("BridgePath_Id");
     bridgePathId.setCurrentValue(this.bridgePathId);

     return bridgePathId;
 }

 public ZAnyType getId() {
     return getBridgePathId();
 }

 public int getHandleId() {
     return this.bridgePathId;
 }

 public void setHandleId(int id) {
     setBridgePathId(id);
 }
 
 /**
	 * @param parent The parent to set.
	 */
	public void setParentHandle(DeviceHandle parent) {
		// Only the field is replaced; setLevel is not called here.
		this.parent = parent;
	}
	


 public Object clone() {
     return new BridgePathHandle(this);
 }
 
 private int bridgePathId = 0;
 
}
