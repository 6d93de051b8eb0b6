/*
 * Boots the wizard in order: parse the arguments, add the log handlers from the application
 * config, build the flow from the flow config plus any response file, then load and set up the
 * registered driver with the flow's CRSSetupBean. Subclasses give the two resource paths through
 * startup(String...). Every exception goes to ExceptionManager instead of escaping, so a bad
 * argument ends the run before anything is set up.
 */
package oracle.install.ivw.crs.driver;

import java.beans.*;
import java.io.*;
import java.util.*;
import java.util.logging.*;

import oracle.install.commons.base.driver.common.*;
import oracle.install.commons.flow.*;
import oracle.install.commons.util.exception.*;
import oracle.install.ivw.crs.bean.*;

/**
 * Starts the installer: its arguments, its application config and its flow, then the registered
 * driver with the flow's CRSSetupBean.
 */
public abstract class CRSInstaller {

	protected String applicationConfig;

	protected String flowConfig;

	protected String responseFile;

	public abstract void startup(String... args);

	protected void startup(String applicationConfig, String flowConfig, String[] args) {
		this.applicationConfig = applicationConfig;
		this.flowConfig = flowConfig;
		try {
			processArguments(new ArrayList<String>(Arrays.asList(args)));
			init();
			SetupDriver driver = SetupDriver.getInstance(loadFlow().getBean(CRSSetupBean.class));
			driver.load();
			driver.setup();
		} catch (Exception e) {
			ExceptionManager.getInstance().handleException(e);
		}
	}

	protected void processArguments(List<String> args) throws IllegalArgumentException {
		responseFile = null;
		for (Iterator<String> i = args.iterator(); i.hasNext();) {
			String arg = i.next();
			// Only -responseFile followed by a value passes; any other word, or -responseFile as
			// the last argument, throws, e.g. "-x" gives "Unknown argument: -x". A repeated pair
			// keeps the last path.
			if (!"-responseFile".equals(arg) || !i.hasNext()) {
				throw new IllegalArgumentException("Unknown argument: " + arg);
			}
			responseFile = i.next();
		}
	}

	protected void init() {
		// Only Handler objects are kept, and they go on the root logger; other objects are
		// dropped.
		for (Object o : read(getClass().getResourceAsStream(applicationConfig))) {
			if (o instanceof Handler) {
				Logger.getLogger("").addHandler((Handler) o);
			}
		}
	}

	/** The flow config's beans; those of the response file replace the ones of their class. */
	protected FlowContext loadFlow() throws FlowConfigException {
		List<Object> beans = read(getClass().getResourceAsStream(flowConfig));
		if (responseFile != null) {
			try {
				beans.addAll(read(new FileInputStream(responseFile)));
			} catch (FileNotFoundException e) {
				throw new FlowConfigException(e);
			}
		}
		return new FlowContext(beans);
	}

	private static List<Object> read(InputStream in) {
		List<Object> objects = new ArrayList<Object>();
		try (XMLDecoder decoder = new XMLDecoder(in)) {
			// readObject throws ArrayIndexOutOfBoundsException once no object is left, which ends
			// the loop and returns what was read.
			while (true) {
				objects.add(decoder.readObject());
			}
		} catch (ArrayIndexOutOfBoundsException end) {
			return objects;
		}
	}
}
