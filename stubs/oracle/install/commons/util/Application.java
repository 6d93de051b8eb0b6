// Stand-in: installer framework application, messages.
package oracle.install.commons.util;

import java.text.*;
import java.util.*;

public class Application {

	private static final Application instance = new Application();

	private static Object application;

	public static Application getInstance() { return instance; }

	public static synchronized <T> T getInstance(Class<T> type) throws ReflectiveOperationException {
		if (!type.isInstance(application)) {
			application = type.newInstance();
		}
		return type.cast(application);
	}

	public String getString(ResourceURL url, String defaultValue, Object... args) {
		try {
			defaultValue = ResourceBundle.getBundle(url.bundle).getString(url.key);
		} catch (MissingResourceException e) {
			// the default stays
		}
		return MessageFormat.format(defaultValue, args);
	}
}
