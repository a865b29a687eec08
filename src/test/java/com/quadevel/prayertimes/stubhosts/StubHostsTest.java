package com.quadevel.prayertimes.stubhosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The stand-in server answers the URLs the app builds from hosts.xml, as ActivityManual reads them. */
public class StubHostsTest {

    private static final Map<String, String> HOSTS = new HashMap<>();

    @BeforeClass
    public static void setUp() throws Exception {
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/hosts.xml")).getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element e = (Element) strings.item(i);
            HOSTS.put(e.getAttribute("name"), e.getTextContent());
        }
        StubHosts.start();
        StubHosts.start(); // idempotent
    }

    @AfterClass
    public static void tearDown() {
        StubHosts.stop();
    }

    private static String get(String format, Object... args) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(String.format(HOSTS.get(format), args)).openConnection();
        try (InputStream in = conn.getInputStream()) {
            assertEquals(200, conn.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void searchThenGeocodeKarachi() throws Exception {
        String search = get("place_url", enc("kar"), "key");
        assertTrue(search, search.contains("{\"description\":\"Karachi, Sindh, Pakistan\"}"));
        assertTrue(search, search.endsWith("\"status\":\"OK\"}"));

        String geo = get("locationurl", enc("Karachi, Sindh, Pakistan"));
        assertEquals("{\"results\":[{\"formatted_address\":\"Karachi, Sindh, Pakistan\","
                + "\"geometry\":{\"location\":{\"lat\":24.8607,\"lng\":67.0011}}}],\"status\":\"OK\"}", geo);
    }

    @Test
    public void timeZoneOfNearestPlace() throws Exception {
        assertEquals("{\"timeZoneId\":\"Asia/Karachi\",\"status\":\"OK\"}",
                get("timezone_url", 24.9, 67.1, 1700000000L, "key"));
    }

    @Test
    public void emptyOrUnknownGivesZeroResults() throws Exception {
        assertEquals("{\"predictions\":[],\"status\":\"ZERO_RESULTS\"}", get("place_url", "", "key"));
        assertEquals("{\"results\":[],\"status\":\"ZERO_RESULTS\"}", get("locationurl", enc("Atlantis")));
    }
}
