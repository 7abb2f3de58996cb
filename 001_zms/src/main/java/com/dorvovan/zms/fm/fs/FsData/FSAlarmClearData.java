package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.AlarmClearHandle;

/**
 * The base class for the FS Clear Alarm Data. Subclasses must have their
 * own NUM_ATTRIBUTES field containing the number of its own attributes not counting
 * the ones that its superclass has.
 */
public abstract class FSAlarmClearData extends FSAlarmEventData
{
    static final long serialVersionUID = -3593181670219193129L;
    /**
     * The number of attributes beyond those of its super class.
     * Subclasses must define a field with the same value when implementing this class.
     */
    private static final transient int NUM_ATTRIBUTES = 0;

    /**
	 * Constructor method.
	 */
	public FSAlarmClearData(AlarmClearHandle handle, int subclassAttrCount)
	{
		// Adds nothing of its own, so the count passed up is just the subclass count, which the
		// base classes then extend with their own attributes.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
	}

}
