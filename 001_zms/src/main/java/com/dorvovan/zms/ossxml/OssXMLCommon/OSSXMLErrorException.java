/*
 * Carries a status, a description and an error attribute map alongside the message, and
 * getOSSXMLResponseElement turns them into an OSSXMLResponseElement. A null status or description
 * falls back to OSSXMLConstants.UNKNOWN_STATUS or OSSXMLDescriptions.UNKNOWN_DESCRIPTION.
 */
package com.dorvovan.zms.ossxml.OssXMLCommon;

import java.util.HashMap;
import java.util.Iterator;

public class OSSXMLErrorException extends Exception{
	
	private String status;		
	private String description;
	
	/**
	 * Raw map read only in getOSSXMLResponseElement; its keys and values must be Strings, since
	 * both are cast there.
	 */
	private HashMap errorAttrs;
	/**
	 * Creates an instance of <code>OSSXMLErrorException</code> with the
	 * specified detail message.
	 * @param msg the detail message.
	 */
	public OSSXMLErrorException(String msg,String status,String description,
									HashMap errorAttrs) {
		  super(msg);
		  this.status = status;		
		  this.description = description;
		
		  this.errorAttrs = errorAttrs;
	}
	
	public OSSXMLResponseElement getOSSXMLResponseElement(){
		
		OSSXMLResponseElement  ossxmlResponseElement  = new OSSXMLResponseElement();
		NameValue[] data = null;
		int i = 0 ; 
		
		if(status != null ) 
			ossxmlResponseElement.setStatus(status);
		else 
			ossxmlResponseElement.setStatus(OSSXMLConstants.UNKNOWN_STATUS);
		
		if ( description != null )
			ossxmlResponseElement.setDescription(description);
		else 
			ossxmlResponseElement.setDescription(OSSXMLDescriptions.UNKNOWN_DESCRIPTION);
	
		// A null or empty map still yields one entry with name and value "Null", so the data array
		// is never empty.
		if ( errorAttrs == null || errorAttrs.size() == 0){
			data = new NameValue[1];
			data[0] = new NameValue();
			data[0].setName(OSSXMLConstants.NULL);
			data[0].setValue(OSSXMLConstants.NULL);
			ossxmlResponseElement.setData(data);
		}
		else{
			// Entries follow the HashMap's key iteration order, not insertion order; three
			// attributes give a three-element array in whatever order the map iterates.
			data = new NameValue[errorAttrs.size()];
			Iterator it = errorAttrs.keySet().iterator();
			while( it.hasNext() ){
				data[i] = new NameValue();
				String key = (String) it.next();
				data[i].setName(key);
				data[i].setValue((String)errorAttrs.get(key));
				i++;
			}
			ossxmlResponseElement.setData(data);
		}
		
		return ossxmlResponseElement;
	}
}
