package com.dorvovan.zms.cs.CsOper;

// Just use the defaults

public class CSAlarmFilterBL extends CSBLOper {
}
