/*
 * Identifies a bridge config group by its type, group id and an int id of its own. It moves that
 * state to and from a Hashtable of attributes keyed by attribute name. appendAttrList writes all
 * three values, while extractSelfFromAttrList reads back only the group and the id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
*
* The entity handle implementation for managing bridge config group
* 
*
*/

public class BridgeCfgGroupHandle extends EntityHandle {
 public BridgeCfgGroupHandle() {
     this(null,0,0);
 }

 public BridgeCfgGroupHandle(DeviceHandle parent,int group, int id) {
     // The superclass receives the type name, group and parent; the id is kept only in
     // bridgeCfgGroupId.
     super("BridgeCfgGroup",group,parent);
     this.bridgeCfgGroupId = id;
 }

 public BridgeCfgGroupHandle(BridgeCfgGroupHandle h) {
     super(h);
     this.bridgeCfgGroupId = h.getHandleId();
 }

 protected Hashtable appendAttrList(Hashtable ht) {
     if(ht==null) {
         // A null table is replaced by a new one, so the caller must use the returned table.
         ht = new Hashtable();
     }

     ZString type = getType();
     ht.put(type.getAttrName(), type);

     ZInteger group = getGroupId();
     ht.put(group.getAttrName(), group);
     
     ZInteger bridgeCfgId = this.getBridgeCfgGroupId();
     ht.put(bridgeCfgId.getAttrName(), bridgeCfgId);

     return ht;
 }

 public void extractSelfFromAttrList(Hashtable ht) {
     // ht must not be null, and a value that is not a ZInteger raises ClassCastException; an
     // absent key leaves its field as it was.
     ZInteger group = (ZInteger)ht.get("BridgeCfgGroup_Group");
     if(group!=null) {
         this.groupId = group.getCurrentValue();
     }

     ZInteger bridgeCfgId = (ZInteger)ht.get("BridgeCfgGroup_Id");
     if(bridgeCfgId!=null) {
         this.bridgeCfgGroupId = bridgeCfgId.getCurrentValue();
     }
 }

 public void setBridgeCfgGroupId(int id) {
     this.bridgeCfgGroupId = id;
 }

 public ZInteger getBridgeCfgGroupId() {
     // Built anew from the int field on each call, so changing the returned object does not change
     // the handle.
     ZInteger bridgeCfgId = new ZInteger("BridgeCfgGroup_Id");
     bridgeCfgId.setCurrentValue(this.bridgeCfgGroupId);

     return bridgeCfgId;
 }

 public ZAnyType getId() {
     return getBridgeCfgGroupId();
 }

 public int getHandleId() {
     return this.bridgeCfgGroupId;
 }

 public void setHandleId(int id) {
     setBridgeCfgGroupId(id);
 }

 public Object clone() {
     return new BridgeCfgGroupHandle(this);
 }
 
 private int bridgeCfgGroupId = 0;
 
}
