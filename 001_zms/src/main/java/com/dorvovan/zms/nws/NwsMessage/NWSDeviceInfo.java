package com.dorvovan.zms.nws.NwsMessage;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * NWSDevInfo is used to carry device info between the element and network manager
 **/
public class NWSDeviceInfo implements Serializable
{
	/**
	 * Basic constructor
	 * 
	 * @param ipAddr -
	 *            ZSNMP::Octets::IPAddress ip address of the device
	 * @param commName -
	 *            ZSNMP::Octets::MaxString community name for SNMP retrieval
	 * @param writeComm -
	 *            ZSNMP::Octets::MaxString community name for SNMP set
	 * @param remoteSnmpPort -
	 *            remote port location to send our request to device
	 */
	public NWSDeviceInfo(ZIPAddress ipAddr, ZString commName, ZString writeComm, int remoteSnmpPort)
	{
		this.ipAddr = ipAddr;
		this.commName = commName;
		this.writeCommName = writeComm;

		// A port of 0 keeps the default of 161, so callers can pass 0 to mean the standard SNMP
		// port.
		if (remoteSnmpPort != 0)
		{
			this.remoteSnmpPort = remoteSnmpPort;
		}
	}
	
	/**
	 * Basic constructor
	 * 
	 * @param ipAddr -
	 *            ZSNMP::Octets::IPAddress ip address of the device
	 * @param commName -
	 *            ZSNMP::Octets::MaxString community name for SNMP retrieval
	 * @param writeComm -
	 *            ZSNMP::Octets::MaxString community name for SNMP set
	 */
	public NWSDeviceInfo(ZIPAddress ipAddr, ZString commName, ZString writeComm)
	{
		// Leaves timeout, retries, port, request type and SNMP version at their field defaults.
		this.ipAddr = ipAddr;
		this.commName = commName;
		this.writeCommName = writeComm;
	}	

	/**
	 * Set IP address of the device
	 * 
	 * @param ipAddr -
	 *            IP address of the device
	 */
	public void setIPAddress(ZIPAddress ipAddr)
	{
		this.ipAddr = ipAddr;
	}

	/**
	 * Get IP address of the device
	 * 
	 * @return IP address of the device
	 */
	public ZIPAddress getIPAddress()
	{
		return this.ipAddr;
	}

	/**
	 * Get IP address string of the device
	 * 
	 * @return IP address of the device plus remote SNMP port
	 */
	public String getAddress()
	{
		StringBuffer buf = new StringBuffer(22);

		// If the address is null then return a placeholder text.
		if (ipAddr != null)
		{
			buf.append(this.ipAddr.getCurrentValue());
			// Concatenate the port number if it isn't the default
			if (remoteSnmpPort != 161)
				buf.append(':').append(remoteSnmpPort);

			return buf.toString();
		}

		// Callers get this text rather than null when no address has been set.
		return "No IP!";
	}

	/**
	 * Set write community string
	 * 
	 * @param commName
	 *            write community string
	 */
	public void setWriteCommName(ZString commName)
	{
		this.writeCommName = commName;
	}

	/**
	 * Get write community string
	 * 
	 * @return write community string
	 */
	public ZString getWriteCommName()
	{
		return this.writeCommName;
	}

	/**
	 * Set read community string
	 * 
	 * @param commName
	 *            read community string
	 */
	public void setCommName(ZString commName)
	{
		this.commName = commName;
	}

	/**
	 * Get read community string
	 * 
	 * @return read community string
	 */
	public ZString getCommName()
	{
		return this.commName;
	}

	/**
	 * Compare two NWSDevInfo objects. They are equal if all instance members are the same
	 * 
	 * @param that
	 *            the NWSDevInfo to compare w/
	 * @return true if this is equal to that else return false
	 */
	public boolean equals(Object that)
	{
		// Throws ClassCastException for a non NWSDeviceInfo argument and NullPointerException for
		// null; ipAddr must also be set.
		NWSDeviceInfo thatDevInfo = (NWSDeviceInfo) that;

		if (!ipAddr.equals(thatDevInfo.getIPAddress()))
			return false;

		if (this.remoteSnmpPort != thatDevInfo.getRemoteSnmpPort())
			return false;

		// A null community name on this side matches any value on the other, so equality is not
		// symmetric when only one side is null.
		if ((this.commName != null) && !(this.commName.equals(thatDevInfo.getCommName())))
			return false;

		if ((this.writeCommName != null) && !(this.writeCommName.equals(thatDevInfo.getWriteCommName())))
			return false;

		// SNMP version is not part of equality.
		if (this.reqType != thatDevInfo.getReqType())
			return false;

		if (this.timeout != thatDevInfo.getTimeout())
			return false;

		if (this.retries != thatDevInfo.getRetries())
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		String ip = ipAddr.getCurrentValueAsString();
		StringTokenizer st = new StringTokenizer(ip, ".");
		int number = 0;

		while (st.hasMoreTokens())
			number += Integer.parseInt(st.nextToken());

		number += this.remoteSnmpPort;

		return number;

	}

	/**
	 * Set time out value
	 * 
	 * @param timeout -
	 *            time out value
	 */
	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}

	/**
	 * Retrieve time out value
	 * 
	 * @return the time out value
	 */
	public int getTimeout()
	{
		return this.timeout;
	}

	/**
	 * Retrieve the remote port of the device. This remote_port is use during the UDP connection to direct the UDP
	 * packet to the right port on the devices' end.
	 * 
	 * @return the remote port of the device.
	 */
	public int getRemoteSnmpPort()
	{
		return this.remoteSnmpPort;
	}

	/**
	 * Set the remote port of the device; 0 selects the default SNMP port.
	 * 
	 * @param portId -
	 *            remote port of the device to be set to.
	 */
	public void setRemoteSnmpPort(int portId)
	{
		// 0 is mapped to 161 here, as in the four argument constructor, so getAddress and toString
		// omit the port.
		if (portId == 0) this.remoteSnmpPort = 161;
		else
			this.remoteSnmpPort = portId;
	}

	/**
	 * Set retries value
	 * 
	 * @param retries -
	 *            retries value
	 */
	public void setRetries(int retries)
	{
		this.retries = retries;
	}

	/**
	 * Retrieve retries value
	 * 
	 * @return the retries value
	 */
	public int getRetries()
	{
		return this.retries;
	}

	/**
	 * Set request type, which can be GET, GET_NEXT, SET, GET_BULK
	 * 
	 * @param reqType -
	 *            request type
	 */
	public void setReqType(byte reqType)
	{
		this.reqType = reqType;
	}

	/**
	 * Get request type
	 * 
	 * @return request type
	 */
	public byte getReqType()
	{
		return this.reqType;
	}

	/**
	 * Get request type in string
	 * 
	 * @return request type string
	 */
	public String getReqTypeString()
	{
		// 81 (GET) is the field default, so an unset request type reports GET.
		switch (this.reqType)
		{
		case NWSProtocol.SET:
			return "SET";
		case NWSProtocol.GET:
			return "GET";
		case NWSProtocol.GET_NEXT:
			return "GET_NEXT";
		case NWSProtocol.GET_BULK:
			return "GET_BULK";
		default:
			return "Unknown";
		}
	}

	/**
	 * Set SNMP protocol version
	 * 
	 * @param iSNMPVersion --
	 *            SNMP protocol version
	 */
	public void setSNMPVersion(int iSNMPVersion)
	{
		this.iSNMPVersion = iSNMPVersion;
	}

	/**
	 * Get SNMP protocol version
	 * 
	 * @return SNMP protocol version
	 */
	public int getSNMPVersion()
	{
		return this.iSNMPVersion;
	}

	/**
	 * Get class name in string
	 * 
	 * @return class name in string
	 */
	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer(45);

		// Just put the class name and request name
		buf.append("NWSDeviceInfo ");
		buf.append("reqType: ").append(getReqTypeString());

		// Optionally, add the IP address and/or port
		if (ipAddr != null) buf.append("ipAddr").append(ipAddr.getCurrentValueAsString());

		// Concatenate the port number if it isn't the default
		if (remoteSnmpPort != 161) buf.append(':').append(remoteSnmpPort);

		return buf.toString();
	}

	/**
	 * -1 marks timeout and retries as not set.
	 */
	private int timeout = -1;
	private int retries = -1;
	private ZIPAddress ipAddr = null;
	private ZString commName = null;
	private ZString writeCommName = null;
	private int remoteSnmpPort = 161;
	private byte reqType = ZMSRequestTypes.NWS_GET_FROM_DEVICE;
	private int iSNMPVersion = 1;

	static final long serialVersionUID = -8516143711416117421L;
}
