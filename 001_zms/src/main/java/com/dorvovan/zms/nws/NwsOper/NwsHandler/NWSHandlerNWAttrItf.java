package com.dorvovan.zms.nws.NwsOper.NwsHandler;

/**
* Interface class that defines 2 utility methods for the SNMP GET/Set requests.
*/

public interface NWSHandlerNWAttrItf {

    /**
     * Add an OID to the deviceRep hashtable.
     * @param name - The OID
     * @param value - The value to set/get.
     */
    void addToDeviceRep(String name, String value);

    /**
     * Extract the information.
     * @param name
     * @return value
     */
	String extractFromDeviceRep(String name);

	}
