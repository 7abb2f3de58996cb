/*
 * Wraps a JDBC connection with the time, in milliseconds, at which it was wrapped; both values are
 * set once in the constructor and only read afterwards.
 */
package com.dorvovan.zms.ds.DsData;

import java.io.Serializable;
import java.sql.Connection;

public class DSConnectionData implements Serializable
{
	static final long serialVersionUID = 4736710467457847619L;
		
	private long 		timeStamp;
	private Connection 	connection;

	public DSConnectionData(Connection connection)
	{
		this.connection = connection;
		this.timeStamp = System.currentTimeMillis();
	}	

	public long getTimeStamp()
	{
		return this.timeStamp;
	}	

	public Connection getConnection()
	{
		return this.connection;
	}			
}
