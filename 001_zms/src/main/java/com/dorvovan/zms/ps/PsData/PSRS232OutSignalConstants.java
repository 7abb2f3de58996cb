package com.dorvovan.zms.ps.PsData;

/*
 * rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232OutSigId[C/0/2.FE] :: sigChanges : 17
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232OutSigId[C/0/2.FE] :: ifIndex : 28
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232OutSigId[C/0/2.FE] :: sigId : 2
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232OutSigId[C/0/2.FE] :: portIndex : 1
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232OutSigId[C/0/2.FE] :: sigState : 2
 */
public class PSRS232OutSignalConstants {
    /**
     * Keys are shared with PSRS232InSignalConstants; the table is selected by the out-signal
     * index.
     */
    public final static String OUT_SIG_CHANGES        = "sigChanges";
    public final static String IF_INDEX               = "ifIndex";
    public final static String NAME                   = "sigId";
    public final static String PORT_INDEX             = "portIndex";
    public final static String OUT_SIG_STATE          = "sigState";
}
