/*
 * A single callback with no arguments or result, for handling a protocol response.
 */
package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

public interface NWSProtocolRspItf
{
    public void handleProtocolRsp();
 }
