// Stand-in: installer library clusterware facts.
package oracle.install.library.crs;

import java.io.*;
import java.util.*;
import java.util.regex.*;

import oracle.cluster.install.*;

public class CRSInfo {

	private static final CRSInfo instance = new CRSInfo();

	public static CRSInfo getInstance() { return instance; }

	public static File getConfigFile(String name) {
		return new File(System.getProperty("oracle.install.crsConfigDir", "/etc/oracle"), name);
	}

	public boolean isCRSPresent() { return getConfigFile("ocr.loc").isFile(); }

	public String getCRSHome() throws InstallException {
		try (InputStream in = new FileInputStream(getConfigFile("olr.loc"))) {
			Properties olr = new Properties();
			olr.load(in);
			return olr.getProperty("crs_home");
		} catch (Exception e) {
			throw new InstallException(e.toString(), e);
		}
	}

	public String getCRSActiveVersion() throws InstallException {
		String output = String.join(" ", run("crsctl", "query", "crs", "activeversion"));
		Matcher m = Pattern.compile("\\[(.*?)\\]").matcher(output);
		if (!m.find()) {
			throw new InstallException("No active version in " + output, null);
		}
		return m.group(1);
	}

	public String getCRSNodeList() throws InstallException { return String.join(",", run("olsnodes")); }

	private List<String> run(String... command) throws InstallException {
		command[0] = getCRSHome() + "/bin/" + command[0];
		List<String> lines = new ArrayList<String>();
		try {
			Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			for (String line; (line = reader.readLine()) != null;) {
				if (!line.trim().isEmpty()) {
					lines.add(line.trim());
				}
			}
			if (p.waitFor() == 0) {
				return lines;
			}
		} catch (Exception e) {
			throw new InstallException(command[0] + ": " + e, e);
		}
		throw new InstallException(command[0] + " failed: " + lines, null);
	}
}
