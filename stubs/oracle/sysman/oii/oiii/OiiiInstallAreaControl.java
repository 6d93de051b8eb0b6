// Stand-in: inventory library inventory session.
package oracle.sysman.oii.oiii;

import java.io.*;

import oracle.install.library.util.*;

public class OiiiInstallAreaControl {

	public static void initAreaControl(int accessMode) throws IOException {
		File inventory = new File(InventoryInfo.getInstance().getDefaultInventoryLoc());
		if (!inventory.canRead()) {
			throw new IOException("Cannot read the inventory " + inventory);
		}
	}
}
