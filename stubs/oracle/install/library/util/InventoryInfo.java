// Stand-in: installer library central inventory.
package oracle.install.library.util;

import java.io.*;
import java.util.*;

import oracle.install.library.crs.*;

public class InventoryInfo {

	private static final InventoryInfo instance = new InventoryInfo();

	public static InventoryInfo getInstance() { return instance; }

	private String getPointerValue(String name, String defaultValue) {
		Properties pointer = new Properties();
		try (InputStream in = new FileInputStream(System.getProperty("oracle.install.invPtrLoc", "/etc/oraInst.loc"))) {
			pointer.load(in);
		} catch (IOException e) {
			// no pointer file: no inventory
		}
		return pointer.getProperty(name, defaultValue);
	}

	public boolean isInventoryExist() { return getPointerValue("inventory_loc", null) != null; }

	public String getDefaultInventoryLoc() {
		return getPointerValue("inventory_loc", System.getProperty("user.home") + File.separator + "oraInventory");
	}

	public String getUnixGroupName() { return getPointerValue("inst_group", null); }

	public boolean isHAInstalled() { return CRSInfo.getConfigFile("olr.loc").isFile(); }
}
