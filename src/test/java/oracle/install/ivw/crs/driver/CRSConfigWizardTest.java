/*
 * Runs the wizard end to end against a fixture that is rebuilt before each test, since the tests
 * delete or change its files. setUp points the inventory, clusterware and copy-command properties
 * at the fixture and registers the driver. Setup tests start the wizard in a child JVM and check
 * the files, arguments and console it leaves, while load tests fill a bean in-process.
 */
package oracle.install.ivw.crs.driver;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.junit.*;

import oracle.install.commons.base.driver.common.*;
import oracle.install.ivw.crs.bean.*;

public class CRSConfigWizardTest {

	/**
	 * T is the parent of ORACLE_HOME, where the fixture lives; class initialization fails if
	 * ORACLE_HOME is unset.
	 */
	static final String HOME = System.getenv("ORACLE_HOME"), T = new File(HOME).getParent(),
			PARAMS = HOME + "/crs/install/crsconfig_params";

	@Before
	public void setUp() throws Exception {
		// The fixture's exit code is not checked, so a broken fixture shows only as failed
		// assertions.
		new ProcessBuilder("sh", resource("fixture.sh"), T).inheritIO().start().waitFor();
		System.setProperty("oracle.install.invPtrLoc", T + "/oraInst.loc");
		System.setProperty("oracle.install.crsConfigDir", T + "/crs");
		System.setProperty("oracle.install.remoteCopy", T + "/rcp");
		SetupDriver.registerDriver(CRSConfigDriver.class.getName());
	}

	String resource(String name) {
		return getClass().getResource("/" + name).getPath();
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath())).trim();
	}

	/** Starts the wizard in a JVM of its own, as the README does; its console output. */
	static String run(String... args) throws Exception {
		// The three properties must be passed to the child again, as those set in setUp stay in
		// this JVM.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Doracle.install.invPtrLoc=" + T + "/oraInst.loc", "-Doracle.install.crsConfigDir=" + T + "/crs",
				"-Doracle.install.remoteCopy=" + T + "/rcp", "-cp", System.getProperty("java.class.path"),
				CRSConfigWizard.class.getName()));
		command.addAll(Arrays.asList(args));
		new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File(T, "console")).start().waitFor();
		return read(T + "/console");
	}

	static CRSSetupBean load() throws Exception {
		CRSSetupBean bean = new CRSSetupBean();
		SetupDriver.getInstance(bean).load();
		return bean;
	}

	@Test
	public void setupFillsCopiesListsConfiguresAndLogs() throws Exception {
		String console = run();
		// The filled params start with the comma-joined node list and end with the Oracle base.
		assertEquals("node1,node2 asm c1 " + T + "/base", read(PARAMS));
		assertEquals(read(PARAMS), read(T + "/nodes/node2/crsconfig_params"));
		assertEquals("true", read(T + "/nodes/node1/rootconfig.sh"));
		assertEquals("-prepare", read(HOME + "/out"));
		assertTrue(console, console.contains("/root.sh on [node1, node2]") && console.contains("status: SUCCEEDED"));
		// Takes the first entry listed under inv/logs, so this relies on the fixture leaving a
		// single log there.
		File log = new File(T + "/inv/logs").listFiles()[0];
		assertTrue(log.getName().matches("configActions.+\\.log") && read(log.getPath()).contains("Job Distribution"));
		assertEquals(read(log.getPath()), read(HOME + "/cfgtoollogs/oui/" + log.getName()));
	}

	@Test
	public void upgradeListsRootupgradeAndPassesItsFlags() throws Exception {
		assertTrue(run("-enableReuseDGOption", "-responseFile", resource("upgrade.xml")).contains("/rootupgrade.sh on [node1, node2]"));
		String netca = "-silent /crsupgrade /srcOracleHome " + T + "/crs";
		// Two lines: the prepare run with -prepare before the flags, then the config run with the
		// flags alone.
		assertEquals("-prepare -upgrade " + netca + "\n-upgrade " + netca, read(HOME + "/out"));
	}

	@Test
	public void failedStepStopsTheRestAndUnknownArgumentSetsNothingUp() throws Exception {
		// A file named fail in the home is expected to make the prepare run exit nonzero.
		new File(HOME, "fail").createNewFile();
		String console = run();
		assertEquals("-prepare", read(HOME + "/out"));
		// No root script line and a FAILED status show that the later steps did not run.
		assertTrue(console, !console.contains("root.sh") && console.contains("status: FAILED"));
		// Deleted first, so its absence after the bad-argument run shows that nothing was set up.
		new File(PARAMS).delete();
		assertTrue(run("-enableReuseDGOption", "-enableReuseDGOption").contains("Unknown argument: -enableReuseDGOption"));
		assertTrue(!new File(PARAMS).exists());
	}

	@Test
	public void loadReadsInventoryClusterwareAndGroups() throws Exception {
		CRSSetupBean bean = load();
		assertEquals(T + "/inv", bean.getCentralInventory().getInventoryLocation());
		assertEquals("oinstall", bean.getCentralInventory().getGroupOwnership());
		assertEquals(T + "/crs", bean.getActiveCRSLocation());
		assertEquals("19.0.0.0.0", bean.getCrsInstallSettings().getActiveCRSVersion());
		assertEquals("[node1, node2]", "" + bean.getCrsInstallSettings().getClusterConfig().getPublicNodeNames(false));
		assertEquals("oper", bean.getAsmSettings().getOperGroupNameUsed());
	}

	@Test
	public void loadWithHAOnlyFailingClusterwareOrNoInventory() throws Exception {
		// Without ocr.loc and the prerequisite XML, load still finds the location and a host name
		// but no version.
		new File(T + "/crs/ocr.loc").delete();
		new File(HOME + "/cv/cvdata/cvu_prereq.xml").delete();
		CRSSetupBean bean = load();
		assertEquals(T + "/crs", bean.getActiveCRSLocation());
		assertEquals(null, bean.getCrsInstallSettings().getActiveCRSVersion());
		assertTrue(bean.getOracleHostName() != null);
		// With ocr.loc back but crsctl gone, no active location is found.
		new File(T + "/crs/ocr.loc").createNewFile();
		new File(T + "/crs/bin/crsctl").delete();
		assertEquals(null, load().getActiveCRSLocation());
		// A missing inventory pointer file makes the inventory use the primary group.
		System.setProperty("oracle.install.invPtrLoc", T + "/none");
		assertTrue(load().getCentralInventory().isUsePrimaryGroup());
	}

	@Test
	public void sharedHomeCopiesNothing() throws Exception {
		CRSSetupBean bean = load();
		bean.getCrsInstallSettings().setSharedHome(true);
		Path groups = Paths.get(HOME, "inventory/globalvariables/oracle.crs/globalvariables.xml");
		// Setup runs in-process on the loaded bean with a shared home and the text OSOPER removed
		// from the global variables file; the params file must be written while no node directory
		// appears.
		Files.write(groups, read("" + groups).replace("OSOPER", "").getBytes());
		SetupDriver.getInstance(bean).setup();
		assertTrue(new File(PARAMS).exists() && !new File(T + "/nodes").exists());
	}
}
