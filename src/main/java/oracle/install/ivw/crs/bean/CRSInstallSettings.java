/*
 * Holds the cluster settings that CRSSetupBean owns. CRSSetupDriver reads the Oracle base, the
 * node names and the shared-home flag from it when it builds session variables and jobs, and the
 * setters store values without checks.
 */
package oracle.install.ivw.crs.bean;

import oracle.install.library.util.cluster.*;

/**
 * Settings of the Grid Infrastructure being configured.
 */
public class CRSInstallSettings {

	private String activeCRSVersion, oracleBase;

	/**
	 * Made up front, so node names can be read before any config is set.
	 */
	private ClusterConfig clusterConfig = new ClusterConfig();

	private boolean advancedInstall, sharedHome;

	public String getActiveCRSVersion() { return activeCRSVersion; }

	public void setActiveCRSVersion(String activeCRSVersion) { this.activeCRSVersion = activeCRSVersion; }

	public ClusterConfig getClusterConfig() { return clusterConfig; }

	public void setClusterConfig(ClusterConfig clusterConfig) { this.clusterConfig = clusterConfig; }

	public String getOracleBase() { return oracleBase; }

	public void setOracleBase(String oracleBase) { this.oracleBase = oracleBase; }

	public void setAdvancedInstall(boolean advancedInstall) { this.advancedInstall = advancedInstall; }

	public boolean isSharedHome() { return sharedHome; }

	public void setSharedHome(boolean sharedHome) { this.sharedHome = sharedHome; }
}
