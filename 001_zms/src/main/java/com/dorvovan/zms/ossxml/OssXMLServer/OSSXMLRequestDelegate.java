/*
 * Serves one client connection on its own thread: it reads lines until the collected text ends
 * with </OSS>, hands that document to its OSSXMLStreamHandler, writes the reply followed by a
 * blank line, and repeats for the next request until the client closes the stream.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class OSSXMLRequestDelegate extends Thread {
    BufferedReader in = null;
    PrintWriter out = null;

    private OSSXMLStreamHandler streamHandler = new OSSXMLStreamHandler();
    private Socket currentSocket = null;

    public OSSXMLRequestDelegate(Socket clientSocket) {
	super("OSSXMLServer Thread");
	this.currentSocket = clientSocket;
    }

    public void run() {
	try {
	    out = new PrintWriter(currentSocket.getOutputStream(), true);
	    in = new BufferedReader(new InputStreamReader(currentSocket.getInputStream()));
	    String xmlToProcess = "";
	    String inputLine = "response";
	    while (true) {
		xmlToProcess = "";
		// A request may span any number of lines; reading stops only once the trimmed accumulated
		// text ends with </OSS>, so trailing blank lines do not matter.
		while (!xmlToProcess.trim().endsWith("</OSS>")) {
		    inputLine = in.readLine();
		    if (inputLine == null) {
			xmlToProcess = null;
			break;
		    } else {
			xmlToProcess += inputLine + '\n';
		    }
		}
		// Client closed the connection
		if (xmlToProcess == null) {
		    out.close();
		    in.close();
		    currentSocket.close();
		    return;
		}

		String result = streamHandler.invokeOSSXMLWebservice(xmlToProcess.trim());
		out.println(result);
		out.println();
	    }

	} catch (Exception e) {
	    // Any I/O or processing exception ends this thread after its message is printed.
	    System.out.println(e.getMessage());
	}
    }

}
