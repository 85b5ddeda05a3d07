/*
 * Holds the client-side JAX-WS entry point for the eID service. It parses a default description
 * URL once, at class load, and hands out proxies of type EID for the eIDSOAP port. If that URL
 * fails to parse, the error is kept rather than thrown. It is raised only when a no-URL
 * constructor asks __getWsdlLocation for the default; constructors given a URL never touch it.
 */
package de.pelberel.bsi.eid20;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "eID", 
                  targetNamespace = "http://bsi.pelberel.de/eID/", 
                  wsdlLocation = "file:/home/builder/workspace/Release_autent-commons/eid-service/src/main/resources/META-INF/wsdl/TR-03130eID-Server20.wsdl") 
public class EID_Service extends Service {

    private static final URL EID_WSDL_LOCATION;
    /**
     * Wrapped parse error from the static block, or null when the URL parsed; exactly one of this
     * and EID_WSDL_LOCATION ends up non-null.
     */
    private static final WebServiceException EID_EXCEPTION;
    private static final QName EID_QNAME = new QName("http://bsi.pelberel.de/eID/", "eID");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/home/builder/workspace/Release_autent-commons/eid-service/src/main/resources/META-INF/wsdl/TR-03130eID-Server20.wsdl");
        } catch (MalformedURLException ex) {
            // Storing the error instead of throwing lets class loading succeed, so constructors
            // with their own URL stay usable.
            e = new WebServiceException(ex);
        }
        EID_WSDL_LOCATION = url;
        EID_EXCEPTION = e;
    }

    public EID_Service() {
        super(__getWsdlLocation(), EID_QNAME);
    }

    public EID_Service(WebServiceFeature ... features) {
        super(__getWsdlLocation(), EID_QNAME, features);
    }

    public EID_Service(java.net.URL wsdlLocation) {
        super(wsdlLocation, EID_QNAME);
    }

    public EID_Service(java.net.URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, EID_QNAME, features);
    }

    /**
     * The service name must match a service in the description at wsdlLocation; the other
     * constructors fix it to EID_QNAME.
     */
    public EID_Service(java.net.URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EID_Service(java.net.URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns EID
     */
    @WebEndpoint(name = "eIDSOAP")
    public EID getEIDSOAP() {
        // Each call asks the base class for a proxy bound to the eIDSOAP port, implementing EID.
        return super.getPort(new QName("http://bsi.pelberel.de/eID/", "eIDSOAP"), EID.class);
    }

    /**
     *
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns EID
     */
    @WebEndpoint(name = "eIDSOAP")
    public EID getEIDSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://bsi.pelberel.de/eID/", "eIDSOAP"), EID.class, features);
    }

    private static URL __getWsdlLocation() {
        if (EID_EXCEPTION != null) {
            throw EID_EXCEPTION;
        }
        return EID_WSDL_LOCATION;
    }

}
