/*
 * Abstract base for event handles that keeps an integer event id and routes the generic id
 * accessors to it. Each subclass decides, through getEventId, which attribute name the id is
 * wrapped under.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;

public abstract class FsBaseEventHandle extends EntityHandle {

	protected FsBaseEventHandle(String type, int groupId) {
		this(type, groupId, 0, null);
	}
	
	protected FsBaseEventHandle(String type, int groupId, int id, EntityHandle parent) {
		super(type, groupId, parent);
		this.eventId = id;
	}
	
	public FsBaseEventHandle(FsBaseEventHandle handle) {
		super(handle);
		this.eventId = handle.getHandleId();
	}

	public void setEventId(String id) {
		this.eventId = Integer.parseInt(id);
	}
	
	public void setEventId(int id) {
		this.eventId = id;
	}
	
	/**
	 * getId returns whatever this yields, so each subclass picks the ZInteger and its attribute
	 * name.
	 */
	public abstract ZInteger getEventId();

	public ZAnyType getId(){
		return getEventId();
	}

	public int getHandleId(){
		return eventId;
	}
	
	public void setHandleId(int id){
		setEventId(id);
	}
	
	static final long serialVersionUID = -4179518225802916059L;

	protected int eventId = 0;
}
