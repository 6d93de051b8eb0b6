// Stand-in: inventory library root script.
package oracle.sysman.oii.oiif.oiifm;

public class OiifmRootShInfo implements OiifmIRootShInfo {

	private final String rootShPath;

	private final String[] nodes;

	public OiifmRootShInfo(String rootShPath, String[] nodes) {
		this.rootShPath = rootShPath;
		this.nodes = nodes;
	}

	public String getRootShPath() { return rootShPath; }

	public String[] getNodes() { return nodes; }
}
