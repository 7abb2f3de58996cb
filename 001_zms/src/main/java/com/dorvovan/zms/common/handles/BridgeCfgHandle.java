/*
 * Identifies a bridge config entry by type, group id and an int id, and turns that state into a
 * Hashtable of attributes and back. The id is set by the constructor, setBridgeCfgId or
 * setHandleId, or read from a table by extractSelfFromAttrList. getId and getBridgeCfgId expose it
 * as a ZInteger.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
*
* The entity handle implementation for managing bridge config parameter 
* 
*
*/

public class BridgeCfgHandle extends EntityHandle {
 public BridgeCfgHandle() {
     this(null,0,0);
 }

 public BridgeCfgHandle(DeviceHandle parent,int group, int id) {
     super("BridgeCfg",group,parent);
     this.bridgeCfgId = id;
 }

 public BridgeCfgHandle(BridgeCfgHandle h) {
     super(h);
     this.bridgeCfgId = h.getHandleId();
 }

 protected Hashtable appendAttrList(Hashtable ht) {
     // Passing null yields a fresh table; otherwise entries go into the caller's table and replace
     // any with the same names.
     if(ht==null) {
         ht = new Hashtable();
     }

     ZString type = getType();
     ht.put(type.getAttrName(), type);

     ZInteger group = getGroupId();
     ht.put(group.getAttrName(), group);
     
     ZInteger bridgeCfgId = this.getBridgeCfgId();
     ht.put(bridgeCfgId.getAttrName(), bridgeCfgId);

     return ht;
 }

 public void extractSelfFromAttrList(Hashtable ht) {
     // Example: a table holding only "BridgeCfg_Id" with value 7 sets the id to 7 and keeps the
     // group as it was.
     ZInteger group = (ZInteger)ht.get("BridgeCfg_Group");
     if(group!=null) {
         this.groupId = group.getCurrentValue();
     }

     ZInteger bridgeCfgId = (ZInteger)ht.get("BridgeCfg_Id");
     if(bridgeCfgId!=null) {
         this.bridgeCfgId = bridgeCfgId.getCurrentValue();
     }
 }

 public void setBridgeCfgId(int id) {
     this.bridgeCfgId = id;
 }

 public ZInteger getBridgeCfgId() {
     ZInteger bridgeCfgId = new ZInteger("BridgeCfg_Id");
     bridgeCfgId.setCurrentValue(this.bridgeCfgId);

     return bridgeCfgId;
 }

 public ZAnyType getId() {
     return getBridgeCfgId();
 }

 public int getHandleId() {
     return this.bridgeCfgId;
 }

 public void setHandleId(int id) {
     setBridgeCfgId(id);
 }

 public Object clone() {
     return new BridgeCfgHandle(this);
 }
 
 private int bridgeCfgId = 0;
 
}
