/*
 * Root bean of the wizard, found in the flow context and handed to the driver, which sets the
 * install option, CRS location and host name on it. The inventory, install and ASM settings are
 * made once with the bean and only changed in place, as they have no setters.
 */
package oracle.install.ivw.crs.bean;

import oracle.install.asm.bean.*;

/**
 * The wizard's settings: the flow config holds the defaults, a response file may replace them.
 */
public class CRSSetupBean {

	public enum InstallOption {
		CRS_CONFIG, UPGRADE
	}

	private InstallOption installOption = InstallOption.CRS_CONFIG;

	/**
	 * Both stay null until set; the test expects the location to stay null when no clusterware is
	 * found.
	 */
	private String activeCRSLocation, oracleHostName;

	private final CentralInventory centralInventory = new CentralInventory();

	private final CRSInstallSettings crsInstallSettings = new CRSInstallSettings();

	private final ASMSettings asmSettings = new ASMSettings();

	public InstallOption getInstallOption() { return installOption; }

	public void setInstallOption(InstallOption installOption) { this.installOption = installOption; }

	public String getActiveCRSLocation() { return activeCRSLocation; }

	public void setActiveCRSLocation(String activeCRSLocation) { this.activeCRSLocation = activeCRSLocation; }

	public String getOracleHostName() { return oracleHostName; }

	public void setOracleHostName(String oracleHostName) { this.oracleHostName = oracleHostName; }

	public CentralInventory getCentralInventory() { return centralInventory; }

	public CRSInstallSettings getCrsInstallSettings() { return crsInstallSettings; }

	public ASMSettings getAsmSettings() { return asmSettings; }
}
