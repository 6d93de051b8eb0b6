// Stand-in: installer library path helper.
package oracle.install.library.util;

import java.io.*;

public class PathInfo {

	private static final PathInfo instance = new PathInfo();

	public static PathInfo getInstance() { return instance; }

	public String concatePath(String parent, String child) { return new File(parent, child).getPath(); }
}
