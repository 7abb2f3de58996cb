package com.dorvovan.zms.common.handles;

/**
 * This is the handle for the Card_AlarmState table
 * 
 * 
 */
public class CardAlarmStateHandle extends AlarmStateHandle
{
	/** 
	 * constructor
	 */
	public CardAlarmStateHandle() 
	{
		// Empty handle: no parent, group 0, id 0.
		this(null, 0, 0);
	}
	
    public CardAlarmStateHandle(EntityHandle handle, int groupId, int id)
    {
        // "Card_AlarmState" is the table name. Note that the superclass takes group and id before
        // the parent.
        super("Card_AlarmState", groupId, id, handle);
    }
    
    public CardAlarmStateHandle(CardAlarmStateHandle handle)
    {
        super(handle);
        
    }
    
    /**
     * Clones through the copy constructor.
     */
    public Object clone()
    {
        return new CardAlarmStateHandle(this);
    }
	
    /**
     * Required: In order to serialize a class properly, not only must it extend a
     * class which implements Serializable, but it must never change the serialVersionUID value.
     * If it is changed the serialized value will not transfer properly over the wire.
     */
    static final long serialVersionUID = -2255057684842145374L;
}
