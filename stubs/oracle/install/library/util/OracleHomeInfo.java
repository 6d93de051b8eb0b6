// Stand-in: installer library home variables.
package oracle.install.library.util;

import java.io.*;

import oracle.sysman.oii.oiic.*;
import oracle.sysman.oii.oiis.*;

public class OracleHomeInfo {

	private static final OracleHomeInfo instance = new OracleHomeInfo();

	public static OracleHomeInfo getInstance() { return instance; }

	public String getValue(String home, String name, String component) {
		try {
			OiisVariable variable = OiicGlobalVarsReader.readGlobalVariables(
					home + "/inventory/globalvariables/" + component + "/globalvariables.xml").get(name);
			return variable == null ? null : variable.getValue();
		} catch (IOException e) {
			return null; // no such file
		}
	}
}
