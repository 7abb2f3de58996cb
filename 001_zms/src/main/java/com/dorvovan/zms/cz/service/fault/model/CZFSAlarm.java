/*
 * Holds one alarm for the fault views, adding a description, notes flag, assignee, state and
 * secondary type to the severity, device and timestamp kept by CZFSFault. An alarm is built either
 * from explicit values or from a table row plus its FSAlarmEventData and IP. Only the row form
 * stores the event data that the handle, trap name and ack, clear and assign checks read. Setters
 * store the new value and then fire a change event through the base class's listener list. Icons
 * for new and acknowledged alarms are loaded once into two static maps keyed by severity string.
 */
package com.dorvovan.zms.cz.service.fault.model;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultChangeEvent;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

import ilog.tgo.model.IltAlarm;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * <p>
 * <table cellpadding="3" cellspacing="0" border="0" width="100%">
 * <tr>
 * <td colspan="3" bgcolor="#eeeeff" height="22">&nbsp;<font size="+1"><b>CZFSAlarm
 * </b></font></td>
 * </tr>
 * <tr valign="top">
 * <td width="15%" nowrap>Purpose:</td>
 * <td width="2%">&nbsp;</td>
 * <td>Contains data related to an Alarm object.</td>
 * </tr>
 * </table>
 * </p>
 * 
 */
public class CZFSAlarm extends CZFSFault
{

	/**
	 * These four prototypes are built during class initialization, so their constructors run
	 * init() and load the icon maps before any other alarm exists; they hold placeholder text and
	 * no event data.
	 */
	public static final CZFSAlarm CRITICAL = new CZFSAlarm(CZFSFault.SEVERITY_CRITICAL);

	public static final CZFSAlarm MAJOR = new CZFSAlarm(CZFSFault.SEVERITY_MAJOR);

	public static final CZFSAlarm MINOR = new CZFSAlarm(CZFSFault.SEVERITY_MINOR);

	public static final CZFSAlarm WARNING = new CZFSAlarm(CZFSFault.SEVERITY_WARNING);

	/**
	 * Column indices continue after the base class's 0 to 2; the row constructor reads
	 * description, notes, assignee, state and type from indices 3 to 7.
	 */
	public static final int DESCRIPTION_COLUMN = 3;

	public static final int NOTES_COLUMN = 4;

	public static final int ASSIGNED_COLUMN = 5;

	public static final int STATE_COLUMN = 6;

	public static final int TYPE_COLUMN = 7;

	private static ImageIcon NEW_ICON_CRITICAL;

	private static ImageIcon NEW_ICON_MAJOR;

	private static ImageIcon NEW_ICON_MINOR;

	private static ImageIcon NEW_ICON_WARNING;

	private static ImageIcon ACKED_ICON_CRITICAL;

	private static ImageIcon ACKED_ICON_MAJOR;

	private static ImageIcon ACKED_ICON_MINOR;

	private static ImageIcon ACKED_ICON_WARNING;

	/**
	 * Having no initializer keeps the map filled by the prototype constructors above from being
	 * reset to null when static initialization reaches this declaration.
	 */
	private static Map NEW_ICONS;

	private static Map ACKED_ICONS;

	private boolean acknowledged = false;

	private boolean cleared = false;

	private String ip;

	private String description;

	private String assigned;

	private boolean hasNotes;

	private String state;

	private String secondary;

	public CZFSAlarm (String severity, String device, String timeStamp, String description, boolean hasNotes,
			String assigned, String state, String secondary)
	{
		super(severity, device, timeStamp);
		this.description = description;
		this.assigned = assigned;
		this.hasNotes = hasNotes;
		this.state = state;
		this.secondary = secondary;
		init();
	}

	/**
	 * Expects row[4] to be a Boolean and the other entries Strings; a wrong type throws
	 * ClassCastException, and a row with fewer than eight entries throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public CZFSAlarm (Object[] row, FSAlarmEventData data, String ip)
	{
		super(row);
		this.description = (String) row[3];
		this.assigned = (String) row[5];
		this.state = (String) row[6];
		this.secondary = (String) row[7];
		this.hasNotes = ((Boolean) row[4]).booleanValue();

		init();
		this.data = data;
		this.ip = ip;
	}

	private CZFSAlarm (String severity)
	{
		this(severity, " ", " ", " ", false, " ", " ", "");
	}

	/**
	 * Only the row constructor sets data, so on an alarm from either other constructor this throws
	 * NullPointerException; the trap name and the ack, clear and assign checks have the same need.
	 */
	public EntityHandle getHandle ()
	{
		return this.data.getEntityHandle();
	}

	public FSAlarmEventData getData ()
	{
		return ((FSAlarmEventData) this.data);
	}

	public boolean isAcknowledged ()
	{
		return acknowledged;
	}

	public boolean isCleared ()
	{
		return cleared;
	}

	public String getTrapName ()
	{
		return this.data.getNameAsString();
	}

	public void setState (String state)
	{
		this.state = state;
	}

	public void setAcknowledged (boolean acked)
	{
		this.acknowledged = acked;
		CZFSFaultChangeEvent e = new CZFSFaultChangeEvent(this, CZFSFaultChangeEvent.FAULT_MODEL_ACK);
		fireAckFaultEvent(e);
	}

	public void setCleared ()
	{
		this.cleared = true;
		// Clear events use the type code 2001, and the base class delivers them through faultClear
		// from the last listener to the first.
		CZFSFaultChangeEvent e = new CZFSFaultChangeEvent(this, 2001);
		fireClearFaultEvent(e);
	}

	/**
	 * Maps a TGO severity to its shared prototype; any value other than Critical, Major or Minor,
	 * null included, yields WARNING.
	 */
	public static CZFSAlarm get (IltAlarm.Severity severity)
	{
		if (severity == IltAlarm.Severity.Critical)
		{
			return CZFSAlarm.CRITICAL;
		}
		else if (severity == IltAlarm.Severity.Major)
		{
			return CZFSAlarm.MAJOR;
		}
		else if (severity == IltAlarm.Severity.Minor)
		{
			return CZFSAlarm.MINOR;
		}
		else
		{
			return CZFSAlarm.WARNING;
		}
	}

	/**
	 * Compares ignoring case, so a severity differing from SEVERITY_CRITICAL only in case still
	 * maps to Critical; an unmatched string such as SEVERITY_NORMAL falls through to Warning, and
	 * a null severity throws NullPointerException.
	 */
	public IltAlarm.Severity getTgoSeverity ()
	{
		if (this.severity.equalsIgnoreCase(CZFSFault.SEVERITY_CRITICAL))
		{
			return IltAlarm.Severity.Critical;
		}
		else if (this.severity.equalsIgnoreCase(CZFSFault.SEVERITY_MAJOR))
		{
			return IltAlarm.Severity.Major;
		}
		else if (this.severity.equalsIgnoreCase(CZFSFault.SEVERITY_MINOR))
		{
			return IltAlarm.Severity.Minor;
		}
		else
		{
			return IltAlarm.Severity.Warning;
		}
	}

	/**
	 * The map lookup is exact, unlike getTgoSeverity, so a severity differing only in case, or
	 * SEVERITY_NORMAL, returns null.
	 */
	public ImageIcon getNewIcon ()
	{
		/**
		 * Return a different alarm icon based upon the severity of this particular fault.
		 */
		return ((ImageIcon) NEW_ICONS.get(severity));
	}

	/**
	 * Return an array of objects containing the information in this Fault object.
	 */
	public Object[] getRow ()
	{
		// Notes appear at index 5 as localized text from getHasNotesString rather than as a
		// Boolean, after the assignee at index 4.
		Object[] retVal = { severity, device, timeStamp, description, assigned, getHasNotesString(), state, secondary };

		return (retVal);
	}

	/**
	 * Return a different alarm icon based upon the severity of this particular fault.
	 */
	public ImageIcon getAckedIcon ()
	{
		return ((ImageIcon) ACKED_ICONS.get(severity));
	}

	/*
	 * Return the secondary type of this alarm.
	 */
	public String getType ()
	{
		return (secondary);
	}

	public String getIP ()
	{
		return (ip);
	}

	public boolean isAckable ()
	{
		return (((FSAlarmEventData) data).isAckable());
	}

	public boolean isClearable ()
	{
		return (((FSAlarmEventData) data).isClearable());
	}

	public boolean isAssignable ()
	{
		return (((FSAlarmEventData) data).isAssignable());
	}

	public void setAssignTo (String assignee)
	{
		assigned = assignee;

		// The event carries the FAULT_MODEL_ACK type but reaches listeners through faultAssign;
		// setHasNotes, setDescription and setTimestamp notify the same way.
		CZFSFaultChangeEvent e = new CZFSFaultChangeEvent(this, CZFSFaultChangeEvent.FAULT_MODEL_ACK);
		fireAssignFaultEvent(e);
	}

	public void setHasNotes (boolean hasNotes)
	{
		this.hasNotes = hasNotes;

		CZFSFaultChangeEvent e = new CZFSFaultChangeEvent(this, CZFSFaultChangeEvent.FAULT_MODEL_ACK);
		fireAssignFaultEvent(e);
	}

	public String getHasNotesString ()
	{
		if (hasNotes)
		{
			return (CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", "properties.basereceiptdialog", "hasNotes"));
		}
		else
		{
			return (CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", "properties.basereceiptdialog", "noNotes"));
		}
	}

	public String getDescription ()
	{
		return (description);
	}

	public void setDescription (String desc)
	{
		description = desc;

		CZFSFaultChangeEvent e = new CZFSFaultChangeEvent(this, CZFSFaultChangeEvent.FAULT_MODEL_ACK);
		fireAssignFaultEvent(e);
	}

	public void setTimestamp (String timestamp)
	{
		timeStamp = timestamp;

		CZFSFaultChangeEvent e = new CZFSFaultChangeEvent(this, CZFSFaultChangeEvent.FAULT_MODEL_ACK);
		fireAssignFaultEvent(e);
	}

	private static void init ()
	{
		// The static maps are filled on the first construction only; every later construction
		// returns here at once.
		if (NEW_ICONS != null)
		{
			return;
		}

		NEW_ICON_CRITICAL = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "newAlarmCritical.gif");
		NEW_ICON_MAJOR = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "newAlarmMajor.gif");
		NEW_ICON_MINOR = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "newAlarmMinor.gif");
		NEW_ICON_WARNING = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "newAlarmWarning.gif");
		NEW_ICONS = new HashMap();
		NEW_ICONS.put(CZFSFault.SEVERITY_CRITICAL, NEW_ICON_CRITICAL);
		NEW_ICONS.put(CZFSFault.SEVERITY_MAJOR, NEW_ICON_MAJOR);
		NEW_ICONS.put(CZFSFault.SEVERITY_MINOR, NEW_ICON_MINOR);
		NEW_ICONS.put(CZFSFault.SEVERITY_WARNING, NEW_ICON_WARNING);

		ACKED_ICON_CRITICAL = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ackedAlarmCritical.gif");
		ACKED_ICON_MAJOR = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ackedAlarmMajor.gif");
		ACKED_ICON_MINOR = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ackedAlarmMinor.gif");
		ACKED_ICON_WARNING = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ackedAlarmWarning.gif");
		ACKED_ICONS = new HashMap();
		ACKED_ICONS.put(CZFSFault.SEVERITY_CRITICAL, ACKED_ICON_CRITICAL);
		ACKED_ICONS.put(CZFSFault.SEVERITY_MAJOR, ACKED_ICON_MAJOR);
		ACKED_ICONS.put(CZFSFault.SEVERITY_MINOR, ACKED_ICON_MINOR);
		ACKED_ICONS.put(CZFSFault.SEVERITY_WARNING, ACKED_ICON_WARNING);
	}
}
