package com.dorvovan.zms.common.handles;

/**
 * This is the handle for the Card_AlarmEvent table
 * 
 * 
 */
public class CardAlarmEventHandle extends AlarmEventHandle
{
	
	/** 
	 * constructor
	 */
	public CardAlarmEventHandle()
	{
		// Empty handle: no parent, group 0, entity id 0.
		this(null, 0, 0);
	}
	
	/**
	 * "Card_AlarmEvent" is the table name handed to the superclass. The parent may be any
	 * EntityHandle.
	 */
	public CardAlarmEventHandle(EntityHandle handle, int groupId,
															int entityId) 
	{
		super("Card_AlarmEvent", groupId, entityId, handle);
	}
	
	/**
	 * clone
	 * 
	 */
	public CardAlarmEventHandle(CardAlarmEventHandle handle)
	{
		super(handle);
		
	}
	
	/**
	 * Clones through the copy constructor.
	 */
	public Object clone() 
	{
		return new CardAlarmEventHandle(this);
	}
	
    /**
     * Required: In order to serialize a class properly, not only must it extend a
     * class which implements Serializable, but it must never change the serialVersionUID value.
     * If it is changed the serialized value will not transfer properly over the wire.
     */
    static final long serialVersionUID = 4600781301701970979L;
}
