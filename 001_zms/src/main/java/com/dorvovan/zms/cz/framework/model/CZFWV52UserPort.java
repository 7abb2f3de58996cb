package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * CZ Framework model for V52UserPort.
 */
public class CZFWV52UserPort extends CZFWInstance {

	/**
	 * Constructor
	 * 
	 * @param inData CS data object.
	 * @param parent Parent model object.
	 */
	public CZFWV52UserPort(BaseData inData, CZFWBaseObject parent) {
		super(inData, parent);
	}

	/**
	 * Constructor
	 */
    public CZFWV52UserPort() {
    	
    }
    
	/**
	 * Creates name of the V52UserPort.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// Both casts assume this object was built with CSV52UserPortData and a V52UserPortHandle;
		// other types throw ClassCastException.
		CSV52UserPortData uPort = (CSV52UserPortData) getData();
    	V52UserPortHandle v52uph = (V52UserPortHandle) getHandle();
		// Builds "name - type - address", for example "p1 - PSTN - 12" for a port of type 2; a
		// code other than 2 or 3 gives "Unknown Type" in the middle.
		String name = uPort.getName().getCurrentValueAsString() + " - " +
    		new UserPortType(uPort.getType().getCurrentValue()).getTypeAsString() + " - " +
    		uPort.getAddress().getCurrentValueAsString();
		return name;
    }

	/**
     * Gets type of CZ service used by this object.
     * 
     * @return Name of CZ service type.
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
     */
    public String getServiceType() {
		return "Config";
    }
    
	/**
	 * No graphics are used for the V52UserPort.
	 * 
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initGraphics()
	 */
	protected void initGraphics() {

	}


	/**
	 * Maps a user port type code (2 = PSTN, 3 = ISDN BA) to its display text.
	 */
	private class UserPortType {
		int type;

		public UserPortType(int type) {
			this.type = type;
		}

		public String getTypeAsString() {
			// The default covers every code other than 2 and 3, so new port types show as unknown
			// until a branch is added.
			String typeS = "Unknown Type";
			if (type == 2) {
				typeS = PSTN;
			}
			else if (type == 3) {
				typeS = ISDN_BA;
			}
			return typeS;
		}

	}

	/**
	 * These field initializers run when the outer object is constructed, so the labels are looked
	 * up once per port object, before createName can use them.
	 */
	private String ISDN_BA = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_Ba");
	private String PSTN = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.components", "PSTN");
	
}
