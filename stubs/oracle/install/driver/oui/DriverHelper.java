// Stand-in: installer driver helper.
package oracle.install.driver.oui;

import java.io.*;
import java.util.*;

public class DriverHelper {

	public static HashMap transform(Map<?, ?> map, String mappingResource) throws IOException {
		Properties mapping = new Properties();
		try (InputStream in = DriverHelper.class.getResourceAsStream(mappingResource)) {
			if (in == null) {
				throw new FileNotFoundException(mappingResource);
			}
			mapping.load(in);
		}
		HashMap<String, Object> transformed = new HashMap<String, Object>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			transformed.put(mapping.getProperty(e.getKey().toString(), e.getKey().toString()), e.getValue());
		}
		return transformed;
	}

	public static boolean isCVUEnabled() { return new File(System.getenv("ORACLE_HOME"), "cv").isDirectory(); }
}
