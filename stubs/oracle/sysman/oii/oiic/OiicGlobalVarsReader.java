// Stand-in: inventory library global variables reader.
package oracle.sysman.oii.oiic;

import java.io.*;
import java.util.*;

import oracle.sysman.oii.oiis.*;

public class OiicGlobalVarsReader {

	public static Map<String, OiisVariable> readGlobalVariables(String path) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.loadFromXML(in);
		}
		Map<String, OiisVariable> variables = new HashMap<String, OiisVariable>();
		for (String name : properties.stringPropertyNames()) {
			variables.put(name, new OiisVariable(properties.getProperty(name)));
		}
		return variables;
	}
}
