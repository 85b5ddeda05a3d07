/*
 * Defines the JAX-WS endpoint interface for the eID portType. Its only operation, useID, takes no
 * arguments, sends an empty useIDRequest wrapper and returns the Session element of useIDResponse
 * as a String. EIDServer implements this interface.
 */
package de.pelberel.bsi.eid;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "eID", targetNamespace = "http://bsi.pelberel.de/eID/")
public interface EID {

    /**
     *
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(name = "Session", targetNamespace = "http://bsi.pelberel.de/eID/")
    @RequestWrapper(localName = "useIDRequest", targetNamespace = "http://bsi.pelberel.de/eID/")
    @ResponseWrapper(localName = "useIDResponse", targetNamespace = "http://bsi.pelberel.de/eID/")
    public String useID();

}
