/*
 * Works on two templates under a home, crsconfig_params and rootconfig.sh. It lists the params
 * template's placeholders, writes each filled file from its .sbs template and a map, and sends the
 * filled file to each node with an external copy command. Fill before copying, since the copy
 * methods send the filled file, not the template.
 */
package oracle.install.ivw.crs.validator;

import java.io.*;
import java.nio.file.*;
import java.text.*;
import java.util.*;
import java.util.regex.*;

/**
 * Fills the home's configuration templates (FILE.sbs into FILE) and copies the filled files to the
 * other nodes.
 */
public class ConfigWizardValidationHelper {

	private static final String CONFIG_PARAMS = "/crs/install/crsconfig_params";

	private static final String ROOT_CONFIG = "/crs/config/rootconfig.sh";

	/**
	 * Matches a % sign, word characters and a % sign, so "%NODE_LIST%" matches but "%%" and "% A
	 * %" do not.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("%\\w+%");

	private static ConfigWizardValidationHelper instance;

	/** Fixed when the helper is made, so the session log keeps one name. */
	private final String timeStamp = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa").format(new Date());

	/**
	 * Synchronized so that concurrent first calls share one instance and one time stamp.
	 */
	public static synchronized ConfigWizardValidationHelper getInstance() {
		if (instance == null) {
			instance = new ConfigWizardValidationHelper();
		}
		return instance;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	/** The placeholders of the params template, delimiters included: "%NODE_LIST%". */
	public List<String> getCompVarsFromParamTemplateFile(String home) throws IOException {
		List<String> vars = new ArrayList<String>();
		// Reads the .sbs template, not the filled file, and keeps duplicates in the order they
		// appear.
		Matcher m = PLACEHOLDER.matcher(read(home + CONFIG_PARAMS + ".sbs"));
		while (m.find()) {
			vars.add(m.group());
		}
		return vars;
	}

	public void instantiateConfigParams(String home, Map<Object, Object> variables) throws IOException {
		instantiate(home + CONFIG_PARAMS, variables);
	}

	public void instantiateRootConfig(String home, Map<Object, Object> variables) throws IOException {
		instantiate(home + ROOT_CONFIG, variables);
	}

	public void copyConfigParamsToNodes(String home, List<String> nodes) throws Exception {
		copyToNodes(home + CONFIG_PARAMS, nodes);
	}

	public void copyRootConfigToNodes(String home, List<String> nodes) throws Exception {
		copyToNodes(home + ROOT_CONFIG, nodes);
	}

	/** Replaces each placeholder whose lower-cased form is a key; a null value gives "". */
	private void instantiate(String file, Map<Object, Object> variables) throws IOException {
		Matcher m = PLACEHOLDER.matcher(read(file + ".sbs"));
		StringBuffer filled = new StringBuffer();
		while (m.find()) {
			// The delimiters stay in the key: "%NODE_LIST%" is looked up as "%node_list%".
			String key = m.group().toLowerCase();
			// With no key the placeholder is not replaced, so appendTail or the next replacement
			// copies it through unchanged.
			if (variables.containsKey(key)) {
				Object value = variables.get(key);
				// quoteReplacement keeps $ and \ in values literal, so "a$1" is written as a$1 and
				// not read as a group reference.
				m.appendReplacement(filled, Matcher.quoteReplacement(value == null ? "" : value.toString()));
			}
		}
		Files.write(new File(file).toPath(), m.appendTail(filled).toString().getBytes());
	}

	/** Runs "CMD FILE NODE:FILE" per node, CMD being oracle.install.remoteCopy (scp by default). */
	private void copyToNodes(String file, List<String> nodes) throws Exception {
		for (String node : nodes) {
			String[] command = { System.getProperty("oracle.install.remoteCopy", "scp"), file, node + ":" + file };
			// The first failing node throws, so later nodes are not tried; an empty list copies
			// nothing.
			if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
				throw new IOException("Copy of " + file + " to " + node + " failed");
			}
		}
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File(file).toPath()));
	}
}
