// Stand-in: installer library cluster nodes.
package oracle.install.library.util.cluster;

import java.util.*;

public class ClusterConfig {

	private List<ClusterNode> clusterNodes = new ArrayList<ClusterNode>();

	public void setClusterNodes(List<ClusterNode> clusterNodes) { this.clusterNodes = clusterNodes; }

	public List<String> getPublicNodeNames(boolean qualified) {
		List<String> names = new ArrayList<String>();
		for (ClusterNode node : clusterNodes) {
			names.add(qualified ? node.getPublicName() : node.getPublicName().replaceFirst("\\..*", ""));
		}
		return names;
	}
}
