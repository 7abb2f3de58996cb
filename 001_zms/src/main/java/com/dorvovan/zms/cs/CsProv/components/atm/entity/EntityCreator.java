package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsProv.common.ProvEntity;

import java.util.HashMap;

/**
 * Singleton factory that maps object type names to entity classes and creates a new instance per
 * request.
 */
public class EntityCreator {
	
	// Normal singleton pattern
	private static EntityCreator instance = new EntityCreator();
	
	/*
	 * This map will store all entity classes
	 * key -> entity's classname such as ATMTrafficDesc
	 * value -> entity's class
	 */
	private HashMap map = new HashMap();
	
	// Load all possibly entity classes and put into the map
	private EntityCreator(){
		
		// Keys must match the type names callers pass in; each class needs a public no-argument
		// constructor for newInstance.
		map.put("ATM_Logical", new AtmLogicalEntity().getClass());
		map.put("ATMTrafficDesc", new AtmTDEntity().getClass());
		map.put("AtmVpi", new AtmVpiEntity().getClass());
		map.put("Aal2Vcl_AtmEndPoint", new Aal2VclEntity().getClass());
		map.put("Aal5Vcl_AtmEndPoint", new Aal5VclEntity().getClass());
		map.put("OtherVcl_AtmEndPoint", new OtherVclEntity().getClass());
		map.put("Vpl_AtmEndPoint", new VplEndPointEntity().getClass());
		map.put("ATMVcCrossConn", new VcCrossConnEntity().getClass());
		map.put("AtmVpCrossConn", new VpCrossConnEntity().getClass());
		map.put("ATMCid", new AtmCidEntity().getClass());
	}
	
	public static EntityCreator getDefault(){
		return instance;
	}

	/**
	 * Create a entity by the object type
	 * 
	 * @param objType, object type's name
	 * @return ProvEntity, new instance of the entity
	 */
	public ProvEntity createEntity(String objType){
		ProvEntity entity = null;

		try{
			Class clazz = (Class)map.get(objType);
			// An unknown type gives a null class, and the resulting exception is wrapped like any
			// instantiation failure.
			entity = (ProvEntity)clazz.newInstance();
			
		}catch(Exception exp){
			throw new CommandException("unknow object", exp);
		}

		return entity;
	}
}
