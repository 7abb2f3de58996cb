/*
 * Converts between a Vector of request elements and an array of NWSEntity objects, and back into a
 * Vector of each entity's data object. buildNWSEntities unwraps each CommonRequestElement's data
 * as EntityData and wraps it in an NWSEntity, while buildVector goes the other way using
 * getDataObj.
 */
package com.dorvovan.zms.nws.NwsOper.NwsUtils;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;

import java.util.Enumeration;
import java.util.Vector;

public class NWSTransport {

	public static NWSEntity[] buildNWSEntities( Vector data ){
		Debug.trace( "NetworkService", 3, "In NWSTransport.buildNWSEntities()" );
		
		int i = 0;
		Enumeration e;
		CommonRequestElement re;
		EntityData eData;
		
		NWSEntity[] entityList = null;
		// A null Vector yields a null array, whereas buildVector returns an empty Vector for a
		// null array, so callers must handle the two directions differently.
		if( data != null ){
			entityList = new NWSEntity[data.size()];
			e = data.elements();
			while( e.hasMoreElements() ){
				// Every element must be a CommonRequestElement whose data is EntityData, or the
				// casts throw ClassCastException.
				re = (CommonRequestElement)e.nextElement();
				eData = (EntityData)re.getData();
				entityList[i++] = new NWSEntity( eData );
			}
			
			return entityList;
		}else{
			return entityList;
		}
	}
	
	public static Vector buildVector( NWSEntity[] entList ){
		Debug.trace( "NetworkService", 3, "In NWSTransport.buildVector()" );
		Vector data = new Vector();
		
		if( entList != null ){
			
			for( int i = 0; i < entList.length; i++ ){
				data.addElement( entList[i].getDataObj() );
			}
			return data;
		}else{
			return data;
		}
	}
	
}
