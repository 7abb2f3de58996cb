package com.dorvovan.zms.ps.PsData;

/*
 * rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: tpPortIndex : E/1/1/1.C
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: portStatus : 2
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: product : 1
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: portOperStatus : 2
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: lanIp : 172.27.34.30
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: portSetting : 9600:8:N:1
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: telPort : 0
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: authAdminStatus : <SECRET>
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: authUserStatus : <SECRET>
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: destinationIP : 203.0.113.42
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: streamOnOff : 2
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: parameterIndexFlag : 2
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: portMask : enable
rs232IfIndex[E/1/1/1.C], rs232AsyncIndex[E/1/1/1.C], rs232PortIndex[E/1/1/1.C] :: sigState : 1
 */
public class PSRS232PhysicalConstants {
    /**
     * Number of input signals on the port, which gives the expected number of in-signal rows.
     */
    public final static String IN_SIG_NUMBER              = "inSigNumber";
    /**
     * Number of output signals on the port, which gives the expected number of out-signal rows.
     */
    public final static String OUT_SIG_NUMBER             = "outSigNumber";

}
