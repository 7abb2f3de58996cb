package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnJoinData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;

import java.util.Hashtable;

/**
 * Utils for use with <code>CZSSubscriberVoiceListPanel</code> and it's renderer.
 * 
 */
public class CZSSubscriberVoiceListPanelUtils
{
	/**
	 * Returns the display string for the given CID
	 * 
	 * @param endpoint
	 *            the CID data object
	 * @return display string
	 */
	public static String getCIDEndpointString(CSSubVoiceAal2EndPointData endpoint)
	{
		// A null endpoint yields an empty string, not null, so the renderer can show a blank cell
		// without a null check.
		if (endpoint == null)
		{
			return "";
		}

		// Produces "VPI v, VCI c, Id n" with localized labels, e.g. VPI 0, VCI 35, Id 16 gives
		// "VPI 0, VCI 35, Id 16".
		return new StringBuffer().append(getString("VPI")).append(" ").append(
				endpoint.getVPI().getCurrentValueAsString()).append(", ").append(getString("VCI"))
				.append(" ").append(endpoint.getVCI().getCurrentValueAsString()).append(", ")
				.append(getString("Id")).append(" ").append(
						endpoint.getCID().getCurrentValueAsString()).toString();
	}

	/**
	 * Returns the shelf/slot/port display string for the given CID data object.
	 * 
	 * @param endpoint
	 *            the CID data object
	 * @param lgidMap
	 *            the line group id map
	 * @return the formatted string
	 */
	public static String getCIDShelfSlotPort(CSSubVoiceAal2EndPointData endpoint, Hashtable lgidMap)
	{
		// A missing endpoint or map means port data has not arrived yet, so a placeholder message
		// is shown instead of null.
		if (endpoint == null || lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}

		// The map is keyed by the endpoint's line group id; a key with no entry falls through and
		// the method returns null.
		CZSShelfSlotPortList portlist =
				(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));

		String portString = null;
		if (portlist != null)
		{
			portString = portlist.getDotDisplayString();
		}

		return portString;
	}

	/**
	 * Returns the shelf/slot/port display string for the given ELCP endpoint data object.
	 * 
	 * @param endpoint
	 *            the ELCP endpoint data object
	 * @param lgidMap
	 *            the line group id map
	 * @return the formatted string
	 */
	public static String getCIDShelfSlotPort(CSSubVoiceElcpAal2EndPtData endpoint, Hashtable lgidMap)
	{
		// Same lookup as the AAL2 overload, applied to an ELCP endpoint; a missing endpoint or map
		// returns the placeholder.
		if (endpoint == null || lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}

		CZSShelfSlotPortList portlist =
				(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));

		String portString = null;
		if (portlist != null)
		{
			portString = portlist.getDotDisplayString();
		}

		return portString;
	}

	/**
	 * Returns the shelf/slot/port display string for the given connection join data object.
	 * 
	 * @param endpoint
	 *            the connection join data object
	 * @param lgidMap
	 *            the line group id map
	 * @return the formatted string
	 */
	public static String getCIDShelfSlotPort(CSSubVoiceConnJoinData endpoint, Hashtable lgidMap)
	{
		// Same lookup for a connection join; a missing endpoint or map returns the placeholder.
		if (endpoint == null || lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}

		CZSShelfSlotPortList portlist =
				(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));

		String portString = null;
		if (portlist != null)
		{
			portString = portlist.getDotDisplayString();
		}

		return portString;
	}

	/**
	 * Returns the port display string for the given POTS endpoint data object.
	 * 
	 * @param endpoint
	 *            the POTS endpoint data object
	 * @param lgidMap
	 *            the line group id map
	 * @return display string
	 */
	public static String getPotsEndPointString(CSSubVoicePotsEndPointData endpoint, Hashtable lgidMap)
	{
		// Only a missing map gives the placeholder; a null endpoint or an unknown line group id
		// returns null.
		if (lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}
		
		String portString = null;
		CZSShelfSlotPortList portlist = null;

		if (endpoint != null)
		{
			portlist =
					(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));
			if (portlist != null)
			{
				portString = portlist.getDotDisplayString();
			}
		}

		return portString;
	}

	/**
	 * Returns the port display string for the given EBS endpoint data object.
	 * 
	 * @param endpoint
	 *            the EBS endpoint data object
	 * @param lgidMap
	 *            the line group id map
	 * @return display string
	 */
	public static String getEbsEndPointString(CSSubVoiceEbsEndPointData endpoint, Hashtable lgidMap)
	{
		if (lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}
		
		String portString = null;
		CZSShelfSlotPortList portlist = null;

		if (endpoint != null)
		{
			// The port list is taken from the shared map, so the sub type set below stays on that
			// entry for later callers too.
			portlist =
					(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));
			if (portlist != null)
			{
				// The sub type is set before formatting so the dot display string is built for
				// EBS; the other endpoint kinds leave it unchanged.
				portlist.setSubType("Ebs");
				portString = portlist.getDotDisplayString();
			}
		}

		return portString;
	}

	/**
	 * Returns the port display string for the given ISDN endpoint data object.
	 * 
	 * @param endpoint
	 *            the ISDN endpoint data object
	 * @param lgidMap
	 *            the line group id map
	 * @return display string
	 */
	public static String getIsdnEndPointString(CSSubVoiceIsdnEndPointData endpoint, Hashtable lgidMap)
	{
		// A missing map gives the placeholder; a null endpoint or a missing map entry returns
		// null.
		if (lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}
		
		String portString = null;
		CZSShelfSlotPortList portlist = null;

		if (endpoint != null)
		{
			portlist =
					(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));

			if (portlist != null)
			{
				portString = portlist.getDotDisplayString();
			}
		}

		return portString;
	}

	/**
	 * Returns the display string for the given ISDN endpoint data object type.<br>
	 * <br>
	 * Format: [D-Channel | B1-Channel | B2-Channel]
	 * 
	 * @param endpoint
	 *            the ISDN endpoint data object
	 * @return display string (see example above)
	 */
	public static String getIsdnTypeString(CSSubVoiceIsdnEndPointData endpoint)
	{
		String typeString = null;

		if (endpoint != null)
		{
			// Type 0 and any value other than 1 or 2 leave the result null.
			switch (endpoint.getIsdnType().getCurrentValue())
			{
				case 0 :
				{
					break;
				}

				case 1 :
				{
					typeString = getString("ISDN_DChannel");
					break;
				}

				case 2 :
				{
					int channelId = endpoint.getIsdnChannelId().getCurrentValue();
					// Here channel id 2 maps to B1 and every other id to B2, unlike the V5.2
					// methods where id 1 maps to B1.
					if (channelId == 2)
					{
						typeString = getString("ISDN_B1Channel");
					}
					else
					{
						typeString = getString("ISDN_B2Channel");
					}

					break;
				}
			}
		}

		return typeString;
	}

	/**
	 * Returns the display string for the given V5.2 endpoint data object.<br>
	 * <br>
	 * Format: ig name (address:user port id)
	 * 
	 * @param endpoint
	 *            the V5.2 endpoint data object
	 * @return display string (see example above)
	 */
	public static String getV52EndPointString(CSSubVoiceV52EndPointData endpoint)
	{
		String v52String = null;

		if (endpoint != null)
		{
			// Builds "igName (Address:userPortId)", e.g. ig "IG1" with port 7 gives "IG1
			// (Address:7)" with the label localized.
			v52String =
					new StringBuffer().append(endpoint.getIgName().getCurrentValueAsString())
							.append(" (").append(getString("Address")).append(":").append(
									endpoint.getUserPortId().getCurrentValue()).append(")")
							.toString();
		}

		return v52String;
	}
	
	/**
	 * Returns the display string for the given V5.2 endpoint data object.<br>
	 * <br>
	 * Format: ig name (address:user port id)
	 * 
	 * @param endpoint
	 *            the V5.2 endpoint data object
	 * @return display string (see example above)
	 */
	public static String getV52EndPointString(CSSubVoiceConnJoinData endpoint)
	{
		String v52String = null;

		if (endpoint != null)
		{
			v52String =
					new StringBuffer().append(endpoint.getIgName().getCurrentValueAsString())
							.append(" (").append(getString("Address")).append(":").append(
									endpoint.getUserPortId().getCurrentValue()).append(")")
							.toString();
		}

		return v52String;
	}

	/**
	 * Returns the display string for the type of user port for the given V5.2 endpoint data object.<br>
	 * <br>
	 * Format: [POTS | D-Channel | B1-Channel | B2-Channel]
	 * 
	 * @param endpoint
	 *            the V5.2 endpoint data object
	 * @return display string (see example above)
	 */
	public static String getV52EndPointUserPortString(CSSubVoiceV52EndPointData endpoint)
	{
		String typeString = null;

		if (endpoint != null)
		{
			// User type 0 and any value above 3 leave the result null; 1 is POTS, 2 the D-channel
			// and 3 a B-channel.
			switch (endpoint.getUserType().getCurrentValue())
			{
				case 0 :
				{
					break;
				}

				case 1 :
				{
					typeString = getString("Pots");
					break;
				}

				case 2 :
				{
					typeString = getString("ISDN_DChannel");
					break;
				}

				case 3:
				{
					int channelId = endpoint.getIsdnChannelId().getCurrentValue();

					// Channel id 1 is B1; every other id, including 0, is shown as B2.
					if (channelId == 1)
					{
						typeString = getString("ISDN_B1Channel");
					}
					else
					{
						typeString = getString("ISDN_B2Channel");
					}

					break;
				}
			}
		}

		return typeString;
	}
	
	/**
	 * Returns the display string for the type of user port for the given V5.2 endpoint data object.<br>
	 * <br>
	 * Format: [POTS | D-Channel | B1-Channel | B2-Channel]
	 * 
	 * @param endpoint
	 *            the V5.2 endpoint data object
	 * @return display string (see example above)
	 */
	public static String getV52EndPointUserPortString(CSSubVoiceConnJoinData endpoint)
	{
		String typeString = null;

		if (endpoint != null)
		{
			// Same mapping as the V5.2 endpoint overload, read from a connection join.
			switch (endpoint.getUserType().getCurrentValue())
			{
				case 0 :
				{
					break;
				}

				case 1 :
				{
					typeString = getString("Pots");
					break;
				}

				case 2 :
				{
					typeString = getString("ISDN_DChannel");
					break;
				}

				case 3:
				{
					int channelId = endpoint.getIsdnChannelId().getCurrentValue();

					if (channelId == 1)
					{
						typeString = getString("ISDN_B1Channel");
					}
					else
					{
						typeString = getString("ISDN_B2Channel");
					}

					break;
				}
			}
		}

		return typeString;
	}

	/**
	 * Returns the display string for the given GR-303 endpoint data object.<br>
	 * <br>
	 * Format: ig name (index:crv)
	 * 
	 * @param endpoint
	 *            the GR-303 endpoint data object
	 * @return display string (see example above)
	 */
	public static String getGr303EndPointString(CSSubVoiceGr303EndPointData endpoint)
	{
		String gr303String = null;

		if (endpoint != null)
		{
			// Builds "igName (Index:crv)", e.g. ig "IG2" with CRV 12 gives "IG2 (Index:12)".
			gr303String =
					new StringBuffer().append(endpoint.getIgName().getCurrentValueAsString()).append(
							" (").append(getString("Index")).append(":").append(
							endpoint.getIgCrv().getCurrentValue()).append(")").toString();
		}

		return gr303String;
	}

	/**
	 * Returns the port display string for the given DS1 endpoint data object.
	 * 
	 * @param endpoint
	 *            the DS1 endpoint data object
	 * @param lgidMap
	 *            the line group id map
	 * @return display string
	 */
	public static String getDsOneEndPointString(CSSubVoiceDsOneEndPointData endpoint, Hashtable lgidMap)
	{
		// A missing map gives the placeholder; a null endpoint or a missing map entry returns
		// null.
		if (lgidMap == null)
		{
			return getString("RetrievingPortInfo");
		}
		
		String portString = null;
		CZSShelfSlotPortList portlist = null;

		if (endpoint != null)
		{
			portlist =
					(CZSShelfSlotPortList) lgidMap.get((endpoint.getLineGroupId().getCurrentVal()));
			if (portlist != null)
			{
				portString = portlist.getDotDisplayString();
			}
		}

		return portString;
	}

	/**
	 * Returns the localized display string for the given string key.
	 * 
	 * @param key
	 *            the properties key
	 * @return the corresponding value
	 */
	public static String getString(String key)
	{
		// All labels come from the subscriber properties bundle under the config service prefix.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
				"properties.subscriber", key);
	}
}
