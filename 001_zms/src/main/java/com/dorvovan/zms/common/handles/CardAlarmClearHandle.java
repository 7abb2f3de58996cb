package com.dorvovan.zms.common.handles;

/**
 * This is the handle for the Card_AlarmClear table
 * 
 * 
 */
public class CardAlarmClearHandle extends AlarmClearHandle
{
		
	/** 
	 * constructor
	 */
	public CardAlarmClearHandle()
	{
		// Empty handle: no parent entity, group 0, entity id 0.
		this(null, 0, 0);
	}
		
	/**
	 * The parent may be any EntityHandle. "Card_AlarmClear" names the table for the superclass.
	 */
	public CardAlarmClearHandle(EntityHandle handle, int groupId,
															int entityId) 
	{
		super("Card_AlarmClear", groupId, entityId, handle);
	}

	/**
	 * clone
	 * 
	 */
	public CardAlarmClearHandle(CardAlarmClearHandle handle)
	{
		super(handle);
	}

	/**
	 * Clones through the copy constructor, which copies through the superclass.
	 */
	public Object clone() 
	{
		return new CardAlarmClearHandle(this);
	}
	
    /**
     * Required: In order to serialize a class properly, not only must it extend a
     * class which implements Serializable, but it must never change the serialVersionUID value.
     * If it is changed the serialized value will not transfer properly over the wire.
     */
    static final long serialVersionUID = -12812092050145893L;
}
