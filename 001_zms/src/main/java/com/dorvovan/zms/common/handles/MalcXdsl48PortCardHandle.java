/*
 * Models a card handle whose type is fixed to "MalcXdsl48Port_Card". The public constructors route
 * to a protected one that accepts any type string, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MalcXdsl48PortCardHandle extends CardHandle {

	/** Creates a new instance of MalcXdsl48PortCardHandle */
	public MalcXdsl48PortCardHandle() {
		// Yields a null parent and 0 for both group and id.
		this(null,
			 0,
			 0);
	}
	
	
	public MalcXdsl48PortCardHandle( ShelfHandle parent, int groupId, int id ) {
		// The parent stays second here, after the type. The protected constructor then moves it
		// last for the superclass.
		this ("MalcXdsl48Port_Card", parent, groupId, id);
	}
	
	public MalcXdsl48PortCardHandle( MalcXdsl48PortCardHandle handle ) {
		super(handle);
	}
	
	protected MalcXdsl48PortCardHandle( String ObjectType, ShelfHandle parent, int groupId, int id ) {
		super(ObjectType, groupId, id, parent);
	}
	
	public void setParentHandle( ShelfHandle parent ) {
		this.parent = parent;
		this.setLevel(parent);
	}
	
	public Object clone() {
		return new MalcXdsl48PortCardHandle(this);
	}
}
