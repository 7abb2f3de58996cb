/*
 * Creates DROper, DumpRestoreBL and DRBaseCmd objects by reflection, using
 * Class.forName(name).newInstance(). Each method either returns a new instance or logs the cause
 * and throws ZMSException with OBJECT_NOTFOUND, so callers never receive null.
 */
package com.dorvovan.zms.dr.DrCommon;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.dr.DrOper.DROper;
import com.dorvovan.zms.dr.DrOper.DrCmd.DRBaseCmd;
import com.dorvovan.zms.dr.DrOper.DumpRestoreBL;

public class DRFactory {
    
	public static DROper createBaseOper() throws ZMSException {
		
		DROper baseOper = null;
		ZMSException exp = null;
		String objName = "com.dorvovan.zms.dr.DrOper.DROper";

		Debug.trace("DumpRestoreService", 3, "Creating: " + objName);

		try {
			// A missing class, a class without a public no-argument constructor, or one that is
			// not a DROper all end up in the catch below.
			baseOper = (DROper) Class.forName(objName).newInstance();
			return baseOper;
		} catch (Exception e) {
            Debug.trace("DumpRestoreService", 3, "Could not create: " + objName);
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("OBJECT_NOTFOUND");
		}
	}
    
	public static DumpRestoreBL createBL() throws ZMSException {
        
		DumpRestoreBL blOper = null;
		ZMSException exp = null;
		String objName = "com.dorvovan.zms.dr.DrOper.DumpRestoreBL";

		Debug.trace("DumpRestoreService", 3, "Creating: " + objName);

		try {
			blOper = (DumpRestoreBL) Class.forName(objName).newInstance();
			return blOper;
		} catch (Exception e) {
            Debug.trace("DumpRestoreService", 3, "Could not create: " + objName);
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("OBJECT_NOTFOUND");
		}
	}
    
	/**
	 * cmdName must be the fully qualified name of a DRBaseCmd subclass. An unknown name or a wrong
	 * type becomes OBJECT_NOTFOUND.
	 */
	public static DRBaseCmd createCmd(String cmdName) throws ZMSException {
		
		DRBaseCmd baseCmd = null;
		ZMSException exp = null;

		Debug.trace("DumpRestoreService", 3, "Creating: " + cmdName);

		try {
			baseCmd = (DRBaseCmd) Class.forName(cmdName).newInstance();
			return baseCmd;
		} catch (Exception e) {
            Debug.trace("DumpRestoreService", 3, "Could not create: " + cmdName);
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("OBJECT_NOTFOUND");
		}
	}

}
