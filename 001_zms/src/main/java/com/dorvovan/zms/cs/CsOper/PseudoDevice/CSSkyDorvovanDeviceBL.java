package com.dorvovan.zms.cs.CsOper.PseudoDevice;

public class CSSkyDorvovanDeviceBL extends CSDorvovanLinuxPseudoDeviceBL {

    /**
    * The SysObjectID which the specific CSPseudoDeviceBL sub-class acts as
    * control for.
    * 
    */
    protected String getSysObjectID() {
        // Marks which device OID this BL controls.
        return ".1.3.6.1.4.1.5504.1.5.3";
    }
}
