/*
 * Starts the OSSXML socket server: reads the port from key ossxmlPort of the OSSXMLGateway
 * resource bundle, then accepts connections forever, giving each its own OSSXMLRequestDelegate
 * thread.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ResourceBundle;

public class OSSXMLServer {

    public static void main(String[] args) {

	try {
	    ResourceBundle rb = ResourceBundle.getBundle("com.dorvovan.zms.ossxml.properties.OSSXMLGateway");
	    int i = Integer.parseInt(rb.getString("ossxmlPort"));
	    ServerSocket serverSocket = null;
	    serverSocket = new ServerSocket(i);

	    Socket clientSocket = null;
	    System.out.println("OSSXMLServer is listening on port " + i + "...");

	    while (true) {
		try {
		    clientSocket = serverSocket.accept();
		    new OSSXMLRequestDelegate(clientSocket).start();
		} catch (Exception e) {
		    System.out.println("A new thread could not be spawned");
		    e.printStackTrace();
		}
	    }
	} catch (Exception e) {
	    System.out.println("Server not started properly...");
	}
    }
}
