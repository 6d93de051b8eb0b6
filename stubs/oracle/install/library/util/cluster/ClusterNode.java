// Stand-in: installer library cluster node.
package oracle.install.library.util.cluster;

public class ClusterNode {

	private final String publicName, vipName;

	public ClusterNode(String publicName, String vipName) {
		this.publicName = publicName;
		this.vipName = vipName;
	}

	public String getPublicName() { return publicName; }
}
