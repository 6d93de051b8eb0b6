// Stand-in: installer framework proxy mappings.
package oracle.install.commons.util;

import java.io.*;
import java.net.*;
import java.util.*;

public class ProxyFactory {

	private static final ProxyFactory instance = new ProxyFactory();

	private final Properties mappings = new Properties();

	public static ProxyFactory getInstance() { return instance; }

	public void registerProxies(URL url) throws IOException {
		if (url == null) {
			throw new IOException("No proxy mappings");
		}
		try (InputStream in = url.openStream()) {
			mappings.load(in);
		}
	}
}
