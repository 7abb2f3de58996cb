package com.dorvovan.zms.fm.fs.FsData;

import java.io.Serializable;
import java.util.Vector;

/**
 * A serializable record of plain strings. Every field starts as "", but the setters store null as
 * given.
 */
public class FSAlarmLogData  implements Serializable
{
    static final long serialVersionUID = 2434615450740901341L;
    private String date;
	private String name;
	private String severity;
	private String description;
	private String	device;
	private String	shelf;
	private String	slot;
	private String	port;
	private String	subPort;
	private String	cpeId;
	private String	cpePortType;
	private String	cpePortId;
	private String  state;
	private String  Operator;
	private String notes;
	/**
	 * Default class constructor.
	 */
	public FSAlarmLogData()
	{
		date = "";
		name = "";
		severity = "";
		description = "";
		device = "";
		shelf = "";
		slot = "";
		port = "";
		subPort = "";
		cpeId = "";
		cpePortType = "";
		cpePortId = "";
		state="";
		Operator="";
		notes = "";
	}

	/**
	 * Set the alarm date/time.
	 *
	 * @param newDate alarm date/time
	 */
	public void setDate(String newDate)
	{
		date = newDate;
	}

	/**
	 * Get the alarm date/time.
	 *
	 * @return alarm date/time
	 */
	public String getDate()
	{
		return date;
	}

    /**
	 * Set the alarm name.
	 *
	 * @param newName alarm name
	 */
	public void setName(String newName)
	{
		name = newName;
	}

	/**
	 * Get the alarm name.
	 *
	 * @return alarm name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Set the alarm severity.
	 *
	 * @param newSeverity alarm severity
	 */
	public void setSeverity(String newSeverity)
	{
		severity = newSeverity;
	}

	/**
	 * Get the alarm severity.
	 *
	 * @return alarm severity
	 */
	public String getSeverity()
	{
		return severity;
	}

	/**
	 * Set the alarm description.
	 *
	 * @param newDescription alarm description
	 */
	public void setDescription(String newDescription)
	{
		description = newDescription;
	}

	/**
	 * Get the alarm description.
	 *
	 * @return alarm description
	 */
	public String getDescription()
	{
		return description;
	}

	/////////////////////////////////////////////////////////////////

	/**
	 * Set the alarm device.
	 *
	 * @param newDevice alarm device
	 */
	public void setDevice(String newDevice)
	{
		device = newDevice;
	}

	/**
	 * Get the alarm device.
	 *
	 * @return alarm device
	 */
	public String getDevice()
	{
		return device;
	}

	/**
	 * Set the alarm shelf.
	 *
	 * @param newShelf alarm shelf
	 */
	public void setShelf(String newShelf)
	{
		shelf = newShelf;
	}

	/**
	 * Get the alarm shelf.
	 *
	 * @return alarm shelf
	 */
	public String getShelf()
	{
		return shelf;
	}

	/**
	 * Set the alarm slot.
	 *
	 * @param newSlot alarm slot
	 */
	public void setSlot(String newSlot)
	{
		slot = newSlot;
	}

	/**
	 * Get the alarm slot.
	 *
	 * @return alarm slot
	 */
	public String getSlot()
	{
		return slot;
	}
	/**
	 * Set the alarm port.
	 *
	 * @param newPort alarm port
	 */
	public void setPort(String newPort)
	{
		port = newPort;
	}

	/**
	 * Get the alarm port.
	 *
	 * @return alarm portName
	 */
	public String getPort()
	{
		return port;
	}



	/**
	 * Set the alarm subPort.
	 *
	 * @param subPort alarm subPort
	 */
	public void setSubPort(String subPort)
	{
		this.subPort = subPort;
	}

	/**
	 * Get the alarm Subport.
	 *
	 * @return alarm Subport
	 */
	public String getSubPort()
	{
		return subPort;
	}

	public void setCpeId(String cpeId)
	{
		this.cpeId = cpeId;
	}

	/**
	 * Get the alarm cpeId.
	 *
	 * @return alarm cpeId
	 */
	public String getCpeId()
	{
		return cpeId;
	}

	public void setCpePortType(String cpePortType)
	{
		this.cpePortType = cpePortType;
	}

	/**
	 * Get the alarm cpePortType.
	 *
	 * @return alarm cpePortType
	 */
	public String getCpePortType()
	{
		return cpePortType;
	}


	public void setCpePortId(String cpePortId)
	{
		this.cpePortId = cpePortId;
	}

	/**
	 * Get the alarm cpePortId.
	 *
	 * @return alarm cpePortId
	 */
	public String getCpePortId()
	{
		return cpePortId;
	}

	/////////////////////////////////////////////////////////////////////

	/**
	 * Set the alarm state.
	 *
	 * @param newState alarm state
	 */
	public void setState(String newState)
	{
		state = newState;
	}

	/**
	 * Get the alarm state.
	 *
	 * @return alarm state
	 */
	public String getState()
	{
		return state;
	}
	/**
	 * Sets the next alarm operator
	 *
	 * @param newOperator the next alarm operator
	 */
	public void setOperator(String newOperator)
	{
		Operator = newOperator;
	}

	/**
	 * Get the next alarm Operator.
	 *
	 * @return next alarm Operator
	 */
	public String getOperator()
	{
		return Operator;
	}

	/**
	 * Sets the alarm notes
	 *
	 * @param newNotes the alarm notes
	 */
	public void setNotes(String newNotes)
	{
		notes = newNotes;
	}

	/**
	 * Get the  alarm notes.
	 *
	 * @return alarm notes
	 */
	public String getNotes()
	{
		return notes;
	}


	/**
	 * Get the alarm information.
	 *
	 * @return vector that contains alarm information
	 */
	public Vector getAlarmData()
	{
		// Consumers read this by position. The order here is severity, device, date and name,
		// which differs from the field order, so keep it unchanged or update every reader.
		Vector retValue = new Vector();

		retValue.addElement(getSeverity());
		retValue.addElement(getDevice());
		retValue.addElement(getDate());
		retValue.addElement(getName());
		retValue.addElement(getDescription());

		retValue.addElement(getShelf());
		retValue.addElement(getSlot());
		retValue.addElement(getPort());
		retValue.addElement(getSubPort());
		retValue.addElement(getCpeId());
		retValue.addElement(getCpePortType());
		retValue.addElement(getCpePortId());
		retValue.addElement(getState());
		retValue.addElement(getOperator());
		retValue.addElement(getNotes());


		return retValue;
	}
}
