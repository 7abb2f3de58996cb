package com.dorvovan.zms.common.handles;

/**
*
* The entity handle implementation for bridge logical interfaces
* 
*
*/

public class BridgeLogicalHandle extends LogicalHandle {
        
	static final long serialVersionUID = 293163916403321529L;

/**
 * The cast to DeviceHandle picks the DeviceHandle overload, because a bare null would match both
 * three-argument constructors.
 */
public BridgeLogicalHandle() {
	this(0,0,(DeviceHandle)null);
 }
           
 /**
  * Accepts an ATM endpoint parent as an alternative to a device parent; both use the same type
  * name.
  */
 public BridgeLogicalHandle(int group, int id, Aal5VclAtmEndPointHandle parent) {
 	super("Bridge_Logical", group, id, parent);
 }

 public BridgeLogicalHandle(int group, int id, DeviceHandle parent) {
   	super("Bridge_Logical", group, id, parent);
 }

 protected BridgeLogicalHandle(BridgeLogicalHandle h) {
   	super(h);
 }

 /**
	 * @param parent The parent to set.
	 */
	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
		/*set the level in the tree from the new parent*/
		this.setLevel(this.parent);
	}
	
	/**
	 * @param parent The parent to set.
	 */
	public void setParentHandle(Aal5VclAtmEndPointHandle parent) {
		this.parent = parent;
		/*set the level in the tree from the new parent*/
		this.setLevel(this.parent);
	}
	   
 
    
    public Object clone() {
        return new BridgeLogicalHandle(this);
    }
}
