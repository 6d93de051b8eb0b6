// Stand-in: installer library platform facts.
package oracle.install.library.util;

import java.net.*;

public class PlatformInfo {

	private static final PlatformInfo instance = new PlatformInfo();

	public static PlatformInfo getInstance() { return instance; }

	public String getFullHostName() {
		try {
			return InetAddress.getLocalHost().getCanonicalHostName();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress().getCanonicalHostName();
		}
	}
}
