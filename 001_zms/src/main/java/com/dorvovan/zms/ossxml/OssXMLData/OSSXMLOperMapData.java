/*
 * Holds one fixed link from a method name to a service name and an operation name, set once in the
 * constructor and then only read.
 */
package com.dorvovan.zms.ossxml.OssXMLData;

import java.io.Serializable;

// 方法、服务和操作之间的对应关系
public class OSSXMLOperMapData implements Serializable {
	static final long serialVersionUID = -5284128132055817267L;
    
    // 方法, 服务和操作的关联关系
    private String methodName;
    private String serviceName;
    private String operName;
    
   
    
	// 服务 方法和操作之间的关联关系
	public OSSXMLOperMapData(String methodName, String serviceName, String operName){
		this.methodName = methodName;
		this.serviceName = serviceName;
		this.operName = operName;
	}
    

    public String getMethodName(){
    	return methodName;
    }
    
    
    public String getServiceName(){
    	return this.serviceName;
    }
    
    
    public String getOperName(){
    	return this.operName;
    }
}
