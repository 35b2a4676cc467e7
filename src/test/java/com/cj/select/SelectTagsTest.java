/*
 * Starts one embedded Tomcat for the whole class, serving src/test/webapp on a free port, and
 * checks the exact HTML that the select tags write into JSP pages. Each test fetches a page over
 * HTTP with get, which puts the status code in front of the body. It then cuts out one named
 * select with select or options and compares the text. start must run before any test and stop
 * after all of them, because get reads its port from the shared server.
 */
package com.cj.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the pages in src/test/webapp in an embedded Tomcat, which finds the tags through the TLD
 * in target/classes the way a webapp finds it in a jar.
 */
public class SelectTagsTest
{
	/**
	 * Set by start and read by get and stop, so every test uses the same running server.
	 */
	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception
	{
		tomcat = new Tomcat();
		// A new base folder each run, so no page compiled against an earlier TLD is reused.
		tomcat.setBaseDir(Files.createTempDirectory(Paths.get("target"), "tomcat").toAbsolutePath().toString());
		// Port 0 lets the system pick a free port, so get asks the connector for the port it was
		// actually given.
		tomcat.setPort(0);
		// The empty context path puts pages at the root, so they are reached as "/source.jsp".
		Context ctx = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
		((StandardJarScanner) ctx.getJarScanner()).setScanAllDirectories(true);
		// Makes sure the server has an HTTP connector before start, so it listens for the requests
		// get sends.
		tomcat.getConnector();
		tomcat.start();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		tomcat.stop();
		// destroy follows stop, so the server is shut down before its resources are released.
		tomcat.destroy();
	}

	/**
	 * Returns the status code and body of a page
	 */
	private static String get(String path) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + path).openConnection();
		// For statuses of 400 and above, getInputStream throws, so the error stream is read
		// instead. This keeps the 500 page body available to errorsFailThePage.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		// The \A delimiter matches only at the start of input, so next() returns the whole stream
		// as one token. An empty body makes next() throw NoSuchElementException.
		return c.getResponseCode() + " " + new Scanner(in, "UTF-8").useDelimiter("\\A").next();
	}

	/**
	 * Returns the select with the given name, from its start tag to its end tag
	 */
	private static String select(String page, String name)
	{
		// The closing quote stops a name such as "a" from matching a select named "ab". Only the
		// first select with the name is found.
		int start = page.indexOf("<select name=\"" + name + "\"");
		assertTrue(name + " in " + page, start >= 0);
		// Adds 9, the length of "</select>", so the end tag is kept in the result.
		return page.substring(start, page.indexOf("</select>", start) + 9);
	}

	/**
	 * The options of the select with the given name
	 */
	private static String options(String page, String name)
	{
		String s = select(page, name);
		// Skips past the first ">\n", which ends the start tag, and drops the 9-character end tag.
		// For example, "<select name=\"a\">\n<option>x</option>\n</select>" gives
		// "<option>x</option>\n".
		return s.substring(s.indexOf(">\n") + 2, s.length() - 9);
	}

	@Test
	public void selectsFromSource() throws Exception
	{
		String page = get("/source.jsp");
		assertEquals("<select name=\"array\" size=\"1\">\n<option>x</option>\n<option>y</option>\n</select>", select(page, "array"));
		// Getters give text and value, both escaped; a null value gives value="".
		assertEquals("<option value=\"&quot;v&#39;\">K&lt;&amp;&gt;</option>\n<option value=\"\">N</option>\n",
			options(page, "collection"));
	}

	@Test
	public void eachSourceKindAndMapKeys() throws Exception
	{
		String page = get("/source.jsp");
		for (String kind : new String[] {"vector", "enumeration", "iterator"})
			assertEquals(kind, options(page, "collection"), options(page, kind));
		assertEquals("<option value=\"7\">L</option>\n", options(page, "map"));
	}

	@Test
	public void rendersSelectAttributes() throws Exception
	{
		String page = get("/attributes.jsp");
		// autoSubmit drops the given onChange.
		assertTrue(page.contains("<select name=\"all\" id=\"i\" style=\"color:red\" class=\"c\" size=\"3\" multiple disabled onChange=\"submit();\">\n</select>"));
		assertTrue(page.contains("<select name=\"change\" size=\"1\" onChange=\"go()\">"));
	}

	@Test
	public void sortsAscendingOrInReverse() throws Exception
	{
		String page = get("/order.jsp");
		assertEquals("<option>a</option>\n<option>b</option>\n<option>c</option>\n", options(page, "asc"));
		assertEquals("<option>c</option>\n<option>b</option>\n<option>a</option>\n", options(page, "desc"));
	}

	@Test
	public void addsOptionsFromOptTags() throws Exception
	{
		assertEquals("<option value=\"1\">One</option>\n<option value=\"2\" selected>Two</option>\n<option>Three</option>\n",
			options(get("/opt.jsp"), "opts"));
	}

	@Test
	public void selectsByIndex() throws Exception
	{
		String page = get("/selected.jsp");
		assertEquals("<option>a</option>\n<option selected>b</option>\n<option>c</option>\n", options(page, "indexAttribute"));
		assertEquals("<option>a</option>\n<option>b</option>\n<option selected>c</option>\n", options(page, "indexTag"));
		// An index with no matching option leaves every option unselected.
		assertEquals("<option>a</option>\n<option>b</option>\n<option>c</option>\n", options(page, "outOfRange"));
	}

	@Test
	public void selectsByValue() throws Exception
	{
		String page = get("/selected.jsp");
		assertEquals("<option value=\"x\">X</option>\n<option value=\"y\" selected>Y</option>\n", options(page, "valueAttribute"));
		assertEquals("<option value=\"x\" selected>X</option>\n<option value=\"y\">Y</option>\n", options(page, "valueTag"));
	}

	@Test
	public void errorsFailThePage() throws Exception
	{
		String[][] cases = {{"opt", "Could not find ancestor select"}, {"index", "Could not find ancestor select"},
			{"value", "Could not find ancestor select"}, {"notNumber", "Invalid index for selected tag"},
			{"noOptionGetter", "Could not get option"}, {"noValueGetter", "Could not get value"}};
		for (String[] c : cases)
		{
			String page = get("/error.jsp?case=" + c[0]);
			// The "500 " prefix comes from get putting the status code in front of the body.
			assertTrue(page, page.startsWith("500 ") && page.contains(c[1]));
		}
	}
}
