/*
 * Identifies one ISDN AAL2 voice card map under a device by a group and an integer map id, which
 * serves as both handle id and getId value. appendAttrList writes the type, the group and
 * IsdnAal2VoiceCardMap_Id, and extractSelfFromAttrList reads the group and id back by literal
 * keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IsdnAal2VoiceCardMapHandle extends VoiceCardMapHandle {
	static final long serialVersionUID = -3634221420690296782L;
	
	public IsdnAal2VoiceCardMapHandle() {
		super("IsdnAal2VoiceCardMap", 0, null);
	}
	
	/**
	 * mapId stays 0 until setHandleId or an attribute table sets it.
	 */
	public IsdnAal2VoiceCardMapHandle(DeviceHandle handle, int group) {
		super("IsdnAal2VoiceCardMap", group, handle);
	}
	
	public IsdnAal2VoiceCardMapHandle(IsdnAal2VoiceCardMapHandle handle) {
		super(handle);
		mapId = handle.getHandleId();
	}
	
	public void setParentHandle(DeviceHandle handle) {
		this.parent = handle;
	}
	
	public void setHandleId(int id) {
		mapId = id;
	}
	
	/**
	 * A null table is replaced by a new one, and the type, group and map id are added and the
	 * table returned.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getMapId();
		ht.put(i.getAttrName(), i);

		return ht;
	}
	
	/**
	 * Only keys that are present change the fields, and a non-ZInteger entry throws
	 * ClassCastException.
	 */
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i;

		i = (ZInteger)ht.get("IsdnAal2VoiceCardMap_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		
		i = (ZInteger)ht.get("IsdnAal2VoiceCardMap_Id");
		if(i != null) { mapId = i.getCurrentValue(); }
	}
	
	public int getHandleId() {
		return this.mapId;
	}
	
	/**
	 * getId returns a ZInteger with the fixed name IsdnAal2VoiceCardMap_Id that holds mapId.
	 */
	public ZAnyType getId() {
		return this.getMapId();
	}
		
	public Object clone() {
		return new IsdnAal2VoiceCardMapHandle(this);
	}
	
	private int mapId = 0;
	
	public ZInteger getMapId() {
		ZInteger z = new ZInteger( "IsdnAal2VoiceCardMap_Id" );
		z.setCurrentValue( mapId );
		return z;
	}
}
