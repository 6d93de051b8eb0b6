// Stand-in: inventory library root script entry.
package oracle.sysman.oii.oiif.oiifm;

public interface OiifmIRootShInfo {

	String getRootShPath();

	String[] getNodes();
}
