package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.AlarmForwardHostHandle;

import java.util.Hashtable;

/**
 * The Alarm subclass of the FSForwardHostData class for Alarm entities.
 */
public class FSAlarmForwardHostData extends FSForwardHostData
{
    static final long serialVersionUID = 3997208408353962416L;
    /**
	 * The number of attributes beyond those of its super class.
	 * Subclasses must define a field with the same value when implementing this class.
	 */
	private static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	/**
	 * Constructor method.
	 */
    public FSAlarmForwardHostData()
    {
        // The no-argument form creates its own new handle; it adds no attributes beyond those of
        // FSForwardHostData.
        super(new com.dorvovan.zms.common.handles.AlarmForwardHostHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Constructor method.
	 */
	public FSAlarmForwardHostData(AlarmForwardHostHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

}
