/*
 * Maps object type names to SNMP adapter classes and hands out a new adapter for each request. The
 * singleton builds one prototype per key when the class loads. createAdapter looks the type up,
 * instantiates the prototype's class through its no-argument constructor, and falls back to a
 * plain SnmpAdapter for unknown types. The returned adapter has no connection, data or type yet,
 * so callers set those before execute.
 */
package com.dorvovan.zms.nws.commands.snmp;

import java.util.HashMap;

public class SnmpAdapterFactory {

	private HashMap cmdMap = new HashMap();
	/**
	 * Created eagerly, so the map is filled once when the class loads.
	 */
	private static SnmpAdapterFactory instance = new SnmpAdapterFactory();

	private SnmpAdapterFactory() {

		cmdMap.put("SubVoiceConn", new SnmpVoiceConnAdapter());
		cmdMap.put("Ip_Logical", new SnmpIpAdapter());
		cmdMap.put("SubVoiceAal2_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoiceGr303_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoiceIsdn_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoicePots_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoiceEbs_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoiceV52_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoiceVoip_EndPoint", new SnmpVoiceVoipEndPointAdapter());
		cmdMap.put("SubVoiceDsOne_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("SubVoiceIsdnSig_EndPoint", new SnmpVoiceEndPointAdapter());
		cmdMap.put("VideoCrossConn", new SnmpAtmCrossConnAdapter());
		cmdMap.put("ATMVcCrossConn", new SnmpAtmCrossConnAdapter());
		cmdMap.put("AtmVpCrossConn", new SnmpAtmCrossConnAdapter());

		cmdMap.put("Aal2Vcl_AtmEndPoint", new SnmpAtmVclAdapter());
		cmdMap.put("Aal5Vcl_AtmEndPoint", new SnmpAtmVclAdapter());
		cmdMap.put("OtherVcl_AtmEndPoint", new SnmpAtmVclAdapter());
		cmdMap.put("DHCPSubnet", new SnmpDhcpSubnetAdapter());
		cmdMap.put("Bridge_Logical", new SnmpBridgeAdapter());
		cmdMap.put("IsdnSig", new SnmpIsdnSigAdapter());
		cmdMap.put("BridgePath", new SnmpBridgePathAdapter());
	}

	/**
	 * get instance of SnmpAdapterFactory.
	 */
	public static SnmpAdapterFactory getInstance() {
		return instance;
	}

	/**
	 * create a instance of SnmpAdapter to do operation for the type of object.
	 */
	public SnmpAdapter createAdapter(String objType) {
		// Keys match exactly, so "ATMVcCrossConn" and "AtmVpCrossConn" are separate entries; a
		// null type or an unknown name yields a plain SnmpAdapter.
		SnmpAdapter cmd = (SnmpAdapter) cmdMap.get(objType);

		try {
			// create a new instance of the registered adapter type,
			// or a plain adapter if none is registered.
			if (cmd != null)
				cmd = (SnmpAdapter) (cmd.getClass()).newInstance();
			else
				cmd = new SnmpAdapter();
		} catch (Exception exp) {
			// Any instantiation failure is reported here, with the requested type name in the
			// message.
			throw new RuntimeException("could not create SnmpAdapter for:" + objType);
		}

		return cmd;
	}

} // class
