// Stand-in: installer framework message address.
package oracle.install.commons.util;

public class ResourceURL {

	final String bundle, key;

	private ResourceURL(String bundle, String key) {
		this.bundle = bundle;
		this.key = key;
	}

	public static ResourceURL resURL(String bundle, String key) { return new ResourceURL(bundle, key); }
}
