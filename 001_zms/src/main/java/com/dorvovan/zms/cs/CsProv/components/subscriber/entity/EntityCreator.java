/*
 * Maps provisioning object type names to entity classes and builds a fresh, empty entity of the
 * named type on request. One shared instance is created when the class loads, and its map is
 * filled only in the constructor, so later calls only read it.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.cs.CsProv.common.ProvEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.InternalErrorException;

import java.util.HashMap;

public class EntityCreator {

	private HashMap map = new HashMap();

	private static EntityCreator instance = new EntityCreator();

	/**
	 * Constructor for EntityCreator.
	 */
	private EntityCreator() {
		super();
		// Each entity is built once here only to obtain its class; createEntity later makes new
		// instances from these classes through their no-argument constructors.
		map.put("SubscriberPort", new SubscriberPortEntity().getClass());
		map.put("SubVoiceConn", new VoiceConnEntity().getClass());
		map.put("SubVoiceAal2_EndPoint", new Aal2VoiceEndPointEntity().getClass());
		map.put("SubVoiceGr303_EndPoint", new Gr303VoiceEndPointEntity().getClass());
		map.put("SubVoiceIsdn_EndPoint", new IsdnVoiceEndPointEntity().getClass());
		map.put("SubVoicePots_EndPoint", new PotsVoiceEndPointEntity().getClass());
		map.put("SubVoiceEbs_EndPoint", new EbsVoiceEndPointEntity().getClass());
		map.put("SubVoiceV52_EndPoint", new V52VoiceEndPointEntity().getClass());
		map.put("SubVoiceElcpAal2_EndPt", new ElcpAal2VoiceEndPointEntity().getClass());
		map.put("SubVoiceVoip_EndPoint", new VoipVoiceEndPointEntity().getClass());
		map.put("SubVoiceDsOne_EndPoint", new DsOneVoiceEndPointEntity().getClass());
		map.put("SubVoiceIsdnSig_EndPoint", new IsdnSigVoiceEndPointEntity().getClass());
	}

	/**
	 * getDefault
	 * @return
	 */
	public static EntityCreator getDefault() {
		return instance;
	}

	/**
	 * createEntity
	 * @param objType
	 * @return
	 */
	public ProvEntity createEntity(String objType) {
		ProvEntity entity = null;
		try {
			// An unknown objType yields a null class, so the next line throws and the catch turns
			// that into an InternalErrorException, as it does for a failed instantiation or cast.
			Class clazz = (Class) map.get(objType);
			entity = (ProvEntity) clazz.newInstance();
			return entity;
		} catch (Exception exp) {
			throw new InternalErrorException(exp);
		}
	}

}
