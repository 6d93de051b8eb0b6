// Stand-in: cluster verification of a home.
package oracle.cluster.verification;

import java.io.*;

public class ClusterVerification {

	public enum PathType {
		FRAMEWORK_HOME
	}

	private File preReqXmlFile;

	public static ClusterVerification getInstance(String path, PathType type) throws VerificationException {
		if (!new File(path, "cv").isDirectory()) {
			throw new InvalidPathException(new File(path, "cv").getPath());
		}
		return new ClusterVerification();
	}

	public void setPreReqXmlFile(String path) throws InvalidPathException {
		if (!new File(path).isFile()) {
			throw new InvalidPathException(path);
		}
		preReqXmlFile = new File(path);
	}
}
