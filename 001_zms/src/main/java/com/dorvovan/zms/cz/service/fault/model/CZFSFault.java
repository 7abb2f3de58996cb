package com.dorvovan.zms.cz.service.fault.model;

import com.dorvovan.zms.common.handles.FsBaseEventHandle;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultChangeListener;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSBaseEventData;

import java.awt.Color;
import java.util.ArrayList;

/**
 * <p>
 * <table cellpadding="3" cellspacing="0" border="0" width="100%">
 * <tr>
 * <td colspan="3" bgcolor="#eeeeff" height="22">&nbsp;<font
 * size="+1"><b>CZFSFault</b></font></td>
 * </tr>
 * <tr valign="top">
 * <td width="15%" nowrap>Purpose:</td>
 * <td width="2%">&nbsp;</td>
 * <td>Contains data related to a Fault object.</td>
 * </tr>
 * </table>
 * </p>
 */

public abstract class CZFSFault
{
	/**
	 * Severity strings are localized from the fault properties bundle. All comparisons against
	 * them therefore rely on the same bundle text.
	 */
	public static final String SEVERITY_CRITICAL = getString("critical");

	public static final String SEVERITY_MAJOR = getString("major");

	public static final String SEVERITY_MINOR = getString("minor");

	public static final String SEVERITY_WARNING = getString("warning");

	public static final String SEVERITY_NORMAL = getString("normal");

	/**
	 * Columns 0 to 2 are common to every fault row; CZFSAlarm defines columns 3 to 7.
	 */
	public static final int STATUS_COLUMN = 0;

	public static final int IP_COLUMN = 1;

	public static final int TIME_COLUMN = 2;

	public static final Color CRITICAL_COLOR = Color.red;

	public static final Color MAJOR_COLOR = new Color(255, 128, 0);

	public static final Color MINOR_COLOR = Color.orange;

	public static final Color WARNING_COLOR = Color.yellow;

	public static final Color NORMAL_COLOR = Color.white;

	/** String depicting the severity of this fault. */
	protected String severity;

	/** The device of this fault. */
	protected String device;

	/** String containing the timestamp for this fault. */
	protected String timeStamp;

	private ArrayList faultChangeListeners = new ArrayList();

	protected FSBaseEventData data;

	protected boolean selected = false;

	public CZFSFault (String severity, String device, String timeStamp)
	{
		this.severity = severity;
		this.device = device;
		this.timeStamp = timeStamp;
	}

	/**
	 * The row must hold Strings at indexes 0 to 2; any other type throws ClassCastException.
	 */
	public CZFSFault (Object[] row)
	{
		severity = (String) row[STATUS_COLUMN];
		device = (String) row[IP_COLUMN];
		timeStamp = (String) row[TIME_COLUMN];
	}

	public abstract Object[] getRow ();

	/**
	 * @return Acknowledgment status of this fault. True if acknowledged false otherwise.
	 */
	public abstract boolean isAcknowledged ();

	/**
	 * @return Clearability of this fault. True if cleared false otherwise.
	 */
	public abstract boolean isCleared ();

	/**
	 * @return Severity of this fault.
	 */
	public String getSeverity ()
	{
		return (severity);
	}

	/**
	 * @return The device referenced by this fault.
	 */
	public String getDevice ()
	{
		return (device);
	}

	/**
	 * @param name The device name of the fault.
	 */
	public void setDevice (String name)
	{
		device = name;
	}

	/**
	 * @return Timestamp for this fault.
	 */
	public String getTimeStamp ()
	{
		return (timeStamp);
	}

	/**
	 * @return The severity, device and timestamp of the object as a String.
	 */
	public String toString ()
	{
		return ("Severity= " + severity + " device= " + device + " timeStamp= " + timeStamp);
	}

	private static String getString (String key)
	{
		String str = CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", "properties.fault", key);
		return (str);
	}

	/**
	 * Add FaultChangeListeners to this object.
	 */
	public void addFaultChangeListener (CZFSFaultChangeListener listener)
	{
		faultChangeListeners.add(listener);
	}

	/**
	 * Remove FaultChangeListeners from this object.
	 */
	public void removeFaultChangeListener (CZFSFaultChangeListener listener)
	{
		faultChangeListeners.remove(listener);
	}

	/*
	 * Inform our FaultChangeListeners that we are acknowledged.
	 */
	public void fireAckFaultEvent (CZFSFaultChangeEvent event)
	{
		for (int i = 0; i < faultChangeListeners.size(); i++)
		{
			CZFSFaultChangeListener listener = (CZFSFaultChangeListener) faultChangeListeners.get(i);

			// Null entries can be added through addFaultChangeListener, so they are skipped.
			if (listener != null)
			{
				listener.faultAck(event);
			}
		}
	}

	/*
	 * Inform our FaultChangeListeners that we have cleared.
	 */
	public void fireClearFaultEvent (CZFSFaultChangeEvent event)
	{
		// Iterating from the end means that if a listener removes itself during faultClear, the
		// listeners not yet visited do not shift and are not skipped.
		for (int i = faultChangeListeners.size() - 1; i >= 0; i--)
		{
			CZFSFaultChangeListener listener = (CZFSFaultChangeListener) faultChangeListeners.get(i);

			if (listener != null)
			{
				listener.faultClear(event);
			}
		}
	}

	/*
	 * Inform our FaultChangeListeners that we have assigned the fault.
	 */
	public void fireAssignFaultEvent (CZFSFaultChangeEvent event)
	{
		for (int i = 0; i < faultChangeListeners.size(); i++)
		{
			CZFSFaultChangeListener listener = (CZFSFaultChangeListener) faultChangeListeners.get(i);

			if (listener != null)
			{
				listener.faultAssign(event);
			}
		}
	}

	/*
	 * Set the severity of the fault.
	 */
	public void setSeverity (String severity)
	{
		this.severity = severity;
	}

	/**
	 * Simple accessor to the unique id of this fault.
	 */
	public int getId ()
	{
		// Needs non-null data whose handle is an FsBaseEventHandle; otherwise this throws.
		int curval = ((FsBaseEventHandle) data.getHandle()).getEventId().getCurrentValue();
		return (curval);
	}

	/**
	 * Simple accessor to the group id of this fault.
	 * 
	 */
	public int getGroupId ()
	{
		// Without data, the user's current group is returned, so the group permission check in
		// CZSFActionValidator compares against that group.
		if (data != null)
		{
			int curval = ((FsBaseEventHandle) data.getHandle()).getGroupId().getCurrentValue();
			return (curval);
		}
		else
		{
			// no underlying data: use the user's current group
			return (CZUser.instance.getCurrentGroup());
		}
	}

	/**
	 * Simple accessor to the instance key of this fault.
	 */
	public String getInstanceKey ()
	{
		// Throws when data is null. CZFSEvent overrides this with a generated key.
		return (this.data.getInstanceKey().getCurrentValueAsString());
	}

	/**
	 * Return the type of Fault this is (Alarm or Event).
	 */
	public abstract String getType ();

	/**
	 * Tells whether the fault is selected or not
	 */
	public boolean isSelected ()
	{
		return (selected);
	}

	/**
	 * Sets the selected attribute
	 */
	public void setSelected (boolean selected)
	{
		this.selected = selected;
	}

	/**
	 * Base class does not support ack.
	 */
	public boolean isAckable ()
	{
		return (false);
	}

	/**
	 * Base class does not support clear.
	 */
	public boolean isClearable ()
	{
		return (false);
	}

	/**
	 * Base class does not support assign.
	 */
	public boolean isAssignable ()
	{
		return (false);
	}

}
