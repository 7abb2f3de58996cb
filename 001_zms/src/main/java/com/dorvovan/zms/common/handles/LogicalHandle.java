package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * LogicalHandle is the handle corresponding to the Logical entity.
 * 
 */
public abstract class LogicalHandle extends InterfaceHandle {

	/**
	 * Constructor for LogicalHandle
	 * @param type Handle type.
	 * @param group Group ID.
	 * @param id ID.	 
	 * @param parent Parent DeviceHandle.
	 */
	protected LogicalHandle(String type, int group, int id, DeviceHandle parent){
		super(type, group, id, parent);
		// The level must be computed after the parent is set, because all attribute names end in
		// "_" plus the level.
		setLevel(parent);
	}
	
	protected LogicalHandle(String type, int group, int id, LogicalHandle parent){
		super(type, group, id, parent);
		setLevel(parent);
	}
	
	protected LogicalHandle(String type, int group, int id, EntityHandle parent){
		super(type, group, id, parent);
		setLevel(parent);
	}

	protected LogicalHandle(LogicalHandle handle){
		// The copy takes the level field from the source only if the superclass copies it; it is
		// not recomputed here.
		super(handle);
	}
	
	/**
	 * appendAttrList appends all attributes to Hashtable.
	 * @return Hashtable
	 * @param list List
	 */
	protected Hashtable appendAttrList(Hashtable list) {

		if (list == null)
			list = new Hashtable();

		ZString type = this.getType();
		list.put(type.getAttrName(), type);

		ZInteger gid = this.getGroupId();
		list.put(gid.getAttrName(), gid);
		
		gid = this.getLogicalId();
		list.put(gid.getAttrName(), gid);

		return list;
	}
	
	/**
	 * Extracts Self from Attribute List.
	 * @param list List
	 */
	public void extractSelfFromAttrList(Hashtable list) {
		// The group key depends on the level, for example "Logical_Group_2" at level 2, so a
		// handle only reads attributes written at its own level.
		StringBuffer sb = new StringBuffer();
		sb.append("Logical").append("_Group");
		sb.append("_").append(this.level);
		
		ZInteger gid = (ZInteger)list.get(sb.toString());
		if (gid != null)
			groupId = gid.getCurrentValue();

		sb = new StringBuffer();
		sb.append("Logical").append("_Id");
		sb.append("_").append(this.level);
		
		gid = (ZInteger)list.get(sb.toString());
		// The logical ID is stored in the inherited interfaceId field.
		if (gid != null)
			interfaceId = gid.getCurrentValue();
	}
	
	public int getLevel(){
		return this.level;
	}
	
	/**
	 * Counts the handles from the given one up to the nearest device handle.
	 * @param handle Starting handle.
	 * @return Level, starting at 1.
	 */
	public static int getLevel(EntityHandle handle){
		int level = 1;
		
		EntityHandle curHandle = handle;
		if(curHandle != null){
			do{
				// The match is a substring test, so any type name that contains "Device" ends the
				// walk.
				if(curHandle.getTypeAsString().indexOf("Device") >= 0)
					break;				
				
				++level;
				curHandle = curHandle.getParentHandle();
			}while(curHandle != null);
		}
			
		return level;
	}
	
	protected void setLevel(EntityHandle parent){
		this.level = getLevel(parent);			
	}
	
	/**
	 * Returns Type string of Logical Handle.
	 * @return ZString
	 */
	public ZString getType() {
		StringBuffer sb = new StringBuffer();
		sb.append("Logical").append("_Type");
		sb.append("_").append(level);
		
		ZString type = new ZString(sb.toString());
		type.setCurrentValue(this.type);
		return type;
	}
	/**
	 * Returns Group ID ZInteger of Logical Handle.
	 * @return ZInteger
	 */
	public ZInteger getGroupId() {
		StringBuffer sb = new StringBuffer();
		sb.append("Logical").append("_Group");
		sb.append("_").append(level);
		ZInteger gid = new ZInteger(sb.toString());
		gid.setCurrentValue(groupId);
		return gid;
	}
	/**
	 * Returns Logical ID ZInteger of Logical Handle.
	 * @return ZInteger
	 */
	public ZInteger getLogicalId(){
		StringBuffer sb = new StringBuffer();
		sb = new StringBuffer();
		sb.append("Logical").append("_Id");
		sb.append("_").append(level);
		ZInteger id = new ZInteger(sb.toString());
		id.setCurrentValue(interfaceId);
		return id;
		
	}
	/**
	 * Sets the Logical ID.
	 * @param logicalId Logical ID.
	 */
	public void setLogicalId(String logicalId) {
		this.interfaceId = Integer.parseInt(logicalId);
	}
	/**
	 * Sets the Logical ID.
	 * @param logicalId Logical ID.
	 */
	public void setLogicalId(int logicalId) {
		this.interfaceId = logicalId;
	}
	/**
	 * Returns the ID Attribute Name.
	 * @return String
	 */
	public String getIdAttrName() {
		// The capacity of 12 is only an initial size; StringBuffer grows for longer names.
		StringBuffer sb = new StringBuffer(12);
		sb.append("Logical").append("_Id");
		sb.append("_").append(level);
		return sb.toString();
	}
	/**
	 * Returns the Group Attribute Name.
	 * @return String
	 */
	public String getGroupAttrName() {
		StringBuffer name = new StringBuffer(15);
		name.append("Logical").append("_Group");
		name.append("_").append(level);
		return name.toString();
	}
	
	/**
	 * Set from the parent chain in each non-copy constructor and used as the suffix of every
	 * attribute name.
	 */
	protected int			level;

	static final long		serialVersionUID	= -8310452100741784986L;
}
