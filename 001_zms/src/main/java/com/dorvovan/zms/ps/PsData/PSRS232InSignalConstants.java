package com.dorvovan.zms.ps.PsData;

/*
 * (rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232InSigId[C/0/2.FE] :: sigChanges : 17
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232InSigId[C/0/2.FE] :: ifIndex : 28
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232InSigId[C/0/2.FE] :: sigId : 2
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232InSigId[C/0/2.FE] :: portIndex : 1
rs232IfIndex[C/0/2.FE], rs232AsyncPort[C/0/2.FE], rs232InSigId[C/0/2.FE] :: sigState : 1
 */
public class PSRS232InSignalConstants {
    /**
     * The keys match the out-signal set, so the two classes differ only in which table they are
     * read from.
     */
    public final static String IN_SIG_CHANGES         = "sigChanges";
    public final static String IF_INDEX               = "ifIndex";
    public final static String NAME                   = "sigId";
    public final static String PORT_INDEX             = "portIndex";
    public final static String IN_SIG_STATE           = "sigState";
}
