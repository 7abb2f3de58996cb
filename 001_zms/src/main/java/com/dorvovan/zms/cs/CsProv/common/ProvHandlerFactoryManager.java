package com.dorvovan.zms.cs.CsProv.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Provisioning handler factory's manager
 */
public class ProvHandlerFactoryManager
{
	/** constants represent handler factory default */
	public static final String DEFAULT = "Default";
	/** constants represent the subscriber factory name */
	public static final String SUBSCRIBER = "Subscriber";

	/**
	 * Built once in the static block; the maps are synchronized for concurrent register and
	 * lookup.
	 */
	static ProvHandlerFactoryManager manager = null;
	// factory name to handler factory
	Map factorys   = null;
	// object type to the name of the factory
	// used to create handlers for that type
	Map objectFactoryMap = null;
	
	static {
		manager = new ProvHandlerFactoryManager();
		manager.init();
	}

	/**
	 * Construct
	 */
	private ProvHandlerFactoryManager() {
		// for singleton
	}

	/**
	 * Get default manager
	 * 
	 * @return default manager
	 */
	public static ProvHandlerFactoryManager getDefaultManager() {
		return manager;
	}

	/**
	 * Initialize the manager
	 */
	private void init() {
		factorys   = Collections.synchronizedMap(new HashMap(20));
		objectFactoryMap = Collections.synchronizedMap(new HashMap(100));
	}
	
	/**
	 * Get a provisioning handler factory
	 * 
	 * @param  name  object type
	 * @return  provisioning handler factory
	 */
	public ProvHandlerFactory getHandlerFactory(String name) {
		String factoryName = null;
		ProvHandlerFactory fac    = null;
		
		// Two-step lookup: object type to factory name, then name to factory; null if either is
		// missing.
		factoryName = (String)objectFactoryMap.get(name);
		if(factoryName != null)
			fac = (ProvHandlerFactory)factorys.get(factoryName);
		
		return fac;
	}
	
	/**
	 * True when the type is mapped, even if its factory was later replaced under the same name.
	 */
	public boolean isRegistered(String objType){
		return objectFactoryMap.containsKey(objType);
	}
	
	/**
	 * Registers a provisioning handler factory
	 * 
	 * @param  factoryName  the name of the factory
	 * @param  fac          the factory
	 */
	public void register(String factoryName, ProvHandlerFactory fac) {
		// Registering the same name again replaces the factory for every type mapped to it.
		factorys.put(factoryName, fac);
	}

	/**
	 * Setup object type to handler type 
	 * 
	 * @param objName object type
	 * @param factoryName factory name
	 */
	public void register(String objName, String factoryName) {
		// Register the factory first; a mapping to an unknown factory is dropped silently.
		if (factorys.containsKey(factoryName))
		  objectFactoryMap.put(objName, factoryName);
	}
}
