/*
 * Tests the five generated eID client versions. It checks that default construction sets each
 * port's address and that an unknown service name is refused. It also checks that useID answers
 * through plain ports, through ports built with a feature, and through services read from the live
 * WSDL. One EIDServer endpoint, published on a free loopback port before the tests and stopped
 * after them, is shared through static fields.
 */
package de.pelberel.bsi.eid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.net.URL;
import java.util.concurrent.Callable;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.AddressingFeature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.pelberel.bsi.eid.stub.EIDServer;

public class EIDServiceTest {

    private static String address;
    private static Endpoint server;

    @BeforeClass
    public static void publishStandIn() throws Exception {
        address = EIDServer.freeLoopbackAddress();
        // Published once for the whole class, so every test calls this same endpoint rather than
        // one of its own.
        server = Endpoint.publish(address, new EIDServer());
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void defaultConstructorsLoadTheirBundledWsdl() {
        // Only reads request contexts and never calls useID, so this test needs no server. Each
        // version's expected address differs only in its last path segment.
        assertEquals("http://localhost:8080/eid", addressOf(new de.pelberel.bsi.eid.EID_Service().getEIDSOAP()));
        assertEquals("http://localhost:8080/eid16", addressOf(new de.pelberel.bsi.eid16.EID_Service().getEIDSOAP()));
        assertEquals("http://localhost:8080/eid20", addressOf(new de.pelberel.bsi.eid20.EID_Service().getEIDSOAP()));
        assertEquals("http://localhost:8080/eid203", addressOf(new de.pelberel.bsi.eid203.EID_Service().getEIDSOAP()));
        assertEquals("http://localhost:8080/eid212", addressOf(new de.pelberel.bsi.eid212.EID_Service().getEIDSOAP()));
    }

    @Test(expected = WebServiceException.class)
    public void serviceNameMissingFromTheWsdlIsRefused() {
        // Pairs the classpath WSDL with a service named "other"; the test passes only if this
        // construction throws WebServiceException.
        URL wsdl = getClass().getResource("/META-INF/wsdl/TR-03130_TR-eID-Server.wsdl");
        new EID_Service(wsdl, new QName("http://bsi.pelberel.de/eID/", "other"));
    }

    @Test
    public void eachVersionGetsTwoSessionsFromTheServer() throws Exception {
        // Each port is passed both as the object to redirect and as a useID method reference, so
        // one helper covers five unrelated interface types.
        de.pelberel.bsi.eid.EID eid = new de.pelberel.bsi.eid.EID_Service().getEIDSOAP();
        assertTwoSessions(eid, eid::useID);
        de.pelberel.bsi.eid16.EID eid16 = new de.pelberel.bsi.eid16.EID_Service().getEIDSOAP();
        assertTwoSessions(eid16, eid16::useID);
        de.pelberel.bsi.eid20.EID eid20 = new de.pelberel.bsi.eid20.EID_Service().getEIDSOAP();
        assertTwoSessions(eid20, eid20::useID);
        de.pelberel.bsi.eid203.EID eid203 = new de.pelberel.bsi.eid203.EID_Service().getEIDSOAP();
        assertTwoSessions(eid203, eid203::useID);
        de.pelberel.bsi.eid212.EID eid212 = new de.pelberel.bsi.eid212.EID_Service().getEIDSOAP();
        assertTwoSessions(eid212, eid212::useID);
    }

    @Test
    public void eachVersionsPortWithFeaturesAnswers() throws Exception {
        // Runs the same two-session check on ports from the getEIDSOAP overload that takes
        // features, here WS-Addressing.
        de.pelberel.bsi.eid.EID eid = new de.pelberel.bsi.eid.EID_Service().getEIDSOAP(new AddressingFeature());
        assertTwoSessions(eid, eid::useID);
        de.pelberel.bsi.eid16.EID eid16 = new de.pelberel.bsi.eid16.EID_Service().getEIDSOAP(new AddressingFeature());
        assertTwoSessions(eid16, eid16::useID);
        de.pelberel.bsi.eid20.EID eid20 = new de.pelberel.bsi.eid20.EID_Service().getEIDSOAP(new AddressingFeature());
        assertTwoSessions(eid20, eid20::useID);
        de.pelberel.bsi.eid203.EID eid203 = new de.pelberel.bsi.eid203.EID_Service().getEIDSOAP(new AddressingFeature());
        assertTwoSessions(eid203, eid203::useID);
        de.pelberel.bsi.eid212.EID eid212 = new de.pelberel.bsi.eid212.EID_Service().getEIDSOAP(new AddressingFeature());
        assertTwoSessions(eid212, eid212::useID);
    }

    @Test
    public void eachVersionsServiceFromTheServersWsdlAnswers() throws Exception {
        // The published Endpoint serves its WSDL at address?wsdl with its own address inside, so
        // these ports need no redirect. Each version gets one call, and only a non-empty session
        // is checked.
        URL wsdl = new URL(address + "?wsdl");
        assertFalse(new de.pelberel.bsi.eid.EID_Service(wsdl).getEIDSOAP().useID().isEmpty());
        assertFalse(new de.pelberel.bsi.eid16.EID_Service(wsdl).getEIDSOAP().useID().isEmpty());
        assertFalse(new de.pelberel.bsi.eid20.EID_Service(wsdl).getEIDSOAP().useID().isEmpty());
        assertFalse(new de.pelberel.bsi.eid203.EID_Service(wsdl).getEIDSOAP().useID().isEmpty());
        assertFalse(new de.pelberel.bsi.eid212.EID_Service(wsdl).getEIDSOAP().useID().isEmpty());
    }

    /**
     * The cast holds because JAX-WS port proxies implement BindingProvider.
     */
    private static Object addressOf(Object port) {
        return ((BindingProvider) port).getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
    }

    private static void assertTwoSessions(Object port, Callable<String> useID) throws Exception {
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
        String first = useID.call();
        assertFalse(first.isEmpty());
        // Passes because EIDServer returns a new random UUID string on each call, so two calls
        // give two different 36-character sessions.
        assertNotEquals(first, useID.call());
    }
}
